// Stand-in for Compose's change-list Operation under a renamed name: how many int and object
// arguments it reads, and its step on the slot table's writer with the applier. A subclass writes
// the step as render, apply or execute; each hands on to the next (render to apply to execute to
// render), so it overrides one. execute's types are the others' subtypes (InterpreterMachine a
// Canvas2, ModuleData a Paint2 …), the ones a change list would create. The Compose stand-in
// composes straight into its node tree with no change list, so nothing runs these.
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
        execute((InterpreterMachine) arguments, (ModuleData) applier, (SlotEditor) slots, (RememberTracker) remembered,
            (OperationContext) context);
    }

    public void execute(InterpreterMachine arguments, ModuleData applier, SlotEditor slots, RememberTracker remembered,
        OperationContext context) {
        render(arguments, applier, slots, remembered, context);
    }

    /** The slot anchor that the operation works at, where it has one. */
    public SlotAnchor getOperand(InterpreterMachine arguments) {
        return null;
    }
}
