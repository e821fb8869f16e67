// Stand-in for a handle on a request.
package unnamed;

public final class RequestHandle {
    public final RequestSpec spec;

    public RequestHandle(RequestSpec spec) {
        this.spec = spec;
    }
}
