// Stand-in for Compose's TextUnitType equality under a renamed name: two packed types are the same
// when their values are.
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean isSame(long type, long other) {
        return type == other;
    }
}
