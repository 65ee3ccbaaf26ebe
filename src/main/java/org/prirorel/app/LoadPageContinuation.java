/*
 * Holds the suspended state of ModelLoadingTask.run. On resume it stores the result, sets the sign
 * bit of label and calls run again with itself as the continuation.
 */
package org.prirorel.app;

import tablelist.ModelLoadingTask;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
	public int label;
	public final ModelLoadingTask service;
	public Object result;
	
	public LoadPageContinuation(ModelLoadingTask playbackService, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.service = playbackService;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return service.run(null, this);
	}
}
