// Headless stand-in for Compose's draggable/scrollable owner under its minified name: mutex, priority and busy state.
package v

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class l_2(@JvmField val c: Any?, @JvmField val b: Any?) {
    @JvmField
    val d: MutableState<Boolean> = mutableStateOf(false)
}
