// Stand-in for coil's animated-transformation key under an obfuscated name (none set).
package unnamed;

public final class mj6 {
    public static final hh1 h0 = new hh1(null);

    private mj6() {
    }
}
