// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its minified name (its constructor takes arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

public class p_2 extends FunctionReferenceImpl {
  public p_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
