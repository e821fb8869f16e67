// Stand-in for okhttp's host canonicalization (okhttp3.internal toCanonicalHost).
package unnamed;

import okhttp3.internal._HostnamesCommonKt;

public final class Hostnames {
    private Hostnames() {
    }

    /** The canonical form of a host name or IP literal, or null when it is not a valid host. */
    public static String normalize(String host) {
        return _HostnamesCommonKt.toCanonicalHost(host);
    }

    /** normalize under okhttp's name. */
    public static String toCanonicalHost(String host) {
        return normalize(host);
    }
}
