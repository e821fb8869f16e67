// Stand-in for Composer.Companion: the value an unfilled slot reads as.
package unnamed;

public final class ComposeSentinels {
    public static final Sentinel EMPTY = new zh();
}
