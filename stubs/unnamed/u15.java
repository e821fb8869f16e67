// Stand-in for Compose's ProvidableCompositionLocal under an obfuscated name: a local with the
// factory of its default value; a makes the value it provides.
package unnamed;

public abstract class u15 {
    public final hb2 defaultFactory;

    protected u15(hb2 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public abstract x15 a(Object value);
}
