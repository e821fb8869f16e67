// Stand-in for ComposeUiNode's companion under the name UiNodeFactory.
package unnamed;

public final class UiNodeFactory {
    public static final UiNodeFactory COMPANION = new UiNodeFactory();
}
