// Headless stand-in for Compose FocusInteraction.Unfocus under its minified name.
package x

class h_2(@JvmField val a: g_2?)
