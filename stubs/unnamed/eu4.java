// Stand-in for coil's Precision under an obfuscated name: EXACT also scales an image up to the size.
package unnamed;

public enum eu4 {
    EXACT, INEXACT
}
