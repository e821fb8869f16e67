// Stand-in for Compose's spring animation state under a renamed name: its target and velocity as float states.
// The same name is Compose's AnchoredDraggableState for ResolvedValueSupplier (which nothing in the
// program creates): its settled value (anchorsState, null until one is set), offset (NaN until it
// is placed), current and target values (currentValue, pendingValue, derivedAnchors) and anchors.
package unnamed;

public final class ValueCalculator {
    public final Value target = new Value();
    public final Value velocity = new Value();

    public final ValueHolder anchorsState = new ValueHolder(null);
    public final Value offset = new Value(Float.NaN);
    public final ValueHolder currentValue = new ValueHolder(null);
    public final ValueHolder pendingValue = new ValueHolder(null);
    public final ValueHolder derivedAnchors = new ValueHolder(null);
    public Key anchors = new Key();

    /** The anchors as laid out. */
    public Key layoutAnchors() {
        return anchors;
    }

    /** The offset (requireOffset). */
    public float offsetValue() {
        return offset.value;
    }

    /** Compose's MutableFloatState: a float that is read and set. */
    public static final class Value {
        public float value;

        public Value() {
        }

        public Value(float value) {
            this.value = value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float floatValue() {
            return value;
        }
    }
}
