/*
 * Sizes a stop indicator to the drawing area and draws it through StopIndicator.draw, mirrored
 * horizontally for right-to-left layouts.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderThumbLayout implements Function1<Object, Object> {
    public final long trackOffset;
    public final int direction;

    public SliderThumbLayout(int direction, long trackOffset) {
        this.direction = direction;
        this.trackOffset = trackOffset;
    }

    @Override
    public final Object invoke(Object value) {
        v1.d_2 drawWithCache = (v1.d_2) value;
        // The low 32 bits of c() hold a float, which caps the indicator size.
        float minSize = Math.min(drawWithCache.x(StopIndicator.size), Float.intBitsToFloat((int) (drawWithCache.c() & 4294967295L)));
        float thickness = drawWithCache.x(LinearIndicator.thickness);
        float halfGap = (Float.intBitsToFloat((int) (4294967295L & drawWithCache.c())) - minSize) / 2;
        // Caps thickness at halfGap: a height of 10 and size 4 give halfGap 3, so a thickness of 4
        // becomes 3.
        if (!(halfGap > thickness)) {
            thickness = halfGap;
        }
        if (drawWithCache.getLayoutDirection() == i3.m_2.Rtl) {
            long center = drawWithCache.V();
            b3.n_2 drawContext = drawWithCache.D();
            long previousSize = drawContext.o();
            drawContext.g().l();
            try {
                // mirror horizontally around the center for right-to-left layouts
                ((n1.n_2) drawContext.e).A(-1.0f, 1.0f, center);
                StopIndicator.draw(drawWithCache, this.direction, this.trackOffset, minSize, thickness);
            } finally {
                // Runs in finally so the value saved from o() is passed back through b.b_2.u even
                // if drawing throws.
                b.b_2.u(drawContext, previousSize);
            }
        } else {
            StopIndicator.draw(drawWithCache, this.direction, this.trackOffset, minSize, thickness);
        }
        return Unit.INSTANCE;
    }
}
