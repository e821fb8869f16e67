// Stand-in for Compose's Density with a drag's animation under a renamed name: pixels, ticks
// (an Offset's packed long) and distances convert one to one here, and an animation runs to its end.
package unnamed;

public class Converter {
    public Object spec;

    public float toPixels(float value) {
        return value;
    }

    public long toTicks(float value) {
        return Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    public float toDistance(Object ticks) {
        return Float.intBitsToFloat((int) ((Long) ticks).longValue());
    }

    public Object animateTo(Object spec, long ticks, int flags) {
        return ticks;
    }
}
