// Stand-in for a path-building helper under an obfuscated name: a new path from a point, and a line;
// also Kotlin's string concatenation (m).
package unnamed;

public final class m22 {
    public static dj2 d(float x1, float y1, float x2, float y2) {
        dj2 path = gy0.e(x1, y1);
        path.s(x2, y2);
        return path;
    }

    public static String m(String prefix, Object value) {
        return prefix + value;
    }
}
