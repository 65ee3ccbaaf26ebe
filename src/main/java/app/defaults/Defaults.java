package app.defaults;

import x.f_2;

import y5.h_2;

public abstract class Defaults {
  /**
   * A static final field, so it is built once when the class initializes and then shared.
   */
  public static final Object initialState = f_2.d(h_2.NONE, InitialStateInitializer.instance);
}
