/*
 * Adapts a TableLoader to a two-argument callback whose branch is fixed by the constructor used.
 * Kind 0 takes an integer and a string and hands them to a ContinuationBlock. Any other kind
 * renders TableLoaderContent for the owner.
 */
package org.prirorel.app;

import app.almerex.coroutines.ContinuationBlock;
import ui.TableLoaderContent;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

public final class EventHandler implements Function2<Object, Object, Object> {
	public final TableLoader owner;
	public final int kind;
	
	public EventHandler(TableLoader owner) {
		kind = 0;
		this.owner = owner;
	}
	
	@Override
	public final Object invoke(Object first, Object second) {
		switch(kind) {
			case 0:
				{
					int value = (Integer) first;
					String text = (String) second;
					// The value and text go to a new ContinuationBlock 10 in its own scope, so invoke
					// returns without waiting for it.
					x6.v_2.q(x6.v_2.a(Dispatchers.getMain()), null, new ContinuationBlock(10, value, owner, text), 3);
					return Unit.INSTANCE;
				}
			default:
				{
					y0.p_2 composer = (y0.p_2) first;
					int changed = y0.q_2.B(9);
					TableLoaderContent.render(owner, composer, changed);
					return Unit.INSTANCE;
				}
		}
	}

	/**
	 * The variant argument is never read, so every call to this constructor gives kind 1 and the
	 * render branch.
	 */
	public EventHandler(TableLoader owner, int variant) {
		kind = 1;
		this.owner = owner;
	}
}
