/*
 * Carries a suspended FetchSource.fetch call: invokeSuspend stores the resumed value in result and
 * calls fetch again with zeros and this object, which fetch reads back.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public final FetchSource owner;
    public long range;
    public int label;

    public FetchContinuation(FetchSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label, keeping all its other bits.
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(0L, 0L, this);
    }
}
