// Stand-in for Compose's measure scope under a renamed name: whether it measures a lookahead pass.
package unnamed;

public interface HostScope {
    boolean isLookingAhead();
}
