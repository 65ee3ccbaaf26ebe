// Stand-in for Compose graphics' colour-space transfer functions (TransferParameters, response and inverse response) under invented names.
package app.colorspace

import app.layout.LayoutTarget
import app.shell.EffectResult
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign

/** Makes the render effect of a node. */
interface GammaProvider {
    fun create(target: LayoutTarget): EffectResult
}

object TransferFunctions {
    /** gamma, a, b, c, d, e, f of an ICC parametric curve. */
    class Params(
        @JvmField val gamma: Double,
        @JvmField val a: Double,
        @JvmField val b: Double,
        @JvmField val c: Double,
        @JvmField val d: Double,
        @JvmField val e: Double = 0.0,
        @JvmField val f: Double = 0.0,
    )

    /** ITU-R BT.709 (and BT.2020) transfer. */
    @JvmField
    val params = Params(1 / 0.45, 1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081)

    /** sRGB transfer, used on extended (signed) values. */
    @JvmField
    val scaledParams = Params(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045)

    /** Linear to encoded (the inverse response). */
    @JvmStatic
    fun encode(p: Params, x: Double): Double =
        if (x >= p.d * p.c + p.f) ((x - p.e).pow(1 / p.gamma) - p.b) / p.a else (x - p.f) / p.c

    /** Encoded to linear (the response). */
    @JvmStatic
    fun decode(p: Params, x: Double): Double =
        if (x >= p.d) (p.a * x + p.b).pow(p.gamma) + p.e else p.c * x + p.f

    /** [encode] on the magnitude, keeping the sign. */
    @JvmStatic
    fun encodeScaled(p: Params, x: Double): Double = encode(p, abs(x)).withSign(x)

    /** [decode] on the magnitude, keeping the sign. */
    @JvmStatic
    fun decodeScaled(p: Params, x: Double): Double = decode(p, abs(x)).withSign(x)
}
