/*
 * Runs the failure path of staging or loading a table for a TableLoader. It clears the loader's
 * loadJob, sets its loading flag to false and emits a message on TableViewModel's message flow.
 * Mode 0 reports a staging failure and any other mode a loading failure. create copies the mode
 * into each new instance.
 */
package org.prirorel.app;

import kotlinx.coroutines.flow.MutableSharedFlow;
import tablelist.TableViewModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class StageTableCoroutine extends e6.i implements Function2<Object, Object, Object> {
	public final TableLoader owner;
	public final int mode;
	
	public StageTableCoroutine(TableLoader owner, kotlin.coroutines.Continuation completion, int i) {
		super(2, completion);
		this.mode = i;
		this.owner = owner;
	}
	
	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
		switch(this.mode) {
			case 0:
				return new StageTableCoroutine(this.owner, completion, 0);
			default:
				return new StageTableCoroutine(this.owner, completion, 1);
		}
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch(this.mode) {
			case 0:
				((StageTableCoroutine) create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
			default:
				((StageTableCoroutine) create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
				return Unit.INSTANCE;
		}
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		switch(this.mode) {
			case 0:
				{
					// A failed Result is rethrown here, before the loader's state is changed.
					ResultKt.throwOnFailure(result);
					final TableLoader loader = this.owner;
					loader.loadJob = null;
					loader.setLoading(false);
					MutableSharedFlow<String> stateFlow = TableViewModel.Companion.getMessageEvents();
					// tryEmit never suspends, so this body always finishes in one step.
					stateFlow.tryEmit("Unable to stage table.");
					return Unit.INSTANCE;
				}
			default:
				{
					Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
					ResultKt.throwOnFailure(result);
					final TableLoader loader_2 = this.owner;
					loader_2.loadJob = null;
					loader_2.setLoading(false);
					MutableSharedFlow<String> stateFlow = TableViewModel.Companion.getMessageEvents();
					stateFlow.tryEmit("Unable to load table.");
					return Unit.INSTANCE;
				}
		}
	}
}
