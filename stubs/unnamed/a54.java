// Stand-in for androidx.navigation3's NavKey under an obfuscated name; NavKey extends it.
package unnamed;

public interface a54 {
}
