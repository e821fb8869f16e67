// Stand-in for Compose's Modifier companion under an obfuscated name: the empty modifier.
package unnamed;

public final class x3 {
    public static final gz3 a = ModifierRoot.EMPTY;
}
