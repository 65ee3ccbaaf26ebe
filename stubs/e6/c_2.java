// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state machine) under its minified name.
package e6;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public c_2(kotlin.coroutines.Continuation<Object> completion) {
    super(completion);
  }
}
