// Stand-in for Compose's FocusOwnerImpl: the root focus target and the active one.
package unnamed;

public class FocusOwnerState {
    public final FocusTarget root = new FocusTarget();
    public FocusTarget active;

    public FocusTarget activeTarget() {
        return active;
    }

    public void releaseFocus() {
        active = null;
        root.state = FocusStatus.Inactive;
    }
}
