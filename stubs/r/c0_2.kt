// Headless stand-in for Compose animation's InfiniteTransition.TransitionAnimationState under its minified name.
package r

open class c0_2(@JvmField var d: Any?, @JvmField var e: Any?, @JvmField val k: d1_2) {
    @JvmField
    var g: w0_2? = null

    @JvmField
    var h: Boolean = false

    @JvmField
    var i: Boolean = false
}
