// Stand-in for Compose's Dp: a float value.
package unnamed;

public final class FloatState {
    public final float value;

    public FloatState(float value) {
        this.value = value;
    }
}
