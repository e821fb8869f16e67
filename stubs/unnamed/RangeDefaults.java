// Stand-in for Compose's TextRange companion under the name RangeDefaults.
package unnamed;

public final class RangeDefaults {
    public static final int START = 0;
}
