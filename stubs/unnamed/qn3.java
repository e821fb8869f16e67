// Stand-in for Compose's Snapshot companion under its obfuscated name. The Compose stand-in keeps no
// per-thread snapshot (reads are noted by the composing host), so there is none to make current. O is a context's frame clock.
package unnamed;

public final class qn3 {
    private qn3() {
    }

    /** The current thread's snapshot: none in this stand-in. */
    public static kz5 N() {
        return null;
    }

    /** makeCurrentNonObservable: the snapshot stays current. */
    public static kz5 V(kz5 snapshot) {
        return snapshot;
    }

    /** restoreNonObservable: nothing was replaced, so nothing is restored. */
    public static void Z(kz5 previous, kz5 nonObservable, jb2 readObserver) {
    }

    public static FrameClock O(t91 context) {
        return new FrameClock();
    }
}
