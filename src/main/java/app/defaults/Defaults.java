/*
 * Exposes one shared initial state built with LazyThreadSafetyMode.NONE, which does no locking
 * when the value is first created.
 */
package app.defaults;

import x.f_2;

import kotlin.LazyThreadSafetyMode;

public abstract class Defaults {
  public static final Object initialState = f_2.d(LazyThreadSafetyMode.NONE, InitialStateInitializer.instance);
}
