// Headless stand-in for Compose's text layout result holder under its minified name.
package g0

class u1_2(@JvmField val a: Any?)
