package org.prirorel.app

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the response as declared inside TableManager.saveTables
@Serializable
@SerialName("org.prirorel.app.TableManager.saveTables.TablesResponse")
data class SavedTablesResponse(val tableCount: Int, val tables: List<@Contextual Any>) {
    /**
     * Prints TablesResponse rather than the data class default SavedTablesResponse, matching the
     * serial name.
     */
    override fun toString(): String = "TablesResponse(tableCount=$tableCount, tables=$tables)"
}
