package tablelist

import kotlinx.coroutines.flow.MutableStateFlow
import org.prirorel.app.jni.PriroRelEvent

/** The model of the table screens: the engine session of the table being played and its load progress. */
class GameModel {
    var engine: Any? = null

    /** The load stage the engine last reported, and its progress in percent. */
    val stage = MutableStateFlow<PriroRelEvent?>(null)
    val progress = MutableStateFlow(0)
}
