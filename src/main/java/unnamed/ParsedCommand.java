package unnamed;

/**
 * Base of the parsed commands; also holds the linear interpolation its lambdas use.
 */
public abstract class ParsedCommand {
    /** start + (stop - start) * fraction. */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
