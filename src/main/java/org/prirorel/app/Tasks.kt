package org.prirorel.app

import android.net.Uri
import app.almerex.coroutines.ContinuationBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.prirorel.app.jni.PriroRelLogLevel
import org.prirorel.app.jni.PriroRelWebServerData

/** Reloads the manager's table list (run on IO). */
class LoaderTask(private val loader: TableManager) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.loadTables()
}

/** A table file the user picked, to import. */
class TableRequest(val uri: Uri)

/** Hands import progress (percent, status text) on to [target], e.g. an EventHandler. */
class ProgressListener(private val target: (Any?, Any?) -> Any?) : (Int, String) -> Unit {
    override fun invoke(progress: Int, status: String) {
        target(progress, status)
    }
}

/** Receives a progress percentage. */
fun interface ProgressTarget {
    fun onProgress(progress: Int)
}

/** Receives the progress of staging a table for launch. */
fun interface TableLoadCallback {
    fun onProgress(progress: Int, status: String)
}

/** Told when a launch fails: variant 0 when staging failed, 1 when the engine could not load. */
fun interface TableLaunchListener {
    fun onLaunchFailed(variant: Int)
}

/** Tells [listener] that a launch failed (run on Main). */
class LaunchNotifier(private val listener: TableLaunchListener, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        listener.onLaunchFailed(variant)
        return Unit
    }
}

/** Staging progress of a launch started from [activity]: its launch progress (ContinuationBlock 10, on Main) and the engine log. */
class ActivityCallback(private val activity: PriroRelActivity, private val kind: Int) : TableLoadCallback {
    override fun onProgress(progress: Int, status: String) {
        androidx.lifecycle.k0_2.f(activity).launch { ContinuationBlock(10, progress, activity.viewModel.loader, status).run(null) }
        NativeBridge.log(PriroRelLogLevel.INFO, "${activity.javaClass.simpleName}[$kind]: $status ($progress%)")
    }
}

/** Looks up the table [tableId] named to [activity] once the table manager exists. */
class ActivityTask(private val activity: PriroRelActivity, private val tableId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val table = TableManager.instance?.findTable(tableId)
        if (table == null) NativeBridge.log(PriroRelLogLevel.WARN, "No table $tableId for ${activity.javaClass.simpleName}")
        return table
    }
}

/** The engine started playing: the loaded table counts as played now. */
class PlayerStartedTask(private val model: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = NativeBridge.jni.PriroRelGetLoadedTable() ?: return
        TableManager.instance?.markPlayed(path)
    }
}

/** The engine closed the player: the player activity, if still open, finishes. */
class PlayerClosedTask(private val model: Any?, private val engine: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PriroRelManager.activity?.finish()
    }
}

/** The engine's web server started (or stopped, with no data). */
class WebServerTask(private val model: Any?, private val data: PriroRelWebServerData?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeBridge.log(PriroRelLogLevel.INFO, if (data != null) "Web server at ${data.url}" else "Web server stopped")
    }
}

/** A card's artwork: the table's image shown on it (Table.loadImage). */
data class CardArtwork(val image: t1.e_2)
