// Headless stand-in for Compose's text-field scroller state under its minified name.
package g0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class s1_2 {
    @JvmField
    val a = n0_2.Offset()

    @JvmField
    val f: MutableState<v.i1_2> = mutableStateOf(v.i1_2.Vertical)
}
