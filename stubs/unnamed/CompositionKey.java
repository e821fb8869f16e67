// Stand-in for Compose's CompositionLocal: a key of the composition locals, with its default value.
package unnamed;

public class CompositionKey {
    public final Object defaultValue;

    public CompositionKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
