// Headless stand-in for Compose animation's Animatable under its minified name: animateTo jumps to the target.
package r

open class c_2(initialValue: Any?) {
    @JvmField
    var value: Any? = initialValue

    companion object {
        /** animateTo(target, spec, initialVelocity) with defaults. */
        @JvmStatic
        suspend fun c(animatable: c_2, target: Any?, spec: j_2?, initialVelocity: Any?, defaults: Int): Any? {
            animatable.value = target
            return Unit
        }
    }
}
