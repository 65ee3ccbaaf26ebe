// Stand-in for kotlin.Unit under its minified name: a is Unit.INSTANCE.
package y5;

public final class d0_2 {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

  private d0_2() {}
}
