// Stand-in for Material's Typography under an obfuscated name; TypeScale holds it. Its styles:
// j titleMedium, h titleSmall, k bodyMedium, l bodySmall, o labelSmall.
package unnamed;

public class sr6 extends TypeScale {
    public final qi6 h = new qi6();
    public final qi6 j = new qi6();
    public final qi6 k = new qi6();
    public final qi6 l = new qi6();
    public final qi6 o = new qi6();
}
