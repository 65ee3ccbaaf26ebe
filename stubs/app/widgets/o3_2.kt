// Headless stand-in for a Material text-field scroll/drag node under its minified name: running flag, mutex, priority.
package app.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class o3_2(@JvmField val q: Any?, @JvmField val p: Any?) {
    @JvmField
    val l: MutableState<Boolean> = mutableStateOf(false)
}
