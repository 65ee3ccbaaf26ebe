/*
 * Holds the suspended state of FontCompatApi29.updateTables. On resume it records the result, sets
 * the sign bit of label and calls updateTables again with itself as the continuation.
 */
package org.prirorel.app;

import app.compat.FontCompatApi29;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
	public final FontCompatApi29 owner;
	public int label;
	public TableManager source;
	public Object result;
	
	public UpdateContinuation(FontCompatApi29 owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return owner.updateTables(null, this);
	}
}
