/*
 * Implements i3.c_2 with b and j both fixed at 1.0.
 */
package app.state;

public final class UnitScale implements i3.c_2 {
    @Override
    public final float b() {
        return 1.0f;
    }

    @Override
    public final float j() {
        return 1.0f;
    }
}
