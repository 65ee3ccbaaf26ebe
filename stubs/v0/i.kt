// Headless stand-in for Material3 FlowRow/chip layout defaults under their minified name.
package v0

object i {
    @JvmField
    val a_2: Any = Any()

    /** The spacing between items (dp). */
    @JvmField
    val c: Float = 8.0f
}
