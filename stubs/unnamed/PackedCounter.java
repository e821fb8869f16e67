// Stand-in for a Compose atomic counter under a renamed name: an AtomicInteger whose bits 27-30 hold a tag.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class PackedCounter extends AtomicInteger {
    public PackedCounter(int value) {
        super(value);
    }
}
