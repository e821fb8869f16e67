// Stand-in for kotlin.time's Instant under a renamed name: holds the real instant.
package unnamed;

import kotlin.time.Instant;

public class Instant2 {
    public final Instant instant;

    public Instant2(Instant instant) {
        this.instant = instant;
    }
}
