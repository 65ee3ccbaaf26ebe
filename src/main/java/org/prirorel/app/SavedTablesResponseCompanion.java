package org.prirorel.app;

import kotlinx.serialization.KSerializer;

public final class SavedTablesResponseCompanion {
	/**
	 * Returns the shared serializer instance declared for the saved table list.
	 */
	public final KSerializer<SavedTablesResponse> serializer() {
		return SavedTablesResponseSerializer.INSTANCE;
	}
}
