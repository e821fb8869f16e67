// Stand-in for coil's Scale under an obfuscated name: FIT keeps the whole image inside the size,
// FILL covers it.
package unnamed;

public enum ff5 {
    FIT, FILL
}
