// Stand-in for a Compose UI layout mode value under its minified name (used as a type only).
package j2

open class m_2
