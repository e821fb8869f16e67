// Stand-in for Compose's text field selection state under the name SelectionManager: whether the
// handles show, and which one is dragged.
package unnamed;

public class SelectionManager {
    public boolean cursorShown;
    public boolean visible;
    public SelectionHandle handleSide = SelectionHandle.None;

    public void showCursor(boolean shown) {
        cursorShown = shown;
        visible = shown;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHandleSide(SelectionHandle side) {
        handleSide = side;
    }
}
