// Stand-in for okhttp3.HttpUrl.Builder: parses through the real HttpUrl; builds ao2, the obfuscated name that zn2's callers read.
package unnamed;

import okhttp3.HttpUrl;

public class UrlBuilder {
    public HttpUrl url;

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
        return new ao2(url);
    }
}
