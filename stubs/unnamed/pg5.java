// Stand-in for Compose's ScrollState under an obfuscated name (b57.F remembers one): its offset,
// which stays 0 (nothing scrolls here).
package unnamed;

public final class pg5 {
    public int value;
}
