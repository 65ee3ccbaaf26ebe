// Stand-in for Compose text's SelectionAdjustment presets under an invented name: the handle-drag adjustment.
package app.text.selection

object SelectionAdjustments {
    /** Adjusts a selection while a handle is dragged (whole characters). */
    @JvmField
    val handleDrag: b3.i0_2 = object : b3.i0_2 {}
}
