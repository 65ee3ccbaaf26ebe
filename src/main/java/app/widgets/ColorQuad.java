/*
 * Immutable group of four long color values; two instances are equal only when t1.r_2.c matches
 * each of the four pairs in order.
 */
package app.widgets;

public final class ColorQuad {
    public final long first;

    public final long second;
    public final long third;
    public final long fourth;

    public ColorQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || !(obj instanceof ColorQuad)) {
            return false;
        }
        ColorQuad colorQuad = (ColorQuad) obj;
        return t1.r_2.c(this.first, colorQuad.first) &&
               t1.r_2.c(this.second, colorQuad.second) &&
               t1.r_2.c(this.third, colorQuad.third) &&
               t1.r_2.c(this.fourth, colorQuad.fourth);
    }

    @Override
    public final int hashCode() {
        // Starts from first's hash times 31, folds in second and then third through b.b_2.e with
        // 31, and adds fourth's hash last.
        return Long.hashCode(this.fourth) +
                b.b_2.e(this.third, b.b_2.e(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
