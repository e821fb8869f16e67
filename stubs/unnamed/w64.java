// Stand-in for coil's animated transformation's post-processor under an obfuscated name; this
// stand-in has no animated transformations, so it is never asked for one. u is where media3's
// frame-time queue reports that its capacity overflowed; its caller rejects the frame itself.
package unnamed;

public final class w64 {
    private w64() {
    }

    public static void a() {
        throw new UnsupportedOperationException("No animated transformations");
    }

    public static void u() {
    }
}
