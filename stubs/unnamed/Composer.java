// Stand-in for the Compose runtime's Composer under a renamed name: ComposeRuntime holds the members,
// sc2 (what the host creates) is one. Adds the calls made under this name.
package unnamed;

import java.util.Objects;

public class Composer extends ComposeRuntime {
    /** The key hash given to a node; nodes here keep none. */
    public long compositeKeyHash;

    public Composer(ComposeHostView host) {
        super(host);
    }

    /** Whether the value differs from the one this slot held on the last run (by equals). */
    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    /** startReplaceGroup under its older name. */
    public void startReplaceableGroup(int key) {
        startReplaceGroup(key);
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return currentCompositionLocalMap();
    }

    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposeSentinels.EMPTY || !Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public LocalValues currentLocals() {
        return currentCompositionLocalMap();
    }

    /** The value provided for the composition local, or its default. */
    public Object consume(CompositionKey key) {
        LocalValues locals = currentLocals();
        return locals.containsKey(key) ? locals.get(key) : key.defaultValue;
    }

    /** Closes the node that startReusableNode and createNode (or useNode) opened. */
    public void endNode(boolean node) {
        endGroup(true);
    }
}
