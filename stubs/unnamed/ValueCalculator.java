// Stand-in for Compose's spring animation state under a renamed name: its target and velocity as float states.
package unnamed;

public final class ValueCalculator {
    public final Value target = new Value();
    public final Value velocity = new Value();

    /** Compose's MutableFloatState: a float that is read and set. */
    public static final class Value {
        public float value;

        public void setValue(float value) {
            this.value = value;
        }
    }
}
