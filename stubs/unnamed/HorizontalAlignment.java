// Stand-in for Compose's Alignment.Horizontal.
package unnamed;

public final class HorizontalAlignment {
    /** The x of a child [size] wide in [space], at the start edge. */
    public int align(int size, int space, ReadingDirection layoutDirection) {
        return layoutDirection == ReadingDirection.Rtl ? space - size : 0;
    }
}
