package org.prirorel.app;

import kotlinx.serialization.KSerializer;

public final class SettingsCompanion {
	/**
	 * Returns the shared serializer instance declared for Settings values.
	 */
	public final KSerializer<TablesResponse2> serializer() {
		return TablesResponseSerializer.INSTANCE;
	}
}
