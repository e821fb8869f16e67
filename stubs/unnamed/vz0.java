// Stand-in for Composer.Companion under an obfuscated name: a is Composer.Empty, the value an unfilled slot reads as.
package unnamed;

public final class vz0 {
    public static final zh a = (zh) ComposeSentinels.EMPTY;
}
