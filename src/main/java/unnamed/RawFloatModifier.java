/*
 * Modifier node that keeps a kind code and, when built, sets its measured size from two ints
 * packed into one long.
 */
package unnamed;

public final class RawFloatModifier extends ModifierNodeBase {
    public final int kind;

    /**
     * Every kind packs the same way. Masking i1 with 0xffffffffL keeps a negative height from
     * sign-extending over the width half, so i = 3, i1 = 5 gives 0x0000000300000005.
     */
    public RawFloatModifier(int i, int i1, int i2) {
        super();
        kind = i2;
        // width in the high 32 bits, height in the low 32 bits
        switch (i2) {
            case 1:
                setMeasuredSize(i1 & 0xffffffffL | (long) i << 32);
                return;
            case 2:
                setMeasuredSize(i1 & 0xffffffffL | (long) i << 32);
                return;
            default:
                setMeasuredSize(i1 & 0xffffffffL | (long) i << 32);
                return;
        }
    }

    private final void applyFrame(long j, float f, Callback callback) {
    }

    private final void applyCache(long j, float f, Callback callback) {
    }

    private final void applyClip(long j, float f, Callback callback) {
    }

    @Override
    public final int getMaxIntrinsicSize(Measure measure) {
        int maxIntrinsicSize = Integer.MIN_VALUE;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
        }
        return maxIntrinsicSize;
    }

    @Override
    public final void placeAt(long j, float f, Callback callback) {
        int kind = this.kind;
    }
}
