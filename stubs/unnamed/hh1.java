// Stand-in for coil's Extras.Key under an obfuscated name: an option's key and its default.
package unnamed;

public final class hh1 {
    public final Object defaultValue;

    public hh1(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
