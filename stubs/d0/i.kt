// Headless stand-in for Compose's bring-into-view node under its minified name.
package d0

open class i(@JvmField val r: v.h_2)
