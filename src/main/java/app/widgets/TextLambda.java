/*
 * Calls IconViews.vectorIcon again with the captured source, label, style and flags, and the
 * composer given at call time.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2<Object, Object, Object> {
    public final long flags;

    public final int extra;
    public final int extra2;
    public final String label;
    public final y1.f_2 source;
    public final m1.q_2 textStyle;

    public TextLambda(y1.f_2 source, String label, m1.q_2 textStyle, long flags, int extra, int extra2) {
        this.source = source;
        this.label = label;
        this.textStyle = textStyle;
        this.flags = flags;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // extra gets bit 0 set and goes through y0.q_2.B, while extra2 is passed as it is, without
        // B.
        IconViews.vectorIcon(this.source, this.label, this.textStyle, this.flags, (y0.p_2) p1, y0.q_2.B(this.extra | 1), this.extra2);
        return Unit.INSTANCE;
    }
}
