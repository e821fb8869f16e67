// Stand-in for a scope's state under a renamed name: whether its content shows.
package unnamed;

public class ScopeState {
    public boolean visible = true;
}
