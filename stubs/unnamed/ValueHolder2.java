// Stand-in for Compose's MutableState under a renamed name; StateHolder holds the value, and the runtime makes y24, the last of the chain.
package unnamed;

public class ValueHolder2 extends ValueHolder {
    public ValueHolder2(Object initial) {
        super(initial);
    }
}
