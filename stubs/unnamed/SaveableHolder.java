// Stand-in for Compose's rememberSaveable holder under a renamed name: the value a registry saves
// under its key, registered while the holder is remembered.
package unnamed;

public class SaveableHolder {
    public StateRegistry registry;
    public String key;
    public ValueSaver saver;
    public Object value;
    public Object[] inputs;
    public RegistryEntry entry;

    /** Registers the value's provider under the key, when there is a registry. */
    public void register() {
        if (registry != null && key != null) {
            entry = registry.register(key, () -> saver == null ? value : saver.save(value));
        }
    }
}
