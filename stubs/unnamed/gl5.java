// Stand-in for Compose's SemanticsProperties under an obfuscated name: two keys with no value (Unit).
package unnamed;

public final class gl5 {
    public static final gl5 x = new gl5("x");
    public static final gl5 y = new gl5("y");

    public final String name;

    private gl5(String name) {
        this.name = name;
    }
}
