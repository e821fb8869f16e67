// Stand-in for Compose's mutableStateOf under an obfuscated name.
package unnamed;

public final class xn3 {
    public static ei4 U(Object initial) {
        return new y24(initial);
    }
}
