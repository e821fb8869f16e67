// Stand-in for Compose's MutableState under an obfuscated name; StateHolder holds it.
package unnamed;

public class ei4 extends StateHolder {
    public ei4(Object initial) {
        super(initial);
    }
}
