// Headless stand-ins for Compose UI focus internals under minified names: b0_2 FocusTargetNode (Q0 its state, O0 its focus rect), z_2 FocusStateImpl, o_2 the focus owner (f the focused target).
package r1

/** FocusStateImpl: a is isFocused. */
enum class z_2 {
    Active, ActiveParent, Captured, Inactive;

    fun a(): Boolean = this == Active || this == Captured
}

/** FocusTargetNode; headless, never focused and without bounds. */
open class b0_2 : m1.p_2() {
    open fun Q0(): z_2 = z_2.Inactive

    @Suppress("UNUSED_PARAMETER")
    open fun O0(coordinates: Any?): s1.c_2? = null
}

/** The focus owner; f is the active focus target (none headless). */
open class o_2 {
    open fun f(): b0_2? = null
}
