// Stand-in for coil's Decoder under an obfuscated name: one decode of one image, with its options.
package unnamed;

public interface pf1 {
}
