// Stand-in for Compose's SlotWriter under a renamed name (as a change-list operation reads it): its
// current parent group, whether a group holds a node and whether a group lies in the current parent;
// skipping to the current group's end and ending it (finish); taking the current group out as a
// movable content's state.
package unnamed;

public interface Placeable {
    int parent();

    boolean isNode(int group);

    boolean indexInParent(int group);

    void skipToGroupEnd();

    void finish();

    Object extractCurrentGroup();
}
