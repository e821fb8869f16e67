// Stand-in for the entry that Compose's SaveableStateRegistry hands out: unregisters its provider.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class RegistryEntryImpl implements RegistryEntry {
    private final StateRegistry registry;
    private final String key;
    private final Function0<Object> provider;

    RegistryEntryImpl(StateRegistry registry, String key, Function0<Object> provider) {
        this.registry = registry;
        this.key = key;
        this.provider = provider;
    }

    @Override
    public void unregister() {
        List<Function0<Object>> list = registry.providers.get(key);
        if (list != null) {
            list.remove(provider);
            if (list.isEmpty()) {
                registry.providers.remove(key);
            }
        }
    }
}
