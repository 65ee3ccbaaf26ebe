package org.prirorel.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** State of a table import or launch shown while it runs (percent and status text), and the table list loading. */
class TableLoader {
    /** The launch in progress, if any. */
    @JvmField
    var loadJob: Job? = null

    val loading = y0.t0(false)

    val progress = y0.z0_2(0)

    val status = y0.t0("")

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
