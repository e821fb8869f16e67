package unnamed;

public class HostPort implements SessionKey {
    public final String host;
    public final int port;
    /** https://host:port/, whose text (url.i) keys the certificate bindings. */
    public final ao2 url;

    public HostPort(String hostname, int port) {
        String hostnames = Hostnames.normalize(hostname);
        if (hostnames == null) {
            ErrorReporter.report("unexpected hostname: ".concat(hostname));
            // Throwing null raises NullPointerException after the report.
            throw null;
        }
        this.host = hostnames;
        // -1 means no port given and becomes 443. Any other port must lie in 1..65535.
        if (port == -1) {
            port = 443;
        } else if (1 > port || port >= 65536) {
            ErrorReporter.report(StringExtensions.format(port, "unexpected port: "));
            throw null;
        }
        this.port = port;
        this.url = new ao2(new okhttp3.HttpUrl.Builder().scheme("https").host(hostnames).port(port).build());
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HostPort) && Objects2.equal(((HostPort) obj).host, this.host) && ((HostPort) obj).port == this.port;
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode() * 31 + this.port;
    }

    @Override
    public final String toString() {
        // 443 is omitted, so a port of -1 and a port of 443 print the same.
        if (this.port == 443) {
            return this.host;
        }
        return this.host + ":" + this.port;
    }
}
