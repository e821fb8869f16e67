package unnamed;

/**
 * Source backed by a registry holding a single keyed entry.
 */
public final class KeyedContentSource extends SessionEventMapper {
    public final EntryRegistry registry;

    /**
     * Stores the content under the given key. The registry is built once here and never replaced.
     */
    public KeyedContentSource(FourArgFunction content, Action keyProvider, int key) {
        EntryRegistry entries = new EntryRegistry();
        entries.put(key, new KeyedEntry(keyProvider, content));
        registry = entries;
    }

    @Override
    public final EntryRegistry getRegistry() {
        return registry;
    }
}
