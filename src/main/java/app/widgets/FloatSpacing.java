/*
 * Immutable set of five float spacing values; equality is checked field by field through i3.f_2.b
 * and the hash mixes the same five fields.
 */
package app.widgets;

public final class FloatSpacing {
    public final float left;

    public final float right;
    public final float top;
    public final float bottom;
    public final float center;

    public FloatSpacing(float left, float right, float top, float bottom, float unused, float center) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.center = center;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // A null argument fails the instanceof test, so it returns false without any cast.
        return obj != null && (obj instanceof FloatSpacing) &&
               i3.f_2.b(this.left, ((FloatSpacing)obj).left) &&
               i3.f_2.b(this.right, ((FloatSpacing)obj).right) &&
               i3.f_2.b(this.top, ((FloatSpacing)obj).top) &&
               i3.f_2.b(this.bottom, ((FloatSpacing)obj).bottom) &&
               i3.f_2.b(this.center, ((FloatSpacing)obj).center);
    }

    @Override
    public final int hashCode() {
        // Folds left, right, top and bottom in that order through b.b_2.a with multiplier 31, then
        // adds center's hash.
        return Float.hashCode(this.center) +
                b.b_2.a(b.b_2.a(b.b_2.a(Float.hashCode(this.left) * 31, this.right, 31), this.top, 31), this.bottom, 31);
    }
}
