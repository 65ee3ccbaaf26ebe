// Headless stand-in for Compose PressInteraction.Release under its minified name.
package x

class m_2(@JvmField val a: l_2)
