// Stand-in for Compose's change-list Operation under a renamed name: how many int and object
// arguments it reads, and its step on the slot table's writer with the applier. A subclass writes
// the step as render or apply; each hands on to the other, so it overrides one. The Compose
// stand-in composes straight into its node tree with no change list, so nothing runs these.
package unnamed;

public abstract class LayoutModifier {
    public final int ints;
    public final int objects;

    public LayoutModifier(int ints, int objects) {
        this.ints = ints;
        this.objects = objects;
    }

    /** Kotlin's constructor with defaults: bit 0 of the mask leaves no ints, bit 1 no objects. */
    public LayoutModifier(int ints, int objects, int defaults) {
        this((defaults & 1) != 0 ? 0 : ints, (defaults & 2) != 0 ? 0 : objects);
    }

    public void render(Canvas2 arguments, Paint2 applier, Placeable slots, Constraints remembered, Measurable context) {
        apply(arguments, applier, slots, remembered, context);
    }

    public void apply(Canvas2 arguments, Paint2 applier, Placeable slots, Constraints remembered, Measurable context) {
        render(arguments, applier, slots, remembered, context);
    }
}
