// Stand-in for okhttp3.HttpUrl: holds the real parsed URL.
package unnamed;

import okhttp3.HttpUrl;

public final class ActionSink {
    public final HttpUrl url;

    public ActionSink(HttpUrl url) {
        this.url = url;
    }

    public boolean isSecure() {
        return url.isHttps();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
