/*
 * A no-argument action that calls target.h with a value chosen by mode: 1 for mode 0, 2 for mode
 * 1, and target.g() plus 1 for any other mode.
 */
package org.prirorel.app;

import y0.z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0<Object> {
	public final z0_2 target;
	public final int mode;
	
	public ModeSwitchAction(z0_2 target, int idx) {
		mode = idx;
		this.target = target;
	}
	
	@Override
	public final Object invoke() {
		switch(mode) {
			case 0:
				{
					target.h(1);
					return Unit.INSTANCE;
				}
			case 1:
				{
					target.h(2);
					return Unit.INSTANCE;
				}
			default:
				target.h(target.g() + 1);
				return Unit.INSTANCE;
		}
	}
}
