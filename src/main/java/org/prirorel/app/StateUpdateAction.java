/*
 * Runs a deferred action whose fields are read as different types depending on kind. Kind 0 marks
 * loading, clears the error and starts LoadTableCoroutine for the activity. Kind 1 retargets an
 * animation state. Any other kind clears a message state and launches ShowMessageCoroutine in the
 * given scope. Fields of the wrong type for the kind fail with ClassCastException in invoke.
 */
package org.prirorel.app;

import app.ui.handlers.LoadTableCoroutine;
import r.w0_2;
import y0.n2;
import y0.t0;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0<Object> {
	public final n2 state;
	public final int kind;
	public final Object spec;
	public final Object second;
	public final Object third;
	
	public StateUpdateAction(Object spec, n2 state, Object second, Object third, int kind) {
		this.kind = kind;
		this.spec = spec;
		this.state = state;
		this.second = second;
		this.third = third;
	}
	
	@Override
	public final Object invoke() {
		switch(kind) {
			case 0:
				{
					PriroRelActivity activity = (PriroRelActivity) spec;
					t0 loadingState = (t0) state;
					t0 errorState = (t0) second;
					String path = (String) third;
					// Both states are set before the launch and are also passed to the coroutine,
					// so loading already reads true and the error reads null when the coroutine
					// starts.
					loadingState.setValue(Boolean.TRUE);
					errorState.setValue(null);
					x6.v_2.q(androidx.lifecycle.k0_2.f(activity), null, new LoadTableCoroutine(activity, path, errorState, loadingState, null), 3);
					return Unit.INSTANCE;
				}
			case 1:
				{
					Float initialValue = (Float) spec;
					r.c0_2 animationState = (r.c0_2) state;
					Float targetValue = (Float) second;
					r.b0_2 animationSpec = (r.b0_2) third;
					// Nothing changes when both values match the stored d and e. Float.equals
					// compares by value, so repeating 0f to 1f does not rebuild g or reset the
					// flags.
					if (!initialValue.equals(animationState.d) || !targetValue.equals(animationState.e)) {
						animationState.d = initialValue;
						animationState.e = targetValue;
						animationState.g = new w0_2(animationSpec, r.d_2.j, initialValue, targetValue, null);
						animationState.k.b.setValue(Boolean.TRUE);
						animationState.h = false;
						animationState.i = true;
					}
					return Unit.INSTANCE;
				}
			default:
				{
					kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) spec;
					t0 messageState = (t0) state;
					p5.e_2 host = (p5.e_2) second;
					String message = (String) third;
					messageState.setValue(null);
					x6.v_2.q(scope, null, new ShowMessageCoroutine(host, message, null), 3);
					return Unit.INSTANCE;
				}
		}
	}
}
