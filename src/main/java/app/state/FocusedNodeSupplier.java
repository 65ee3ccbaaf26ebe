/*
 * Supplies one of two values from a FocusableNode each time it is invoked: kind 0 returns the
 * node's currentState, and any other kind computes bounds for its focusTarget or returns null.
 */
package app.state;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class FocusedNodeSupplier implements Function0<Object> {
    public final int switching_field;
    public final FocusableNode owner;

    public FocusedNodeSupplier(FocusableNode owner, int kind) {
        this.switching_field = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        FocusableNode node = this.owner;
        switch (this.switching_field) {
            case 0:
                return node.currentState;
            default:
                r1.b0_2 focusNode = node.focusTarget;
                s1.c_2 bounds = null;
                // Bounds stay null when the flag read through d.q is false.
                if (((m1.p_2) focusNode).d.q) {
                    r1.z_2 focusState = focusNode.Q0();
                    // Ordinals 0 to 2 compute bounds, ordinal 3 leaves them null, and any other
                    // ordinal throws NoWhenBranchMatchedException.
                    switch (focusState.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                            if (focusState.a()) {
                                bounds = focusNode.O0(null);
                            } else {
                                // Otherwise the bounds come from the focus owner's f() node,
                                // measured against l2.k_2.s(focusNode); a null node leaves the
                                // result null.
                                r1.b0_2 focusedChild = ((r1.o_2) ((m2.x_2) l2.k_2.u(focusNode)).getFocusOwner()).f();
                                if (focusedChild != null) {
                                    bounds = focusedChild.O0(l2.k_2.s(focusNode));
                                }
                            }
                            break;
                        case 3:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return bounds;
        }
    }
}
