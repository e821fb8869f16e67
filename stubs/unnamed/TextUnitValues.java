// Stand-in for Compose's TextUnit packing under a renamed name: a text unit is one long, its type
// in bits 32 to 39 (0 unspecified, 1 sp, 2 em) and its value as float bits in the low 32.
package unnamed;

public final class TextUnitValues {
    private TextUnitValues() {
    }

    public static long rawType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float rawValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
