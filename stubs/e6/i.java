// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: a suspend lambda's own small base with create, invokeSuspend and resumeWith.
package e6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class i
    implements Continuation<Object>,
        kotlin.jvm.internal.FunctionBase<Object>,
        kotlin.coroutines.jvm.internal.SuspendFunction,
        java.io.Serializable {
  private final int arity;
  private final Continuation<Object> completion;

  protected i(int arity, Continuation<Object> completion) {
    this.arity = arity;
    this.completion = completion;
  }

  public Continuation<Object> create(Object value, Continuation<Object> completion) {
    throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
  }

  /** Runs the body from its current label; result is the resumed value or a failure. */
  public abstract Object invokeSuspend(Object result);

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public CoroutineContext getContext() {
    return completion.getContext();
  }

  /** Resumes the body on its context's dispatcher, then hands the outcome to the completion. */
  @Override
  public void resumeWith(Object result) {
    CoroutineContext context = getContext();
    ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
    if (interceptor instanceof CoroutineDispatcher
        && ((CoroutineDispatcher) interceptor).isDispatchNeeded(context)) {
      ((CoroutineDispatcher) interceptor).dispatch(context, () -> step(result));
    } else {
      step(result);
    }
  }

  private void step(Object result) {
    Object outcome;
    try {
      outcome = invokeSuspend(result);
      if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return;
      }
    } catch (Throwable error) {
      outcome = kotlin.ResultKt.createFailure(error);
    }
    completion.resumeWith(outcome);
  }

  @Override
  public String toString() {
    return getClass().getName();
  }
}
