// Stand-in for a library object under an obfuscated name that gives a key for itself.
package unnamed;

public interface qx2 {
    Object G();
}
