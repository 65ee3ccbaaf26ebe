package org.prirorel.app;

import kotlinx.serialization.KSerializer;

public final class TablesResponseCompanion {
	public final KSerializer<TablesResponse> serializer() {
		// Returns the shared TablesResponseSerializer instance used to encode and decode
		// TablesResponse.
		return TablesResponseSerializer.INSTANCE;
	}
}
