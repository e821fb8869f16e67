// Stand-in for Material's list item defaults under an obfuscated name: b the content padding.
package unnamed;

public final class b90 {
    public static final qf4 b = new qf4(16.0f, 24.0f);
}
