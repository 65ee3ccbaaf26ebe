// Headless Compose stand-in: the node tree the headless composer records (kind, text, value, enabled flag, callbacks).
package y0

class UiNode(var kind: String, var text: String? = null, var value: Any? = null, var enabled: Boolean = true) {
    val callbacks = LinkedHashMap<String, Any?>()
    val children = ArrayList<UiNode>()

    /** Depth-first: this node and all below it. */
    fun all(): List<UiNode> = listOf(this) + children.flatMap { it.all() }

    fun texts(): List<String> = all().mapNotNull { it.text }

    fun find(text: String): UiNode? = all().firstOrNull { it.text == text }

    /** Calls the named callback (onClick, onValueChange, onCheckedChange…) with the given arguments. */
    @Suppress("UNCHECKED_CAST")
    fun invoke(callback: String, vararg args: Any?): Any? = when (val f = callbacks[callback]) {
        is Function0<*> -> f()
        is Function1<*, *> -> (f as Function1<Any?, Any?>)(args.getOrNull(0))
        is Function2<*, *, *> -> (f as Function2<Any?, Any?, Any?>)(args.getOrNull(0), args.getOrNull(1))
        else -> error("no callback $callback on $kind")
    }

    override fun toString(): String = dump("")

    private fun dump(indent: String): String = buildString {
        append(indent).append(kind)
        text?.let { append(" \"").append(it).append('"') }
        value?.let { append(" =").append(it) }
        if (!enabled) append(" (disabled)")
        if (callbacks.isNotEmpty()) append(" ").append(callbacks.keys)
        append('\n')
        children.forEach { append(it.dump("$indent  ")) }
    }
}

/** The parents being filled, innermost last: widgets add their node to the last one. */
object UiTree {
    private val parents = ThreadLocal.withInitial { ArrayList<UiNode>() }

    /** Adds [node] under the current parent and makes it the parent while [content] runs. */
    fun emit(node: UiNode, content: (() -> Unit)? = null): UiNode {
        val stack = parents.get()
        stack.lastOrNull()?.children?.add(node)
        if (content != null) {
            stack.add(node)
            try { content() } finally { stack.removeAt(stack.size - 1) }
        }
        return node
    }

    /** Adds [node] under the current parent and makes it the parent until [pop] (the composer's node groups). */
    fun push(node: UiNode): UiNode {
        val stack = parents.get()
        stack.lastOrNull()?.children?.add(node)
        stack.add(node)
        return node
    }

    /** Ends the node [push] opened last. */
    fun pop() {
        val stack = parents.get()
        if (stack.size > 1) stack.removeAt(stack.size - 1)
    }

    /** The node being filled, if any. */
    fun current(): UiNode? = parents.get().lastOrNull()

    /** Composes [content] under a fresh root and returns the root. */
    fun record(content: () -> Unit): UiNode = UiNode("root").also { emit(it, content) }
}
