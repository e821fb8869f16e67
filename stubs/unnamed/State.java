// Stand-in for Compose's State (a value read by a composition); StateHolder holds the value, and the runtime makes y24, the last of the chain.
package unnamed;

public class State extends StateHolder {
    public State(Object initial) {
        super(initial);
    }
}
