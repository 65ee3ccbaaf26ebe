// Stand-in for Compose runtime's slot-table value wrappers (remembered-observer holders) under an invented name.
package runtime

class ValueHolder(@JvmField val wrapped: Any?)
