// Stand-in for Compose's snapshot mutable state under its minified name: a plain androidx MutableState.
package y0

import androidx.compose.runtime.MutableState

open class t0<T>(initial: T) : MutableState<T>, n2 {
    @Volatile
    override var value: T = initial
        set(v) {
            if (field != v) Headless.stateChanged()
            field = v
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }

    override fun toString(): String = "t0(value=$value)"
}
