// Stand-in for an animation's progress read as a fraction: one chain with ProgressSource.
package unnamed;

public interface Progress extends ProgressSource {
    default float fraction() {
        return progress();
    }
}
