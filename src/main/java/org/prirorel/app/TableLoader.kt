package org.prirorel.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Loading state of a table launch, and the table list loading itself. */
class TableLoader {
    /** The launch in progress, if any. */
    @JvmField
    var loadJob: Job? = null

    val loading = MutableStateFlow(false)

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    companion object {
        /** Loads the engine's tables on IO; [onProgress] gets the count so far and a file name. */
        suspend fun loadTable(onProgress: (Int, String) -> Unit): List<Table> {
            val manager = TableManager.instance ?: throw IllegalStateException("TableManager not initialized")
            return withContext(Dispatchers.IO) { manager.loadTables(onProgress) }
        }
    }
}
