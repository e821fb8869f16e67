// Stand-in for Compose's VisualTransformation under a renamed name: how a field's text is shown.
package unnamed;

public interface ComposeShape {
    String filter(String text);
}
