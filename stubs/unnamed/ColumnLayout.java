// Stand-in for Compose's columnMeasurePolicy; also the program's column layout of a markdown table.
package unnamed;

import java.util.List;

public final class ColumnLayout {
    /** A markdown table's columns (MarkdownTable): their widths, and whether they overflow the width given (then it scrolls). */
    public final List widths;
    public final boolean shouldWrap;

    public ColumnLayout(List widths, boolean shouldWrap) {
        this.widths = widths;
        this.shouldWrap = shouldWrap;
    }

    public static ColumnPolicy measurePolicy(Object arrangement, HorizontalAlignment alignment, ComposeRuntime composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
