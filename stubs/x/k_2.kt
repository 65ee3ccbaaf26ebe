// Headless stand-in for Compose PressInteraction.Cancel under its minified name.
package x

class k_2(@JvmField val a: l_2)
