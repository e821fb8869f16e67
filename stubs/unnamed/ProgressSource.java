// Stand-in for an animation's progress source, from 0.0 to 1.0.
package unnamed;

public interface ProgressSource {
    float progress();
}
