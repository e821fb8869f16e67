// Stand-in for a Compose controller that shows or hides its content.
package unnamed;

public interface VisibilityController {
    void setVisible(boolean visible);
}
