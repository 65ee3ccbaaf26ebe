package org.prirorel.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.almerex.coroutines.ContinuationBlock
import app.install.InstallStateStore
import app.launcher.StaleEntryCleaner
import app.storage.BackgroundJob
import catalog.Catalog
import catalog.CatalogRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tablelist.GameModel
import tablelist.TableViewModel
import y0.Headless
import y0.UiNode
import y0.p_2
import y0.t0

/**
 * The launcher activity: registers itself with the engine bridge, makes the view models, starts
 * the app state and composes the main screen on the headless composer ([screen]).
 */
open class PriroRelActivity : ScreenActivity() {
    /** The engine session of the table being played (GammaEventHandler's model). */
    val model = GameModel()

    /** The table being launched: the launch request, its progress and what runs when it fails. */
    val viewModel = LaunchState()

    /** Ends a failed launch (b0.j0_2 kind 4 calls d(null)). */
    val fallback = LaunchFallback(viewModel)

    /** The table list and its settings. */
    internal val tables = TableViewModel().also { it.prirorelModel = model }

    private val state = AppState(tables)

    /** The activity's result registry: a permission asked for through it is requested here. */
    val resultRegistry = object : app.callback.l_2() {
        override fun onLaunch(requestCode: Int, contract: f.a<*, *>, input: Any?) = requestPermissions(arrayOf(input as String), requestCode)
    }

    fun launchState(): LaunchState = viewModel

    fun currentState(): LaunchState? = viewModel

    fun appState(): AppState = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before the engine's INIT_COMPLETE is handled: engine events need this activity's model.
        NativeBridge.activity = this
        NativeBridge.runWhenReady { viewModel.enabled.value = true }
        androidx.lifecycle.k0_2.f(this).launch { BackgroundJob(this@PriroRelActivity, 3).invoke(this) }
        show(MainScreen.content(this))
        onNewIntent(intent)
    }

    /** A table file handed to the app (VIEW, as the manifest declares) goes to the list's uri, which the screen imports. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data?.let { TableViewModel.uriEvents.tryEmit(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        resultRegistry.dispatchResult(requestCode, RESULT_OK, Intent().putExtra(f.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults))
    }

    override fun onDestroy() {
        if (NativeBridge.activity === this) NativeBridge.activity = null
        androidx.lifecycle.k0_2.f(this).cancel()
        super.onDestroy()
    }
}

/** An activity whose screen is composed on the headless composer: [screen] is its node tree. */
open class ScreenActivity : Activity() {
    private lateinit var composition: Headless

    /** Composes [content] as this activity's screen. */
    protected fun show(content: (p_2, Int) -> Any?) {
        composition = Headless(content)
        compose()
    }

    /** The screen's node tree, composed again when its state changed. */
    fun screen(): UiNode = if (composition.stale) compose() else composition.tree

    /**
     * Composes with this activity as the context (the composer's locals are shared by every
     * screen) and no image loader of its own (the catalog cards then use the shared one).
     */
    private fun compose(): UiNode = composition.provide(m2.o0_2.b, this).provide(z4.t_2.a, null).compose()
}

/**
 * A table launch: [table] is the table launched last (the one the player plays), [launchRequest]
 * the launch still to run (b0.j0_2 kind 4) once the engine is ready ([enabled]); [loader] shows
 * its progress. A failed launch is told here (StageTableCoroutine).
 */
class LaunchState : TableLaunchListener {
    var table: Table? = null

    var launchRequest: Table? by t0<Table?>(null)

    val enabled = t0(false)

    val loader = TableLoader()

    /** Shows the launch of [name] with its [status] and asks for [table] to be launched. */
    fun update(name: String, status: String) {
        loader.progress.value = 0
        loader.status.value = "$status $name"
        loader.setLoading(true)
        launchRequest = table
    }

    override fun onLaunchFailed(variant: Int) {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = StageTableCoroutine(loader, null, variant) as suspend CoroutineScope.() -> Unit)
    }
}

/** What runs after a failed launch: the request is dropped and its progress hidden. */
class LaunchFallback(private val state: LaunchState) {
    fun d(unused: Any?) {
        state.launchRequest = null
        state.loader.setLoading(false)
    }
}

/**
 * The app's state started once (BackgroundJob kind 3): entries left mid-install are reset, a table
 * left active while "ready" is marked crashed (BackgroundJob kind 7), the table list is followed,
 * and the catalog is read from its server.
 */
class AppState internal constructor(private val tableList: TableViewModel) : ViewModel() {
    var launched = false

    /** The tables on the device, as the table list last loaded them. */
    val tables = t0<List<Table>>(emptyList())

    /** The catalog, once read (null before, or when it could not be read). */
    val catalog = t0<Catalog?>(null)

    /** The catalog machine whose removal is asked (its card's Remove), until answered. */
    val removeTarget = t0<catalog.InstallRequest?>(null)

    /** The catalog machine whose install waits for the answer to the notification permission. */
    val pendingInstall = t0<Any?>(null)

    /** The version the update server offers (ContinuationBlock 9), null when none was had. */
    val update = t0<Any?>(null)

    suspend fun start() {
        val store = InstallStateStore.getInstance(NativeBridge.context)
        runCatching { StaleEntryCleaner(store).run(viewModelScope) }
            .onFailure { NativeBridge.log("Cleaning stale entries failed: ${it.message}") }
        BackgroundJob(store, 7).invoke(viewModelScope)
        viewModelScope.launch { tableList.groupedList.collect { tables.value = it } }
        viewModelScope.launch { checkUpdate() }
        catalog.value = withContext(Dispatchers.IO) { CatalogRepository().load() }
    }

    /** A version other than the app's own is told through the launcher's messages. */
    private suspend fun checkUpdate() {
        ContinuationBlock(9, secondCapture = update).run(null)
        val context = NativeBridge.context
        val version = update.value ?: return
        if (version != context.packageManager.getPackageInfo(context.packageName, 0).versionName) {
            TableViewModel.messageEvents.tryEmit("Version $version is available")
        }
    }
}
