// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its minified name (element is d).
package kotlin.jvm.internal;

public final class a0_2 implements java.io.Serializable {
  public boolean d;

  @Override
  public String toString() {
    return String.valueOf(d);
  }
}
