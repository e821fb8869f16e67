// Stand-in for Compose's State under an obfuscated name: a value that can be read.
package unnamed;

public interface m36 {
    Object getValue();
}
