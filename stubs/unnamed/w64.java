// Stand-in for coil's animated transformation's post-processor under an obfuscated name; this
// stand-in has no animated transformations, so it is never asked for one.
package unnamed;

public final class w64 {
    private w64() {
    }

    public static void a() {
        throw new UnsupportedOperationException("No animated transformations");
    }
}
