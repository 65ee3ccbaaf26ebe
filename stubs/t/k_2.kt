// Headless stand-in for Compose foundation's scroll and background modifiers under their minified name: neutral.
package t

object k_2 {
    /** verticalScroll(modifier, state): the modifier itself. */
    @JvmStatic
    fun <M> o(modifier: M, state: Any?): M = modifier

    /** rememberScrollState(): a state at 0. */
    @JvmStatic
    fun l(composer: Any?): Any = 0

    /** background(modifier, color, shape): the modifier itself. */
    @JvmStatic
    fun <M> e(modifier: M, color: Long, shape: Any?): M = modifier
}
