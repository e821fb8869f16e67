// Stand-in for Compose's Clipboard under an obfuscated name.
package unnamed;

public interface ns0 {
}
