// Stand-in for okhttp3.HttpUrl: holds the real parsed URL; d, e and i are its host, port and text (also
// under those names), f is isHttps (ao2's names); equal when the URLs are.
package unnamed;

import okhttp3.HttpUrl;

public class ActionSink {
    public final HttpUrl url;
    public final String d;
    public final int e;
    public final String i;
    public final String host;
    public final int port;
    public final String text;

    public ActionSink(HttpUrl url) {
        this.url = url;
        this.d = url.host();
        this.e = url.port();
        this.i = url.toString();
        this.host = d;
        this.port = e;
        this.text = i;
    }

    public boolean isSecure() {
        return url.isHttps();
    }

    public boolean f() {
        return isSecure();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionSink && ((ActionSink) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
