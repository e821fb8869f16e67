// Stand-in for Compose's Dp (a value class over a float) under an obfuscated name: m its value, a
// compares two values, b tells two values equal (NaN equal to NaN, as the value class compares).
package unnamed;

public final class eq1 implements Comparable<eq1> {
    public final float m;

    public eq1(float m) {
        this.m = m;
    }

    public static int a(float first, float second) {
        return Float.compare(first, second);
    }

    public static boolean b(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    @Override
    public int compareTo(eq1 other) {
        return Float.compare(m, other.m);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof eq1 && Float.compare(m, ((eq1) other).m) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(m);
    }

    @Override
    public String toString() {
        return m + ".dp";
    }
}
