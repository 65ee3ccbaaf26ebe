// Headless stand-in for Compose animation's TargetBasedAnimation under its minified name.
package r

class w0_2(
    @JvmField val spec: Any?,
    @JvmField val converter: i1_2,
    @JvmField val initialValue: Any?,
    @JvmField val targetValue: Any?,
    @JvmField val initialVelocity: p_2?,
)
