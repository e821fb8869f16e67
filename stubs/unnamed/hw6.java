// Stand-in for Compose's default path fill type (non-zero) under an obfuscated name.
package unnamed;

public final class hw6 {
    public static final int a = 0;
}
