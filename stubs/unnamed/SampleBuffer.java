// Stand-in for kotlinx.serialization's primitive array builder under a renamed name: a growable
// array that is copied out at its size.
package unnamed;

public abstract class SampleBuffer {
    public abstract Object toArray();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getSize();
}
