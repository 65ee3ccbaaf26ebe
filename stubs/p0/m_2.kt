// Headless stand-in for a Compose text-input session type under its minified name.
package p0

open class m_2
