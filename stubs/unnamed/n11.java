// Stand-in for Compose's CompositionLocal under an obfuscated name: a key for a value given by the tree.
package unnamed;

public final class n11 {
}
