// Stand-in for Compose's SnapshotStateObserver under a renamed name: only the depth of the derived
// states it is reading, which CounterHandle counts (the stand-in observes no snapshots).
package unnamed;

public class SnapshotObserverHost {
    public int derivedDepth;
}
