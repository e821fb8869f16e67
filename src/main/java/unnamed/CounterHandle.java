/*
 * Raises and lowers a counter on one of two targets, chosen by kind: 0 uses a ComposeContext's
 * activeDerivedCount, and any other kind uses a SnapshotObserverHost's derivedDepth. Each onStart
 * needs a matching onDone, or the count stays raised.
 */
package unnamed;

public final class CounterHandle {
    public final int kind;
    public final Object target;

    public CounterHandle(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onDone() {
        switch (this.kind) {
            case 0:
                ((ComposeContext) this.target).activeDerivedCount--;
                return;
            default:
                ((SnapshotObserverHost) this.target).derivedDepth--;
                return;
        }
    }

    public final void onStart() {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) this.target;
                composer.activeDerivedCount++;
                return;
            default:
                ((SnapshotObserverHost) this.target).derivedDepth++;
                return;
        }
    }
}
