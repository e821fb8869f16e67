// Stand-in for Compose's Modifier (the companion, the empty modifier) under an obfuscated name.
package unnamed;

public final class dz3 extends UiModifier {
    public static final dz3 m = new dz3();

    private dz3() {
        super(null, "");
    }
}
