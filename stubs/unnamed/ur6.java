// Stand-in for Material's LocalTypography under an obfuscated name: LocalTypeScale's key.
package unnamed;

public final class ur6 {
    public static final j46 a = (j46) LocalTypeScale.KEY;
}
