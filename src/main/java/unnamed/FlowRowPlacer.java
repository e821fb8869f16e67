/*
 * Places the items of a flow layout row by row. Within a row, items advance along the main axis by
 * their slot size plus the item spacing; each item is aligned inside its slot according to the
 * alignment at its index. After each row, the cross position advances by that row's padding, the
 * row spacing and an optional per-row extra. Slot sizes and alignments are indexed by an item's
 * position within its row, so every row shares the same column slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlowRowPlacer implements ThreeArgFunction {
    /**
     * Number of rows processed; rows, rowOffsets, rowPadding and rowExtras (when present) need at
     * least this many entries.
     */
    public final int rowCount;
    public final float[] rowOffsets;
    public final ArrayList rows;
    public final List alignments;
    /**
     * Slot size per column index, and it must cover the longest row.
     */
    public final float[] itemSizes;
    public final float itemSpacing;
    public final float[] rowPadding;
    public final float rowSpacing;
    /**
     * Optional extra cross-axis gap per row; null means no extra.
     */
    public final float[] rowExtras;

    public FlowRowPlacer(int rowCount, float[] rowOffsets, ArrayList rows, List alignments,
                         float[] itemSizes, float itemSpacing, float[] rowPadding,
                         float rowSpacing, float[] rowExtras) {
        this.rowCount = rowCount;
        this.rowOffsets = rowOffsets;
        this.rows = rows;
        this.alignments = alignments;
        this.itemSizes = itemSizes;
        this.itemSpacing = itemSpacing;
        this.rowPadding = rowPadding;
        this.rowSpacing = rowSpacing;
        this.rowExtras = rowExtras;
    }

    @Override
    public final Object invoke(Object receiver, Object startX, Object crossStart) {
        ItemScope scope = (ItemScope) receiver;
        float mainStart = (Float) startX;
        float crossPosition = (Float) crossStart;
        scope.getClass();
        for (int row = 0; row < rowCount; row++) {
            // The row's cross position adds its fixed offset to the running position accumulated
            // from the earlier rows.
            float rowCross = rowOffsets[row] + crossPosition;
            ArrayList rows = this.rows;
            int size = ((List) rows.get(row)).size();
            float currentMain = mainStart;
            for (int index = 0; index < size; index++) {
                FlowItem item = (FlowItem) ((List) rows.get(row)).get(index);
                List alignments = this.alignments;
                ItemAlignment alignment;
                // A missing list, or no alignment at this index, falls back to CENTER.
                if (alignments == null || (alignment = (ItemAlignment) CollectionUtils.getOrNull(index, alignments)) == null) {
                    alignment = ItemAlignment.CENTER;
                }
                float alignedMain;
                // Ordinal 0 places the item at the slot start, ordinal 2 at the slot end. Example:
                // slot 100, item 60, start 10 gives 10 and 50 respectively.
                switch (alignment.ordinal()) {
                    case 0:
                        alignedMain = currentMain;
                        break;
                    case 1:
                        alignedMain = StringUtils2.alignCenter(itemSizes[index], item.size, 2.0F, currentMain);
                        break;
                    case 2:
                        alignedMain = itemSizes[index] + currentMain - item.size;
                        break;
                    default:
                        // An unknown ordinal aborts the whole placement, returning null, after
                        // rows before it have already been placed.
                        WhenErrors.noBranchMatched();
                        return null;
                }
                ThreeArgFunction content = item.content;
                Float mainPosition = alignedMain;
                PlacementHelpers.placeItem(rowCross, item.payload, content, scope, mainPosition);
                // The advance uses the slot size, not the item size, so alignment never shifts
                // later items.
                currentMain += itemSizes[index] + itemSpacing;
            }
            float rowStep = rowPadding[row] + rowSpacing;
            float[] rowExtrasArr = rowExtras;
            // Example: padding 40, spacing 8 and extra 4 move the next row 52 further along the
            // cross axis.
            crossPosition += rowStep + (rowExtrasArr != null ? rowExtrasArr[row] : 0.0F);
        }
        return UnitValue.INSTANCE;
    }
}
