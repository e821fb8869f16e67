// Stand-in for a Compose node holding a requester that a lambda asks.
package unnamed;

public final class RequestHost {
    /** Asked by request(). */
    public interface Requester {
        void request();
    }

    public final Requester requester;

    public RequestHost(Requester requester) {
        this.requester = requester;
    }
}
