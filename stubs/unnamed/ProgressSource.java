// Stand-in for an animation's progress source, from 0.0 to 1.0.
package unnamed;

public interface ProgressSource {
    float progress();

    /** As an animation's anchors (ProgressCoroutine's): the position of a value, NaN when it is none of them. */
    default float positionOf(Object value) {
        return Float.NaN;
    }
}
