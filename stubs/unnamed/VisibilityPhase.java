// Stand-in for Compose animation's EnterExitState under a renamed name.
package unnamed;

public enum VisibilityPhase {
    PreEnter, Visible, PostExit
}
