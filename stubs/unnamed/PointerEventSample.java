// Stand-in for Compose's PointerInputChange under the name PointerEventSample: when it happened.
package unnamed;

public final class PointerEventSample {
    public final long timestamp;

    public PointerEventSample(long timestamp) {
        this.timestamp = timestamp;
    }
}
