// Stand-in for Compose's RoundedCornerShape(dp) under an obfuscated name.
package unnamed;

public final class cd5 {
    public static Object b(float radius) {
        return "rounded";
    }

    /** CircleShape. */
    public static final bd5 a = new bd5("circle");
}
