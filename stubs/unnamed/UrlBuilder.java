// Stand-in for okhttp3.HttpUrl.Builder: parses through the real HttpUrl, or takes scheme, host and port
// through the real builder; builds ao2, the obfuscated name that zn2's callers read.
package unnamed;

import okhttp3.HttpUrl;

public class UrlBuilder {
    public HttpUrl url;
    private HttpUrl.Builder parts;

    private HttpUrl.Builder parts() {
        if (parts == null) {
            parts = new HttpUrl.Builder();
        }
        return parts;
    }

    public UrlBuilder scheme(String scheme) {
        parts().scheme(scheme);
        return this;
    }

    public UrlBuilder host(String host) {
        parts().host(host);
        return this;
    }

    public UrlBuilder port(int port) {
        parts().port(port);
        return this;
    }

    /** Parses input, resolved against base when one is given; throws IllegalArgumentException if invalid. */
    public UrlBuilder parse(ActionSink base, String input) {
        if (base != null) {
            HttpUrl resolved = base.url.resolve(input);
            if (resolved == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            url = resolved;
        } else {
            url = HttpUrl.get(input);
        }
        return this;
    }

    public ao2 build() {
        return new ao2(parts != null ? parts.build() : url);
    }
}
