// Stand-in for a Compose event and its handler under invented names.
package events

open class Event(@JvmField val data: Any? = null)

class Handler(@JvmField val onEvent: (Event) -> Unit)
