// Stand-in for Compose's CompositionLocal under an obfuscated name; CompositionKey holds it.
package unnamed;

public class j46 extends CompositionKey {
    public j46(Object defaultValue) {
        super(defaultValue);
    }
}
