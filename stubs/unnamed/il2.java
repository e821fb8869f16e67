// Stand-in for Compose's Shape under an obfuscated name; bd5 is one.
package unnamed;

public interface il2 {
}
