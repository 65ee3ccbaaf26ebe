package app.widgets;

import kotlin.Unit;

/**
 * Restart callback that re-invokes Dialogs.dialog with all fifteen captured arguments in
 * constructor order.
 */
public final class TextFieldLambda implements l6.e_2 {
    public final l6.a content;

    public final g1.h_2 modifier;
    public final m1.q_2 textStyle;

    public final l6.e_2 startIcon;
    public final l6.e_2 endIcon;
    public final l6.e_2 trailingIcon;
    public final t1.l0_2 font;

    public final long minWidth;
    public final long maxWidth;
    public final long padding;
    public final long gap;
    public final float ratio;
    public final m3.t_2 shape;
    public final int extra;
    public final int extra2;

    public TextFieldLambda(l6.a content, g1.h_2 modifier, m1.q_2 textStyle, l6.e_2 startIcon,
                              l6.e_2 endIcon, l6.e_2 trailingIcon, t1.l0_2 font, long minWidth, long maxWidth,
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
        // Casting changed throws on null or a non-Integer; extra gets its low bit set before
        // y0.q_2.B, while extra2 passes through B unchanged.
        Dialogs.dialog(this.content, this.modifier, this.textStyle, this.startIcon, this.endIcon, this.trailingIcon, this.font, this.minWidth, this.maxWidth, this.padding, this.gap, this.ratio, this.shape, (y0.p_2) composer, y0.q_2.B(this.extra | 1), y0.q_2.B(this.extra2));
        return Unit.INSTANCE;
    }
}
