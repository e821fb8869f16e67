// Stand-in for Compose's Saver under a renamed name: what of a value is saved.
package unnamed;

public interface ValueSaver {
    Object save(Object value);
}
