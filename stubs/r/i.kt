// Headless stand-in for Compose animation's AnimationScope under its minified name: current value and velocity.
package r

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class i(value: Any?, @JvmField val f: p_2) {
    @JvmField
    val e: MutableState<Any?> = mutableStateOf(value)
}
