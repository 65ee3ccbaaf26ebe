// Stand-in for a blur library's render-effect result and defaults, and a colour transfer curve, under invented names.
package app.shell

import app.layout.LayoutTarget

/** A colour transfer function on one channel value. */
interface TransferCurve {
    fun transfer(d: Double): Double
}

/** The effect made for [target] with [defaults]. */
class EffectResult(@JvmField val target: LayoutTarget, @JvmField val defaults: EffectDefaults)

class EffectDefaults private constructor() {
    companion object {
        @JvmField
        val instance = EffectDefaults()
    }
}
