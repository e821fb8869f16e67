// The app theme's status colours under the name StatusColors: ARGB values.
package unnamed;

public final class StatusColors {
    public static final long positive = 0xFF2E7D32L;
    public static final long negative = 0xFFC62828L;
}
