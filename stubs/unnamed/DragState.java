// Stand-in for Compose's draggable state under a renamed name: its offset in pixels.
package unnamed;

public class DragState {
    public float offset;
}
