// Headless stand-in for Material's text selection colours holder, built with its values and defaults mask.
package app.widgets

class TextStyles(@JvmField val value: Any?, @JvmField val mask: Int)
