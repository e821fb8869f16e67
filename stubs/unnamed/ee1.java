// Stand-in for kotlin.time's Instant under another obfuscated name: an Instant2, which holds the real instant.
package unnamed;

import kotlin.time.Instant;

public final class ee1 extends Instant2 {
    public ee1(Instant instant) {
        super(instant);
    }
}
