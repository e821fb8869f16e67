// Stand-in for a Compose icons holder under an obfuscated name: an icon field built on first use.
package unnamed;

public final class vo3 {
    public static qq2 b;
}
