// Stand-in for okio's Source under an obfuscated name: holds the real source.
package unnamed;

import okio.Source;

public final class mu2 {
    public final Source source;

    public mu2(Source source) {
        this.source = source;
    }
}
