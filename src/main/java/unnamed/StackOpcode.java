/*
 * Four slot-table operations share one LayoutModifier class; variant picks the one execute runs,
 * with operands read by position from the InterpreterMachine. Variant 0 builds a node, stores it
 * at an anchored group, inserts it top-down and descends into it. Variant 1 moves up and inserts
 * the anchor's node bottom-up. Variants 2 and 3 store a value in a slot of an anchored group or of
 * the current group and retire whatever that slot held.
 */
package unnamed;

public final class StackOpcode extends LayoutModifier {
    /**
     * Each constant declares one int operand and as many object operands as its variant reads: two
     * for variants 0 and 2, which each read an anchor and one more object, and one for variants 1
     * and 3.
     */
    public static final StackOpcode VARIANT_ZERO = new StackOpcode(1, 2, 0);
    public static final StackOpcode VARIANT_ONE = new StackOpcode(1, 1, 1);
    public static final StackOpcode VARIANT_TWO = new StackOpcode(1, 2, 2);
    public static final StackOpcode VARIANT_THREE = new StackOpcode(1, 1, 3);
    public final int variant;

    public StackOpcode(int intCount, int objectCount, int variant) {
        super(intCount, objectCount);
        this.variant = variant;
    }

    @Override
    public final void execute(InterpreterMachine interpreterMachine, ModuleData moduleData, SlotEditor slotEditor, RememberTracker rememberTracker, OperationContext operationContext) {
        switch (this.variant) {
            case 0: {
                Object node = ((NoArgFunction) interpreterMachine.getObject(0)).invoke();
                SlotAnchor anchor = (SlotAnchor) interpreterMachine.getObject(1);
                int index = interpreterMachine.getInt(0);
                // The node is recorded in the slot table before it is inserted at index; down then
                // makes it current, so the operations that follow act inside it.
                slotEditor.updateNode(slotEditor.anchorIndex(anchor), node);
                moduleData.insertTopDown(index, node);
                moduleData.down(node);
                return;
            }
            case 1: {
                SlotAnchor anchor = (SlotAnchor) interpreterMachine.getObject(0);
                int index = interpreterMachine.getInt(0);
                // up returns to the parent before the anchor's node is inserted bottom-up at
                // index.
                moduleData.up();
                moduleData.insertBottomUp(index, slotEditor.node(slotEditor.anchorIndex(anchor)));
                return;
            }
            case 2: {
                Object value = interpreterMachine.getObject(0);
                SlotAnchor anchor = (SlotAnchor) interpreterMachine.getObject(1);
                int slot = interpreterMachine.getInt(0);
                // A remembered value being stored is removed from the abandoning set and added to
                // the leaving list.
                if (value instanceof RememberHolder) {
                    RememberHolder holder = (RememberHolder) value;
                    ((ObjectSet) rememberTracker.abandoning).remove(holder);
                    ((ObjectList) rememberTracker.leaving).add(holder);
                }
                // set returns the slot's previous content; a displaced remembered value is
                // recorded as forgotten, and a displaced releasable node is released.
                Object previous = slotEditor.set(slotEditor.anchorIndex(anchor), value, slot);
                if (previous instanceof RememberHolder) {
                    rememberTracker.recordForget((RememberHolder) previous);
                } else if (previous instanceof ReleasableNode) {
                    ((ReleasableNode) previous).release();
                }
                return;
            }
            default: {
                Object value = interpreterMachine.getObject(0);
                int slot = interpreterMachine.getInt(0);
                if (value instanceof RememberHolder) {
                    RememberHolder holder = (RememberHolder) value;
                    ((ObjectSet) rememberTracker.abandoning).remove(holder);
                    ((ObjectList) rememberTracker.leaving).add(holder);
                }
                // Works like variant 2 but targets slotEditor.currentGroup, so no anchor operand
                // is read.
                Object previous = slotEditor.set(slotEditor.currentGroup, value, slot);
                if (previous instanceof RememberHolder) {
                    rememberTracker.recordForget((RememberHolder) previous);
                } else if (previous instanceof ReleasableNode) {
                    ((ReleasableNode) previous).release();
                }
                return;
            }
        }
    }

    @Override
    public SlotAnchor getOperand(InterpreterMachine interpreterMachine) {
        // Variant 0 keeps its anchor at object index 1 and variant 1 at index 0, matching where
        // execute reads it.
        switch (this.variant) {
            case 0:
                return (SlotAnchor) interpreterMachine.getObject(1);
            case 1:
                return (SlotAnchor) interpreterMachine.getObject(0);
            default:
                return super.getOperand(interpreterMachine);
        }
    }
}
