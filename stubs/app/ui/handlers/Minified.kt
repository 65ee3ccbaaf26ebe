// Headless stand-ins for Compose foundation internals that sit in app.ui.handlers under minified names: j0_2 the selection Handle, s1_2 a bounded scroll offset, u0_2 KeyboardOptions.
package app.ui.handlers

/** Handle. */
enum class j0_2 { Cursor, SelectionStart, SelectionEnd }

/** A scroll offset a kept within [0, limit b]. */
open class s1_2(@JvmField val a: y0.y0_2, @JvmField val b: y0.y0_2)

/** KeyboardOptions(keyboardType, …) with its defaults mask. */
class u0_2(@JvmField val keyboardType: Int, @JvmField val defaults: Int)
