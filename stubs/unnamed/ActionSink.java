// Stand-in for okhttp3.HttpUrl: holds the real parsed URL; d, e and i are its host, port and text, f is isHttps (ao2's names).
package unnamed;

import okhttp3.HttpUrl;

public class ActionSink {
    public final HttpUrl url;
    public final String d;
    public final int e;
    public final String i;

    public ActionSink(HttpUrl url) {
        this.url = url;
        this.d = url.host();
        this.e = url.port();
        this.i = url.toString();
    }

    public boolean isSecure() {
        return url.isHttps();
    }

    public boolean f() {
        return isSecure();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
