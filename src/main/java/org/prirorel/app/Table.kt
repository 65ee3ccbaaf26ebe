package org.prirorel.app

import app.ui.randomId
import java.io.File
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A table the engine can play: its file, the folder it sits in, and what the list shows. */
@Serializable
data class Table(
    val id: String,
    val name: String,
    val path: String,
    val imagePath: String = "",
    val modifiedAt: Long = 0L,
    /** Epoch milliseconds of the last play; 0 when never played. */
    val lastPlayed: Long = 0L,
) {
    val directory: File get() = File(path).parentFile ?: File(path)

    val sortName: String get() = name.lowercase()

    /** One key per table file, so a file listed twice shows once. */
    val tableKey: String get() = path

    val lastPlayedDate: Instant? get() = if (lastPlayed > 0L) Instant.ofEpochMilli(lastPlayed) else null

    /** The image path made absolute against the table's folder. */
    fun fullImagePath(): String = if (imagePath.isEmpty() || File(imagePath).isAbsolute) imagePath else File(directory, imagePath).path

    companion object {
        /** A new table for [file], with the image of the same base name beside it, if any. */
        fun fromFile(file: File): Table {
            val image = listOf("png", "jpg", "jpeg")
                .map { File(file.parentFile, file.nameWithoutExtension + "." + it) }
                .firstOrNull { it.isFile }
            return Table(
                id = randomId(),
                name = file.nameWithoutExtension,
                path = file.absolutePath,
                imagePath = image?.name ?: "",
                modifiedAt = file.lastModified(),
            )
        }
    }
}

object TableSerializer : KSerializer<Table> by Table.serializer()

object SavedTablesResponseSerializer : KSerializer<SavedTablesResponse> by SavedTablesResponse.serializer()

object TablesResponseSerializer : KSerializer<TablesResponse> by TablesResponse.serializer()
