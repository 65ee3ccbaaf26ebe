package org.prirorel.app

import android.content.Intent
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.almerex.coroutines.ContinuationBlock
import app.callbacks.DispatchFunction
import app.fileio.FileLoadCoroutine
import app.fileio.WindowContent
import app.install.InstallResult
import app.install.InstallStateStore
import app.install.InstallStatus
import app.launcher.PrefCallback
import app.launcher.TableListItem
import app.launcher.TableSyncCoroutine
import app.ui.LauncherHolder
import app.ui.RegisterLauncherLambda
import app.ui.handlers.ScreenContentLambda
import app.widgets.a4_2
import app.widgets.f2_2
import catalog.InstallRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.prirorel.app.jni.PriroRelPath
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import tablelist.TableViewModel
import y0.UiNode
import y0.UiTree
import y0.p_2
import y0.produceState
import y0.t0
import y0.y0_2
import android.content.Context

/**
 * The launcher's screen: the top bar (add a machine, settings), the launch progress, the tables on
 * the device and a card for each catalog machine; or the settings page.
 */
internal object MainScreen {
    /** The screen as the content lambda the headless composer runs. */
    @Suppress("UNCHECKED_CAST")
    fun content(activity: PriroRelActivity): (p_2, Int) -> Any? {
        val body: @Composable () -> Unit = { Screen(activity) }
        return body as (p_2, Int) -> Any?
    }

    @Composable
    private fun Screen(activity: PriroRelActivity) {
        val composer = currentComposer as p_2
        val list = activity.tables
        val launch = activity.viewModel
        // The tables on the device follow the manager (ContinuationBlock 17): each change, and each
        // sort order, reloads the list.
        val onDevice = produceState(emptyList<Table>(), activity, ContinuationBlock(17))
        val order = list.sortOrder.state()
        LaunchedEffect(onDevice.value, order) { TableViewModel.reloadTablesEvents.emit(Unit) }
        // A table file handed to the app (its uri event) is imported with its progress shown (ContinuationBlock 11).
        val picked = list.uri.state()
        LaunchedEffect(picked) {
            val uri = picked ?: return@LaunchedEffect
            launch.loader.setLoading(true)
            try {
                ContinuationBlock(11, receiver = TableRequest(uri), secondCapture = EventHandler(launch.loader)).run(this)
            } finally {
                launch.loader.setLoading(false)
                list.uri.value = null
            }
        }
        val mode = list.viewMode.state()
        val size = list.gridSize.state()
        val settings = remember { t0(false) }
        if (settings.value) {
            Settings(activity, settings)
            return
        }
        val app = activity.appState()
        val store = remember { InstallStateStore.getInstance(activity) }
        // A launch request runs once the engine is ready; a finished one is dropped.
        LaunchedEffect(launch.launchRequest, launch.enabled.value) {
            val request = launch.launchRequest
            b0.j0_2(activity, 4).invoke(this)
            if (launch.enabled.value && request != null && launch.launchRequest === request) {
                launch.launchRequest = null
                launch.loader.setLoading(false)
            }
        }
        // Catalog machines are linked to the tables on the device whenever either changes.
        LaunchedEffect(app.tables.value, app.catalog.value) { TableSyncCoroutine(store, app.tables, app.catalog).run(this) }
        val actions: (Any?, Any?, Any?) -> Any? = { _, c, _ ->
            // One control per list setting, each asking for its next value.
            f2_2.h({ TableViewModel.viewModeEvents.tryEmit(next(mode)) }, null, true, null, null, null, label("View: $mode"), c, 0, 0)
            f2_2.h({ TableViewModel.gridSizeEvents.tryEmit(next(size)) }, null, true, null, null, null, label("Grid: $size"), c, 0, 0)
            f2_2.h({ TableViewModel.sortOrderEvents.tryEmit(next(order)) }, null, true, null, null, null, label("Sort: $order"), c, 0, 0)
            f2_2.e({ activity.startActivity(Intent(activity, UploadActivity::class.java)) }, null, true, null, null,
                DispatchFunction(24), c, 0, 0)
            f2_2.e({ settings.value = true }, null, true, null, null, DispatchFunction(25), c, 0, 0)
        }
        v0.n_2.b(DispatchFunction(23), null, null, actions, 0f, null, null, composer, 0, 0)
        EventHandler(launch.loader, 1).invoke(composer, 0)
        // A message (a failed launch, an update) is taken from the table list and shown once in the
        // snackbar host (StateUpdateAction's default kind clears it, then shows it).
        val scope = remember { androidx.lifecycle.k0_2.f(activity) }
        val host = remember { p5.e_2() }
        val message = remember { t0<Any?>(null) }
        LaunchedEffect(activity.tables) {
            activity.tables.message.collect { if (it != null) { message.value = it; activity.tables.message.value = null } }
        }
        (message.value as String?)?.let { SideEffect { StateUpdateAction(scope, message, host, it, 2).invoke() } }
        host.currentMessage.value?.let { a4_2.b(it, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070) }
        // A list, or a grid whose column count follows the grid size.
        UiTree.push(if (mode == ViewMode.LIST) UiNode("List") else UiNode("Grid", value = 4 - size.size))
        for (table in list.groupedList.value) key(table.tableKey) {
            a4_2.b(table.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
            f2_2.h({ launch.table = table; launch.update(table.name, "Launching") }, null, true, null, null, null,
                playLabel, composer, 0, 0)
        }
        UiTree.pop()
        val machines = app.catalog.value?.machines.orEmpty()
        // The cards follow the store: each new set of results is a state change of the screen.
        val statusMap = remember { t0(store.progress.value) }
        LaunchedEffect(store) { store.progress.collect { statusMap.value = it } }
        // A tap asking for the notification permission first (RegisterLauncherLambda kind 0 on the
        // activity's result registry): the answer starts the pending install (PrefCallback mode 0).
        val holder = remember { LauncherHolder() }
        val onResult = remember { t0<Any?>(PrefCallback(app.pendingInstall, activity)) }
        val key = remember { java.util.UUID.randomUUID().toString() }
        y0.q_2.c(activity.resultRegistry, key, RegisterLauncherLambda(holder, activity.resultRegistry, key, f.RequestPermission(), onResult), composer)
        val launcher = remember { c.h_2(holder) }
        val item = TableListItem(machines, store, activity, launcher, scope, statusMap, app.tables, app.removeTarget, app.pendingInstall)
        for (index in machines.indices) key(machines[index].id) { item(ItemScope, index) }
        // A card's Remove asks first (the machine's name, DispatchFunction 22's text).
        app.removeTarget.value?.let { machine ->
            UiTree.emit(UiNode("AlertDialog")) {
                label(machine.name)(composer, 0)
                DispatchFunction(22).invoke(composer, 0)
                f2_2.h({ app.removeTarget.value = null; removeMachine(activity, machine) }, null, true, null, null, null, label("Remove"), composer, 0, 0)
                f2_2.h({ app.removeTarget.value = null }, null, true, null, null, null, label("Cancel"), composer, 0, 0)
            }
        }
    }

    /** The settings page: its top bar (back to the list) over the settings (nudge, colour DMD, delete all, the engine's log). */
    @Composable
    private fun Settings(activity: PriroRelActivity, open: t0<Boolean>) {
        val composer = currentComposer as p_2
        val prefs = activity.getSharedPreferences("almerex", Context.MODE_PRIVATE)
        val nudge = remember { y0_2(prefs.getFloat("nudge_threshold", 4.0f)) }
        val colorDmd = remember { t0<Any?>(prefs.getBoolean("color_dmd", true)) }
        val deleteAll = remember { t0<Any?>(false) }
        val back: (Any?, Any?) -> Any? = { c, _ -> f2_2.e({ open.value = false }, null, true, null, null, DispatchFunction(27), c, 0, 0) }
        v0.n_2.b(DispatchFunction(26), null, back, null, 0f, null, null, composer, 0, 0)
        ScreenContentLambda(activity, nudge, colorDmd, deleteAll, 2).invoke(z.z0_2(), composer, 0)
        // The engine's log in the file viewer, with Clear; Close fades it out back to this page.
        val log = remember { File(NativeBridge.getPath(PriroRelPath.ROOT), "prirorel.log") }
        val viewer = remember { t0(false) }
        val alpha = remember { y0_2(1f) }
        val text = remember { t0<String?>(null) }
        val scope = remember { androidx.lifecycle.k0_2.f(activity) }
        f2_2.h({
            alpha.h(1f)
            text.value = null
            viewer.value = true
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = FileLoadCoroutine(log, activity, false, text, null) as suspend CoroutineScope.() -> Unit)
        }, null, true, null, null, null, label("Engine log"), composer, 0, 0)
        // Open hands the file to another app through the manifest's FileProvider.
        val openFile = object : (Any?) -> Any? {
            override fun invoke(p1: Any?): Any? = activity.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.packageName + ".files", p1 as File), "text/plain")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        // The viewer is a dialog's content: the view it is composed in (headless, in no dialog window).
        val view = remember { View(activity) }
        if (viewer.value) UiTree.emit(UiNode("Dialog")) {
            y0.q_2.a(m2.o0_2.f to view, WindowContent(false, alpha, log, scope, { viewer.value = false }, alpha, text, openFile, true, activity), composer, 0)
        }
        // Delete all asks first (DispatchFunction 28 and 29 are the dialog's title and text).
        if (deleteAll.value == true) UiTree.emit(UiNode("AlertDialog")) {
            DispatchFunction(28).invoke(composer, 0)
            DispatchFunction(29).invoke(composer, 0)
            f2_2.h({ deleteAll.value = false; deleteAllTables(activity) }, null, true, null, null, null, label("Delete"), composer, 0, 0)
            f2_2.h({ deleteAll.value = false }, null, true, null, null, null, label("Cancel"), composer, 0, 0)
        }
    }

    /** Deletes every table with its folder (its ROMs and high scores) and unlinks the catalog machines from them. */
    private fun deleteAllTables(activity: PriroRelActivity) {
        val manager = TableManager.instance ?: return
        manager.tables.value.forEach { manager.deleteTable(it) }
        val store = InstallStateStore.getInstance(activity)
        store.state.entries.filterValues { it.linkedId != null }.keys.forEach { store.updateEntry(it, InstallStatus.IDLE, null) }
    }

    /** Deletes the machine's linked table with its folder and sets the machine IDLE. */
    private fun removeMachine(activity: PriroRelActivity, machine: InstallRequest) {
        val store = InstallStateStore.getInstance(activity)
        val manager = TableManager.instance ?: return
        store.linkedEntryId(machine.id)?.let { manager.findTable(it) }?.let { manager.deleteTable(it) }
        store.updateEntry(machine.id, InstallStatus.IDLE, null)
    }

    private fun label(text: String): (Any?, Any?) -> Any? = { c, _ ->
        a4_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 131070)
        Unit
    }

    private val playLabel = label("Play")

    private inline fun <reified E : Enum<E>> next(value: E): E = enumValues<E>().let { it[(value.ordinal + 1) % it.size] }

    /** collectAsState: the flow's value as screen state (b7.e_2's producer run by produceState). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun <T> StateFlow<T>.state(): T = produceState(value, this, b7.e_2(-1, null, EmptyCoroutineContext, this)).value as T

    /** The item scope the cards are composed in (no lazy layout here: every card is composed). */
    private object ItemScope : LazyItemScope {
        override fun Modifier.fillParentMaxSize(fraction: Float): Modifier = this
        override fun Modifier.fillParentMaxWidth(fraction: Float): Modifier = this
        override fun Modifier.fillParentMaxHeight(fraction: Float): Modifier = this
    }
}

/** The upload screen (DispatchFunction 13 composes the upload form); Back finishes it. */
class UploadActivity : ScreenActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        show { c, flags -> DispatchFunction(13).invoke(c, flags) }
    }

    /** The form's file pickers get their document here. */
    @Deprecated("Activity result API")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!app.launcher.UploadComposables.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
