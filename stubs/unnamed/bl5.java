// Stand-in for Compose's SemanticsNode under an obfuscated name: f is its id, c its layout node.
package unnamed;

public class bl5 {
    public final int f;
    public kc3 c;

    public bl5(int f) {
        this.f = f;
    }
}
