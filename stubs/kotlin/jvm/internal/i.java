// Stand-in for kotlin.jvm.internal.ClassReference under its minified name: hands on to the real one (c is simpleName).
package kotlin.jvm.internal;

public final class i {
  public final ClassReference reference;

  public i(Class<?> jClass) {
    this.reference = new ClassReference(jClass);
  }

  public String c() {
    return reference.getSimpleName();
  }
}
