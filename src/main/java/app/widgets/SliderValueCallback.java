/*
 * Adapts callbacks to a SliderModel by kind: 0 stores a packed size into width and height, 1
 * passes a new float through the valueRange bounds and reports whether it changed, and other kinds
 * call moveBy(0) then onFinished.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderValueCallback implements Function1<Object, Object> {
    public final SliderModel state;
    public final int switching_field;

    public SliderValueCallback(SliderModel state, int kind) {
        this.switching_field = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.switching_field) {
            case 0:
                // High 32 bits become width and low 32 bits become height.
                long packedSize = ((i3.l_2) value).a;
                this.state.width.h((int) (packedSize >> 32));
                this.state.height.h((int) (packedSize & 0xffffffffL));
                break;
            case 1: {
                float floatValue = (Float) value;
                ClosedFloatingPointRange<Float> range = this.state.valueRange;
                // The value and both range bounds go through f8.c_2.m before comparing with
                // current.g(); an equal result returns false with no call.
                float coerced = f8.c_2.m(floatValue, range.getStart(), range.getEndInclusive());
                y0.y0_2 current = this.state.currentValue;
                boolean changed;
                if (coerced == current.g()) {
                    changed = false;
                } else {
                    if (coerced != current.g()) {
                        // A listener, when set, receives the new value instead of setValue being
                        // called; true is returned either way.
                        Function1<Object, Object> listener = this.state.onValueChange;
                        if (listener != null) {
                            listener.invoke(coerced);
                        } else {
                            this.state.setValue(coerced);
                        }
                    }
                    changed = true;
                }
                return changed;
            }
            default:
                this.state.moveBy(0.0f);
                this.state.onFinished.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
