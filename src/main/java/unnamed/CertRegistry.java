package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The chosen client certificates by server id: each server's key chain alias, and a tag that
 * changes with each new choice. Read and written under its own lock.
 */
public final class CertRegistry {
    public final LazyValue aliases = new LazyMap();
    public final Map<String, String> certTags = new HashMap<>();

    /** The alias map, as a Lazy (the form its readers take it in). */
    private static final class LazyMap implements LazyValue {
        private final Map<String, String> map = new HashMap<>();

        @Override
        public Object getValue() {
            return map;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }
}
