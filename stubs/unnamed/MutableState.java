// Stand-in for Compose's MutableState; StateHolder holds the value, and the runtime makes y24, the last of the chain.
package unnamed;

public class MutableState<T> extends ValueHolder2 {
    public MutableState(Object initial) {
        super(initial);
    }
}
