package unnamed;

public abstract class DefaultFloats {
    /**
     * Copied from Objects2.defaultFloat when this class initializes.
     */
    public static final float defaultValue = Objects2.defaultFloat;
}
