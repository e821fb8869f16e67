package unnamed;

public interface DefaultValues {
    /**
     * Same instance as Logger2.DEFAULT.
     */
    public static final Logger2 defaultValue = Logger2.DEFAULT;
}
