// Stand-in for Compose's Alignment.Vertical under an obfuscated name.
package unnamed;

public final class p10 {
}
