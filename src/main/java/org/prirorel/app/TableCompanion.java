/*
 * Gives callers of Table the shared TableSerializer used by kotlinx.serialization.
 */
package org.prirorel.app;

import kotlinx.serialization.KSerializer;

public final class TableCompanion {
	public final KSerializer<Table> serializer() {
		return TableSerializer.INSTANCE;
	}
}
