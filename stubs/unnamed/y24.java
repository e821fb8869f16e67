// Stand-in for Compose's MutableState under an obfuscated name; StateHolder holds it, and the runtime makes it.
package unnamed;

public class y24 extends ei4 implements ObservableValue {
    public y24(Object initial) {
        super(initial);
    }
}
