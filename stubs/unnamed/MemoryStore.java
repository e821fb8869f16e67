// Stand-in for a Compose icons holder built lazily: the memory icon, whose paths this stand-in
// doesn't have (a named, empty icon).
package unnamed;

import java.util.List;

import kotlin.LazyKt;

public final class MemoryStore {
    public static final kotlin.Lazy state = LazyKt.lazy(() -> new qq2("MemoryStore.state", false, List.of()));
}
