/*
 * Draws a two-part linear track: first the part from after a gap to 1, then the part from 0 to the
 * current value from start, and finally calls the callback with the same draw scope.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderTrackLayout implements Function1<Object, Object> {
    public final long duration;
    public final Function1<Object, Object> callback;
    public final long offset;
    public final int steps;
    public final float fraction;
    public final Function0<Object> start;

    public SliderTrackLayout(int steps, float fraction, Function0<Object> start, long duration, long offset, Function1<Object, Object> callback) {
        this.steps = steps;
        this.fraction = fraction;
        this.start = start;
        this.duration = duration;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        v1.d_2 drawWithCache = (v1.d_2) value;
        float height = Float.intBitsToFloat((int) (drawWithCache.c() & 4294967295L));
        // The gap is fraction alone when steps is 0 or height exceeds width (high 32 bits of c());
        // otherwise v0(height) is added.
        float gap = this.steps == 0 ? this.fraction
                : Float.intBitsToFloat((int) (drawWithCache.c() & 4294967295L)) > Float.intBitsToFloat((int) (drawWithCache.c() >> 32))
                ? this.fraction : this.fraction + drawWithCache.v0(height);
        float floatValue = ((Number) this.start.invoke()).floatValue();
        // Turns the gap into a fraction of width, caps it at the value and adds the value: 0.3
        // with gap/width 0.1 gives 0.4.
        float gapStart = Math.min(floatValue, gap / drawWithCache.v0(Float.intBitsToFloat((int) (drawWithCache.c() >> 32)))) + floatValue;
        // The segment after the gap is skipped once gapStart exceeds 1.
        if (gapStart <= 1.0f) {
            LinearIndicator.drawLine(drawWithCache, gapStart, 1.0f, this.duration, height, this.steps);
        }
        LinearIndicator.drawLine(drawWithCache, 0.0f, floatValue, this.offset, height, this.steps);
        this.callback.invoke(drawWithCache);
        return Unit.INSTANCE;
    }
}
