// Stand-in for coil's Extras.Key under another name: Key3 with its default value.
package unnamed;

public final class Holder extends Key3 {
    public Holder(Object defaultValue) {
        super(defaultValue);
    }
}
