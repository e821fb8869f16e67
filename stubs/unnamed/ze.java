// Stand-in for Compose's Android composition locals under an obfuscated name: a the configuration, b the Context.
package unnamed;

public final class ze {
    public static final n11 a = new n11();
    public static final n11 b = new n11();
}
