// Stand-in for Compose's Color companion under the name BasicColors: ARGB values.
package unnamed;

public final class BasicColors {
    public static final long BLACK = 0xFF000000L;
}
