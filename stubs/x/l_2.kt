// Headless stand-in for Compose PressInteraction.Press under its minified name.
package x

class l_2(@JvmField val a: Long)
