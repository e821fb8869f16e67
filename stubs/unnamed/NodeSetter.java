// Stand-in for a ComposeUiNode property setter.
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
