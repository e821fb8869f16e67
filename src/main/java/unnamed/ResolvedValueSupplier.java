/*
 * Computes values from a ValueCalculator's anchor state, with kind choosing which: the settled
 * value, the progress fraction between two anchors, the anchor layout itself, or a CacheEntry
 * pairing that layout with the derivedAnchors value. Each get reads the calculator's state afresh
 * and caches nothing.
 */
package unnamed;

public final class ResolvedValueSupplier implements ValueSupplier2 {

    public final ValueCalculator calculator;

    public final int kind;

    public ResolvedValueSupplier(ValueCalculator anchoredDraggableState, int i) {
        this.kind = i;
        this.calculator = anchoredDraggableState;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Object value = this.calculator.anchorsState.getValue();
                // With no value in anchorsState, it is derived from the offset: a NaN offset, a
                // NaN position for currentValue, or an offset already at that position all give
                // currentValue; otherwise the anchor at the offset is used, falling back to
                // currentValue when there is none.
                if (value == null) {
                    float currentOffset = this.calculator.offset.floatValue();
                    ValueHolder current = this.calculator.currentValue;
                    if (!Float.isNaN(currentOffset)) {
                        float currentPosition = this.calculator.layoutAnchors().positionOf(current.getValue());
                        if (!Float.isNaN(currentPosition) && currentOffset != currentPosition) {
                            value = this.calculator.layoutAnchors().anchorAt(currentOffset);
                            if (value == null) {
                                value = current.getValue();
                            }
                        } else {
                            value = current.getValue();
                        }
                    } else {
                        value = current.getValue();
                    }
                }
                return value;
            case 1:
                float c = this.calculator.layoutAnchors().positionOf(this.calculator.pendingValue.getValue());
                // f is the signed distance from the pendingValue position to the derivedAnchors
                // position, so the fraction also works downward: start 100, target 0, offset 75
                // gives (75 - 100) / -100 = 0.25.
                float f = this.calculator.layoutAnchors().positionOf(this.calculator.derivedAnchors.getValue()) - c;
                float abs = Math.abs(f);
                float progress;
                // fraction of the way between the two anchor positions, snapped to 0 and 1 at the ends
                if (!Float.isNaN(abs) && abs > 1.0E-6f) {
                    progress = (this.calculator.offsetValue() - c) / f;
                    // Results below the threshold, negatives included, become 0, and results above
                    // 0.999999 become 1, so the value stays within 0 to 1.
                    if (progress < 1.0E-6f) {
                        progress = 0.0f;
                    } else if (progress > 0.999999f) {
                        progress = 1.0f;
                    }
                } else {
                    // A zero or NaN distance leaves nothing to travel and is reported as full
                    // progress.
                    progress = 1.0f;
                }
                return Float.valueOf(progress);
            case 2:
                return this.calculator.layoutAnchors();
            default:
                // Reached by any kind other than 0, 1 or 2.
                Key layoutAnchors = this.calculator.layoutAnchors();
                return new CacheEntry(layoutAnchors, this.calculator.derivedAnchors.getValue());
        }
    }
}
