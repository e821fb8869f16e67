// Stand-in for a Compose owner under a renamed name (other first-commit files cast a node's owner to
// it); ThemedLabelContent reads a title and body from it.
package unnamed;

public class LayoutOwner {
    public String title;
    public String body;

    /** The owner's focus: its active target. */
    public final FocusOwnerImpl focusOwner = new FocusOwnerImpl();

    public Object getFocusOwner() {
        return focusOwner;
    }
}
