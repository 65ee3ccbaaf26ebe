// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (untyped) under its minified name (element is d).
package kotlin.jvm.internal;

public final class c0_2 implements java.io.Serializable {
  public Object d;

  @Override
  public String toString() {
    return String.valueOf(d);
  }
}
