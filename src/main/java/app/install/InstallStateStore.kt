package app.install

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * What the app knows about each catalog machine, kept across restarts: its status and the local
 * table linked to it, the install progress (kept) or failure (not kept) while one runs, and the
 * table being played.
 */
class InstallStateStore(context: Context) {
    private val appContext: Context = context.applicationContext

    /** A machine's saved status ([InstallStatus.key]) and linked table id. */
    data class Entry(val status: String, val linkedId: String?)

    /** Saved entries by machine id, and the machine whose table the player has open. */
    data class State(val entries: Map<String, Entry>, val activeTableUuid: String?)

    /** Progress and failures by machine id, until the machine gets a lasting status again. */
    class StateHolder {
        val transientStates = MutableStateFlow<Map<String, InstallResult>>(emptyMap())
    }

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("install_state", Context.MODE_PRIVATE)

    val stateHolder = StateHolder()

    @Volatile
    var state = State(emptyMap(), null)
        private set

    private val results = MutableStateFlow<Map<String, InstallResult>>(emptyMap())

    /** Every machine's current result: its transient state if any, else its saved status. */
    val progress: StateFlow<Map<String, InstallResult>> = results.asStateFlow()

    init {
        load()
        publish()
    }

    /** The local table linked to machine [id], or null. */
    @Synchronized
    fun linkedEntryId(id: String): String? = state.entries[id]?.linkedId

    /** Records a result for machine [id]: a status keeps the link and ends any transient state. */
    @Synchronized
    fun setState(id: String, result: InstallResult) {
        if (result is InstallStatus) {
            updateEntry(id, result, state.entries[id]?.linkedId)
            return
        }
        stateHolder.transientStates.value = stateHolder.transientStates.value + (id to result)
        save()
        publish()
    }

    @Synchronized
    fun setState(id: String, status: InstallStatus, linkedId: String?) = updateEntry(id, status, linkedId)

    /** Gives machine [id] a lasting [status] and link, ending any transient state. */
    @Synchronized
    fun updateEntry(id: String, status: InstallStatus, linkedId: String?) {
        state = state.copy(entries = state.entries + (id to Entry(status.key, linkedId)))
        stateHolder.transientStates.value = stateHolder.transientStates.value - id
        save()
        publish()
    }

    /** The player is about to open machine [id]'s table. */
    @Synchronized
    fun recordLaunch(id: String) = setActiveTableUuid(id)

    @Synchronized
    fun setActiveTableUuid(id: String?) {
        state = state.copy(activeTableUuid = id)
        save()
    }

    private fun publish() {
        val merged = LinkedHashMap<String, InstallResult>()
        state.entries.forEach { (id, entry) -> merged[id] = InstallStatus.of(entry.status) }
        merged.putAll(stateHolder.transientStates.value)
        results.value = merged
    }

    private fun load() {
        val json = runCatching { JSONObject(prefs.getString("state", null) ?: return) }.getOrNull() ?: return
        val entries = LinkedHashMap<String, Entry>()
        json.optJSONObject("entries")?.let { saved ->
            saved.keys().forEach { id ->
                val e = saved.getJSONObject(id)
                entries[id] = Entry(e.optString("status", InstallStatus.IDLE.key), e.optString("linked").ifEmpty { null })
            }
        }
        val transient = LinkedHashMap<String, InstallResult>()
        json.optJSONObject("transient")?.let { saved ->
            saved.keys().forEach { id ->
                transient[id] = InstallProgress(saved.getJSONObject(id).optDouble("progress", 0.0).toFloat())
            }
        }
        state = State(entries, json.optString("active").ifEmpty { null })
        stateHolder.transientStates.value = transient
    }

    private fun save() {
        val entries = JSONObject()
        state.entries.forEach { (id, e) ->
            entries.put(id, JSONObject().put("status", e.status).put("linked", e.linkedId ?: ""))
        }
        val transient = JSONObject()
        // Failures are not kept: after a restart the machine shows its lasting status again.
        stateHolder.transientStates.value.forEach { (id, r) ->
            if (r is InstallProgress) transient.put(id, JSONObject().put("progress", r.fraction.toDouble()))
        }
        val json = JSONObject().put("entries", entries).put("transient", transient).put("active", state.activeTableUuid ?: "")
        prefs.edit().putString("state", json.toString()).apply()
    }

    companion object {
        @Volatile
        private var instance: InstallStateStore? = null

        /**
         * The one store of the application, shared by the screens, the install service and the
         * player (a new application, as each Robolectric test makes, gets a new store).
         */
        fun getInstance(context: Context): InstallStateStore = synchronized(this) {
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: InstallStateStore(context).also { instance = it }
        }
    }
}
