// Stand-in for coil-gif's extras keys of an animated image request.
package unnamed;

public final class ScrollParams {
    /** -1 repeats forever. */
    public static final Key3 REPEAT_COUNT = new Key3(-1);
    public static final Key3 START_CALLBACK = new Key3(null);
    public static final Key3 END_CALLBACK = new Key3(null);
    public static final Key3 TRANSFORMATION = new Key3(null);
}
