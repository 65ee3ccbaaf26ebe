// Headless stand-in for Material buttons (Button, OutlinedButton, IconButton, TextButton) and HorizontalDivider under their minified name.
package app.widgets

import y0.UiNode
import y0.UiTree

object f2_2 {
    /**
     * Runs a composable content lambda: (scope, composer, flags) when [scope] is given and it takes
     * three arguments (a g1.h_2 takes either), (composer, flags) otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun content(content: Any?, scope: Any?, composer: Any?) {
        if (scope != null && content is g1.h_2) {
            content(scope, composer, 0)
        } else if (scope != null && content is Function3<*, *, *, *>) {
            (content as Function3<Any?, Any?, Any?, Any?>)(scope, composer, 0)
        } else if (content is Function2<*, *, *>) {
            (content as Function2<Any?, Any?, Any?>)(composer, 0)
        } else if (content is Function3<*, *, *, *>) {
            (content as Function3<Any?, Any?, Any?, Any?>)(scope, composer, 0)
        }
    }

    /** Adds a button node whose label, composed by [content], becomes its children. */
    internal fun button(kind: String, onClick: Function0<*>, enabled: Boolean, content: Any?, composer: Any?) {
        UiTree.emit(UiNode(kind, enabled = enabled).also { it.callbacks["onClick"] = onClick }) {
            content(content, rowScope, composer)
        }
    }

    /** The RowScope button content runs in. */
    internal val rowScope: Any = z.h1_2.Instance

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, …, content). */
    @JvmStatic
    fun b(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        button("Button", onClick, enabled || defaults and 4 != 0, content, composer)

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun d(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int) {
        UiTree.emit(UiNode("Divider"))
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun e(onClick: Function0<*>, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int) =
        button("IconButton", onClick, enabled || defaults and 4 != 0, content, composer)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content). */
    @JvmStatic
    fun g(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        button("Button", onClick, enabled || defaults and 4 != 0, content, composer)

    /** TextButton(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    @JvmStatic
    fun h(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int) =
        button("TextButton", onClick, enabled || defaults and 4 != 0, content, composer)
}
