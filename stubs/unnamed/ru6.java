// Stand-in for media3's Util.msToUs under an obfuscated name.
package unnamed;

public final class ru6 {
    /** C.TIME_UNSET and C.TIME_END_OF_SOURCE pass unchanged. */
    public static long E(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
