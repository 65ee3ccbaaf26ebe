// Headless stand-in for Material's focus defaults: the input mode.
package app.widgets

object FocusDefaults {
    @JvmField
    val mode: j2.m_2 = j2.m_2()
}
