// Stand-in for okhttp3.HttpUrl under an obfuscated name; ActionSink holds its members.
package unnamed;

import okhttp3.HttpUrl;

public final class ao2 extends ActionSink {
    public ao2(HttpUrl url) {
        super(url);
    }
}
