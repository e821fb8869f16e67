// Stand-in for Compose's Dp: a float value.
package unnamed;

public final class FloatState {
    public final float value;

    public FloatState(float value) {
        this.value = value;
    }

    /** Dp.equals on the unboxed values. */
    public static boolean isEqualTo(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
