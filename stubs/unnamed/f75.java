// Stand-in for coil's decode result holder under an obfuscated name: m, whether the image was
// decoded smaller than its source.
package unnamed;

public final class f75 {
    public boolean m;
}
