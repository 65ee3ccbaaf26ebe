// Stand-in for kotlin.jvm.internal.PropertyReference0Impl under its minified name: a bound zero-argument property reference.
package kotlin.jvm.internal;

public abstract class z_2 {
  protected final Object receiver;
  private final Class<?> owner;
  private final String name;
  private final String signature;
  private final int flags;

  public z_2(Object receiver, Class<?> owner, String name, String signature, int flags) {
    this.receiver = receiver;
    this.owner = owner;
    this.name = name;
    this.signature = signature;
    this.flags = flags;
  }

  protected abstract Object computeReflected();
}
