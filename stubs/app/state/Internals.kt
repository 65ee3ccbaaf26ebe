// Stand-ins for library internals under invented names used by first-commit app.state files: FocusableNode (its state and focus target), FetchSource (a suspending fetch of a range), LayoutScope / LayoutState (a position updated with a delay), Dimensions (a default size).
package app.state

/** A focusable node: currentState is what kind 0 of FocusedNodeSupplier returns, focusTarget its focus target. */
open class FocusableNode(@JvmField var currentState: Any?, @JvmField val focusTarget: r1.b0_2)

/** A source that fetches between two packed values; headless, nothing is fetched (0). */
open class FetchSource {
    @Suppress("UNUSED_PARAMETER")
    open suspend fun fetch(from: Long, to: Long): Any? = 0L
}

/** A layout's state: position and the delay of its last update. */
open class LayoutState {
    @JvmField var position: Any? = null
    @JvmField var delay: Long = 0L

    @Suppress("UNUSED_PARAMETER")
    fun update(position: Any?, delay: Long, flags: Int) {
        this.position = position
        this.delay = delay
    }
}

/** The scope a layout action runs in. */
open class LayoutScope(@JvmField val state: LayoutState)

/** Default dimensions (dp). */
object Dimensions {
    @JvmField
    val defaultSize: Float = 48.0f
}
