// Stand-in for Compose's MutableState under an obfuscated name; StateHolder holds it.
package unnamed;

public class ei4 extends MutableState {
    public ei4(Object initial) {
        super(initial);
    }
}
