// Stand-in for kotlin.Unit under an obfuscated name: the one value of a call that returns nothing.
package unnamed;

public final class dt6 {
    public static final dt6 a = new dt6();

    private dt6() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
