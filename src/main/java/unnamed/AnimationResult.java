/*
 * Holds how an animation finished: the state it ended in and the reason it ended. toString lists
 * the reason first.
 */
package unnamed;

public final class AnimationResult {
    public final AnimationState endState;
    public final AnimationEndReason endReason;

    public AnimationResult(AnimationState state, AnimationEndReason reason) {
        this.endState = state;
        this.endReason = reason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ")";
    }
}
