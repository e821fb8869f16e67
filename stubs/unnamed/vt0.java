// Stand-in for Compose's Color.Black (ARGB in the high 32 bits) under an obfuscated name.
package unnamed;

public final class vt0 {
    public static final long b = 0xFF000000L << 32;
}
