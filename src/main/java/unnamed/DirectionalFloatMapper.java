package unnamed;

/**
 * Shifts the offset by the supplied width unless laid out right to left (or always when
 * reversed), then hands the result to the delegate.
 */
public final class DirectionalFloatMapper implements OffsetMapper {
    public final ValueSupplier2 widthProvider;
    public final ReadingDirection layoutDirection;
    public final boolean reversed;
    public final OffsetMapper delegate;

    public DirectionalFloatMapper(ValueSupplier2 widthProvider, ReadingDirection layoutDirection, boolean reversed, OffsetMapper delegate) {
        this.widthProvider = widthProvider;
        this.layoutDirection = layoutDirection;
        this.reversed = reversed;
        this.delegate = delegate;
    }

    @Override
    public final float mapOffset(float offset, float size, float containerSize) {
        // The width is truncated to an int before use, so 12.7 becomes 12.
        float width = ((Number) this.widthProvider.invoke()).intValue();
        boolean isRtl = this.layoutDirection == ReadingDirection.Rtl;
        boolean isReversed = this.reversed;
        // The container size always shrinks by the width, and only the offset shift depends on
        // direction. For offset 30, width 12 and container 100, left to right gives (18, size,
        // 88), while right to left, unreversed, gives (30, size, 88).
        return this.delegate.mapOffset((isReversed || !isRtl) ? offset - width : offset, size, containerSize - width);
    }
}
