/*
 * Serializable response pairing a table count with tables whose element serializer is resolved
 * contextually.
 */
package org.prirorel.app

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the type identifier, independent of this class's package and
 * name.
 */
@Serializable
@SerialName("org.prirorel.app.TableManager.loadTables.TablesResponse")
data class TablesResponse(
    val tableCount: Int,
    val tables: List<@Contextual Any>
)
