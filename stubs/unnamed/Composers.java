// Stand-in for Composer.Companion under a renamed name: EMPTY is the value an unfilled slot reads as.
package unnamed;

public final class Composers {
    public static final EmptySentinel EMPTY = (EmptySentinel) ComposeSentinels.EMPTY;
}
