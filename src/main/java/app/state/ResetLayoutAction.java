/*
 * Coroutine block run with a LayoutScope that calls update on the scope's LayoutState with its
 * current position, the delay given at construction and 1, then completes with Unit.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResetLayoutAction extends e6.i implements Function2<Object, Object, Object> {
    public Object scope;
    public final long delay;

    public ResetLayoutAction(long delay, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.delay = delay;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each create call makes a fresh instance bound to the given scope, so one action object
        // can be started many times without sharing scope.
        final ResetLayoutAction lambda = new ResetLayoutAction(this.delay, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a new instance and returns Unit whatever invokeSuspend returns.
        ResetLayoutAction lambda = (ResetLayoutAction) create((LayoutScope) p1, (kotlin.coroutines.Continuation) p2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before state is touched.
        ResultKt.throwOnFailure(result);
        LayoutState state = ((LayoutScope) this.scope).state;
        state.update(state.position, this.delay, 1);
        return Unit.INSTANCE;
    }
}
