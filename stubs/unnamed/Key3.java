// Stand-in for coil's Extras.Key: identity key with a default value.
package unnamed;

public class Key3 {
    public final Object defaultValue;

    public Key3(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
