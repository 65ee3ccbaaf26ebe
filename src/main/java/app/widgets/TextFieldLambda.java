/*
 * Calls Dialogs.dialog again with the thirteen arguments captured at construction, the composer
 * passed to invoke, and the two extra words converted through y0.q_2.B.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2<Object, Object, Object> {
    public final Function0<Object> content;

    public final g1.h_2 modifier;
    public final m1.q_2 textStyle;

    public final Function2<Object, Object, Object> startIcon;
    public final Function2<Object, Object, Object> endIcon;
    public final Function2<Object, Object, Object> trailingIcon;
    public final t1.l0_2 font;

    public final long minWidth;
    public final long maxWidth;
    public final long padding;
    public final long gap;
    public final float ratio;
    public final m3.t_2 shape;
    public final int extra;
    public final int extra2;

    public TextFieldLambda(Function0<Object> content, g1.h_2 modifier, m1.q_2 textStyle, Function2<Object, Object, Object> startIcon,
                              Function2<Object, Object, Object> endIcon, Function2<Object, Object, Object> trailingIcon, t1.l0_2 font, long minWidth, long maxWidth,
            long padding, long gap, float ratio, m3.t_2 shape, int extra, int extra2) {
        this.content = content;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.trailingIcon = trailingIcon;
        this.font = font;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.padding = padding;
        this.gap = gap;
        this.ratio = ratio;
        this.shape = shape;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only extra gets bit 0 set before y0.q_2.B; extra2 goes through B unchanged. The changed
        // argument is cast to Integer first, so anything else throws ClassCastException and null
        // throws NullPointerException.
        Dialogs.dialog(this.content, this.modifier, this.textStyle, this.startIcon, this.endIcon, this.trailingIcon, this.font, this.minWidth, this.maxWidth, this.padding, this.gap, this.ratio, this.shape, (y0.p_2) composer, y0.q_2.B(this.extra | 1), y0.q_2.B(this.extra2));
        return Unit.INSTANCE;
    }
}
