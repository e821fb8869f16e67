// Stand-in for Compose's Placeable under a renamed name: its measured size (width in the high 32
// bits, height in the low), placed at a position; no pixels are measured here.
package unnamed;

public abstract class ModifierNodeBase {
    public long measuredSize;

    public void setMeasuredSize(long size) {
        this.measuredSize = size;
    }

    public abstract int getMaxIntrinsicSize(Measure measure);

    public abstract void placeAt(long position, float zIndex, Callback layerBlock);
}
