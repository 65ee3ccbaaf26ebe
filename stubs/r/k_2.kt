// Headless stand-in for Compose animation's AnimationState under its minified name: value and velocity, no clock.
package r

open class k_2(@JvmField val converter: i1_2, initialValue: Any?, velocity: p_2?, mask: Int) {
    @JvmField
    var value: Any? = initialValue

    @JvmField
    var velocity: p_2? = velocity
}
