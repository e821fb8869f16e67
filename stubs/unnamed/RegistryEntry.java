// Stand-in for Compose's SaveableStateRegistry.Entry under a renamed name.
package unnamed;

public interface RegistryEntry {
    void unregister();
}
