// Stand-in for a source whose value a lambda computes on demand.
package unnamed;

public interface ComputedSource {
    Object compute();
}
