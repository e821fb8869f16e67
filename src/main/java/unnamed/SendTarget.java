/*
 * Pairs an ApiClient endpoint with a session. first holds the endpoint and second holds the
 * session.
 */
package unnamed;

import unnamed.ApiClient.Endpoint;

public final class SendTarget {
    public final Endpoint first;
    public final Session second;

    public SendTarget(Endpoint endpoint, Session session) {
        this.first = endpoint;
        this.second = session;
    }
}
