// Stand-in for Compose's semantics property holder under an obfuscated name: its delegated properties.
package unnamed;

public final class hl5 {
    public static final e03[] a = new e03[0];
}
