// Stand-in for a library state object under an obfuscated name: its kind, as an int.
package unnamed;

public class gt4 {
    public final int a;

    public gt4(int a) {
        this.a = a;
    }
}
