// Stand-in for Compose's snapshot id set under a renamed name: the ids of the snapshots that a
// snapshot sees as invalid. Only the empty set is named; the Compose stand-in keeps no snapshots.
package unnamed;

public final class IdSet {
    public static final IdSet EMPTY = new IdSet();

    private IdSet() {
    }
}
