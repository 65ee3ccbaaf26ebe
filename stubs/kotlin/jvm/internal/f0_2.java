// Stand-in for kotlin.jvm.internal.Reflection under its minified name: a gives a class's reference.
package kotlin.jvm.internal;

public final class f0_2 {
  private f0_2() {}

  public static i a(Class<?> jClass) {
    return new i(jClass);
  }
}
