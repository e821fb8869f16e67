// Stand-in for Compose's AnimationEndReason: why an animation ended.
package unnamed;

public enum AnimationEndReason {
    BoundReached,
    Finished
}
