// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its minified name (element is d).
package kotlin.jvm.internal;

public final class e0_2<T> implements java.io.Serializable {
  public T d;

  @Override
  public String toString() {
    return String.valueOf(d);
  }
}
