// Headless Compose stand-in: the entry that composes a content lambda on the headless composer and returns its node tree.
package y0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Headless composition. `val screen = Headless(content)` (or `Headless.compose(content)`) composes
 * `content(composer, 0)` into a [UiNode] tree (`screen.tree`); after a state change call
 * `screen.compose()` again: remembered slots are kept, the tree is recorded afresh. Find a node with
 * `tree.find("Save")` and run its callback with `node.invoke("onClick")`. [provide] sets a
 * composition local (e.g. `m2.o0_2.b`, the context) for every composition.
 */
class Headless(private val content: (p_2, Int) -> Any?) {
    val composer = p_2()
    lateinit var tree: UiNode
        private set

    /** State changes seen since the last pass. */
    val stale: Boolean get() = version != composedAt
    private var composedAt = -1L

    fun provide(local: Any, value: Any?): Headless = apply { Companion.provide(local, value) }

    /** Composes (again) and returns the recorded tree. */
    fun compose(): UiNode {
        composedAt = version
        composer.begin()
        val root = UiNode("root")
        UiTree.emit(root) {
            try {
                content(composer, 0)
            } finally {
                while (UiTree.current() !== root) UiTree.pop()
            }
        }
        tree = root
        composer.finish()
        return tree
    }

    companion object {
        @Volatile private var version = 0L

        /** Where LaunchedEffect blocks run (the main thread by default). */
        @JvmStatic var effectScope: CoroutineScope
            get() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
            set(value) { scope = value }
        private var scope: CoroutineScope? = null

        @JvmStatic fun compose(content: (p_2, Int) -> Any?): Headless = Headless(content).also { it.compose() }

        internal fun stateChanged() { version++ }

        /** Composition-local values every composition (and every headless node) sees. */
        private val locals = java.util.concurrent.ConcurrentHashMap<Any, Any?>()
        private val NULL = Any()

        /** Provides [value] for [local] (a y0.o2 or an androidx CompositionLocal) everywhere, e.g. the context. */
        @JvmStatic fun provide(local: Any, value: Any?) { locals[local] = value ?: NULL }

        /** Whether [local] has a value from [provide]. */
        @JvmStatic fun provides(local: Any): Boolean = locals.containsKey(local)

        @JvmStatic fun provided(local: Any): Any? = locals[local].takeIf { it !== NULL }
    }
}
