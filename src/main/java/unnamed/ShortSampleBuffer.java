package unnamed;

import java.util.Arrays;

public final class ShortSampleBuffer extends SampleBuffer {
    public short[] samples;
    public int size;

    /**
     * Returns a copy holding only the first size samples.
     */
    @Override
    public final Object toArray() {
        short[] sArr = this.samples;
        int i = this.size;
        short[] copyOf = Arrays.copyOf(sArr, i);
        copyOf.getClass();
        return copyOf;
    }

    /**
     * Grows to the larger of the requested size and double the length: length 8 and request 10
     * gives 16, request 40 gives 40.
     */
    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.samples;
        if (sArr.length < i) {
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }

            short[] copyOf = Arrays.copyOf(sArr, i);
            copyOf.getClass();
            this.samples = copyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
