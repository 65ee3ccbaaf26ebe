package org.prirorel.app

import kotlinx.coroutines.CoroutineScope

/**
 * Table manager work run on IO: [kind] 1 imports the picked file ([target] a TableRequest) and
 * gives true when it did; 2 stages the table ([target] a Table) and gives the path the engine
 * loads, or null. [listener] gets (percent, status text).
 */
class TableManagerWork(
    private val manager: TableManager,
    private val target: Any?,
    private val listener: (Int, String) -> Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> manager.importTable((target as TableRequest).uri) { progress, status -> listener(progress, status) }
        else -> manager.stageTable(target as Table) { progress, status -> listener(progress, status) }
    }
}
