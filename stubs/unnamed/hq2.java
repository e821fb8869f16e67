// Stand-in for coil's options keys under an obfuscated name: b, the largest bitmap size (none set:
// ORIGINAL).
package unnamed;

public final class hq2 {
    public static final hh1 b = new hh1(jv5.ORIGINAL);

    private hq2() {
    }
}
