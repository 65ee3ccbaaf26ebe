/*
 * Calls IconViews.paintIcon again with the captured source, text, style and flags, the composer
 * given at call time, and extra with bit 0 set through y0.q_2.B.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextCallbackAction implements Function2<Object, Object, Object> {
    public final x1.c_2 source;
    public final String text;
    public final m1.q_2 textStyle;
    public final long flags;
    public final int extra;

    public TextCallbackAction(x1.c_2 source, String text, m1.q_2 textStyle, long flags, int extra) {
        this.source = source;
        this.text = text;
        this.textStyle = textStyle;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The cast of changed just before throws ClassCastException for a non-Integer and
        // NullPointerException for null.
        IconViews.paintIcon(this.source, this.text, this.textStyle, this.flags, (y0.p_2) composer, y0.q_2.B(this.extra | 1));
        return Unit.INSTANCE;
    }
}
