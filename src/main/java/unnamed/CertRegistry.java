package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The chosen client certificates by server id (a secure origin, https://host:port/), as the key
 * manager's alias choice (ComposeLambda 11) reads them: a view of the aliases' BindingStore, each
 * server's key chain alias ([aliases]), and its tag ([certTags], the store's token for the server,
 * which changes with each new choice).
 */
public final class CertRegistry {
    public final LazyValue aliases;
    public final Map<Object, Object> certTags;

    public CertRegistry(BindingStore store) {
        this.aliases = new LazyValue() {
            @Override
            public Object getValue() {
                return ((p36) store.bindingsState).getValue();
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        };
        this.certTags = new AbstractMap<Object, Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public Set<Entry<Object, Object>> entrySet() {
                return ((Map<Object, Object>) store.hostTokens).entrySet();
            }
        };
    }
}
