// Stand-in for Compose text input's edit-command callback under an invented name: hands each batch of edits to the value-change handler.
package app.callbacks

class ForwardingFunction(
    @JvmField val tracker: Any?,
    @JvmField val target: Any?,
    @JvmField val sessionRef: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(edits: Any?): Any? {
        (target as? (Any?) -> Any?)?.invoke(edits)
        return Unit
    }
}
