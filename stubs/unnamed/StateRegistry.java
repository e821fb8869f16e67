// Stand-in for Compose's SaveableStateRegistry under a renamed name: value providers by key.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public class StateRegistry {
    final Map<String, List<Function0<Object>>> providers = new LinkedHashMap<>();

    public RegistryEntry register(String key, Function0<Object> provider) {
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return new RegistryEntryImpl(this, key, provider);
    }

}
