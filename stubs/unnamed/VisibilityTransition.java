// Stand-in for Compose animation's visibility transition: its transition state (where it is) and
// target state (a state holding where it goes). LambdaAction names it StateHolder, the Compose
// stand-in's MutableState, so its one line says VisibilityTransition.
package unnamed;

public final class VisibilityTransition {
    public TransitionState transitionState;
    public StateHolder targetState;

    /** Compose's transition state: the state it is in now. */
    public interface TransitionState {
        Object getCurrentState();
    }
}
