// Stand-in for kotlin.jvm.internal.Ref.FloatRef under its minified name (element is d).
package kotlin.jvm.internal;

public final class b0_2 implements java.io.Serializable {
  public float d;

  @Override
  public String toString() {
    return String.valueOf(d);
  }
}
