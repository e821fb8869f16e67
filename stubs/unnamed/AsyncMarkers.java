// Stand-in for kotlinx.coroutines' internal symbols under a renamed name: NO_RESULT marks an
// AsyncResult's claim as held with no value yet (compared by identity; its code is not read).
package unnamed;

public final class AsyncMarkers {
    public static final Marker NO_RESULT = new Marker(0);

    private AsyncMarkers() {
    }
}
