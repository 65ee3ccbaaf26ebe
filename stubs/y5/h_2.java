// Stand-in for kotlin.LazyThreadSafetyMode under its minified name: its constants are the real ones.
package y5;

public final class h_2 {
  public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;

  private h_2() {}
}
