// Stand-in for Compose's SemanticsNode under an obfuscated name: f is its id.
package unnamed;

public class bl5 {
    public final int f;

    public bl5(int f) {
        this.f = f;
    }
}
