// Stand-in for Compose's CompositionLocal under the name ContextKey: j46's next link (CompositionKey holds it).
package unnamed;

public class ContextKey extends j46 {
    public ContextKey(Object defaultValue) {
        super(defaultValue);
    }
}
