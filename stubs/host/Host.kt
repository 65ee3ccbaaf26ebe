// Stand-in for an HTTP cache's host record and its state under invented names (kept by app/storage/Editor.kt's second constructor).
package host

open class Host(@JvmField val name: String = "")

open class HostState
