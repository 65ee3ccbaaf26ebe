// Stand-in for Compose UI's ComposeUiNode companion (node factory and setters) under its minified name.
package l2

import y0.UiNode

object f_2 {
    /** Constructor. */
    @JvmField val b = z_2()

    /** SetModifier: neutral. */
    @JvmField val c: (UiNode, Any?) -> Unit = { _, _ -> }

    /** SetResolvedCompositionLocals: neutral. */
    @JvmField val d: (UiNode, Any?) -> Unit = { _, _ -> }

    /** SetMeasurePolicy: names the node after its policy (Column, Row, Box). */
    @JvmField val e: (UiNode, Any?) -> Unit = { node, policy -> if (policy is j2.r0_2) node.kind = policy.layoutKind }

    /** SetCompositeKeyHash: neutral. */
    @JvmField val f: (UiNode, Any?) -> Unit = { _, _ -> }

    /** ApplyOnDeactivatedNodeAssertion: neutral. */
    @JvmField val g: (UiNode, Any?) -> Unit = { _, _ -> }
}
