// Stand-in for Compose's Modifier companion (the empty modifier) under a renamed name.
package unnamed;

public final class DefaultModifier {
    public static final ContinuationSink m = new ContinuationSink(null, "");

    private DefaultModifier() {
    }
}
