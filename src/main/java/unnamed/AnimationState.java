/*
 * Keeps a ValueCalculator and sets its target and velocity together; snapTo is the static variant
 * that sets only a target and zeroes the velocity, so a snapped value carries no momentum.
 */
package unnamed;

public final class AnimationState {
    public final ValueCalculator calculator;

    public AnimationState(ValueCalculator valueCalculator) {
        this.calculator = valueCalculator;
    }

    /** A drag's move (ProgressCoroutine's): the value and its velocity. */
    public void moveTo(float value, float velocity) {
        calculator.target.setValue(value);
        calculator.velocity.setValue(velocity);
    }

    public static void snapTo(AnimationState animationState, float f) {
        ValueCalculator valueCalculator = animationState.calculator;
        valueCalculator.target.setValue(f);
        valueCalculator.velocity.setValue(0.0f);
    }
}
