// Stand-in for a ComposeUiNode property setter (a Function2) under an obfuscated name, handing on to a NodeSetter.
package unnamed;

public final class xy0 implements NodeSetter {
    private final NodeSetter setter;

    public xy0(NodeSetter setter) {
        this.setter = setter;
    }

    @Override
    public void set(UiNode node, Object value) {
        setter.set(node, value);
    }
}
