/*
 * Builds this lookup table once, when the class loads, so a switch over PriroRelEvent can read an
 * event's case number from an int array by its ordinal.
 */
package org.prirorel.app;

import org.prirorel.app.jni.PriroRelEvent;

/**
 * Maps each PriroRelEvent ordinal to a fixed case number from 1 to 8; constants not listed keep 0.
 */
public abstract class EventSwitchMap {
	public static final int[] $SwitchMap$org$prirorel$app$jni$PriroRelEvent;

	static {
		int[] ordinals = new int[PriroRelEvent.values().length];
		// Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
		// leaves only that one entry at 0 and the others are still filled.
		try {
			ordinals[PriroRelEvent.INIT_COMPLETE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.EXTRACT_SCRIPT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.LOADING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.PRERENDERING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.PLAYER_STARTED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.PLAYER_CLOSED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.WEB_SERVER.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[PriroRelEvent.COMMAND.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$org$prirorel$app$jni$PriroRelEvent = ordinals;
	}
}
