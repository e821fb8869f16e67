// Stand-in for Compose's Layout emission (a layout node in a group of its own), for the composables
// that this stand-in writes: open emits the node, and endGroup(true) closes it. prepare is Compose's
// extractMovableContentAtCurrent: the movable content at the writer's group, taken out as its state.
package unnamed;

public final class Layouts {
    public static void open(ComposeRuntime composer, int key, UiModifier modifier) {
        composer.startReplaceGroup(key);
        composer.createNode(NodeFactory.CONSTRUCTOR);
        if (modifier != null) {
            NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, modifier);
        }
    }

    public static Object prepare(Object composition, Size reference, Placeable slots, Object applier) {
        return slots.extractCurrentGroup();
    }
}
