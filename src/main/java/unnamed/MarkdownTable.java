/*
 * Draws a markdown table inside a box scope as a composable lambda. It first derives per-column
 * widths from columnWeights and the box's maximum width. The resulting ColumnLayout is cached in
 * the composer and rebuilt only when either input changes or nothing is stored yet. It then emits
 * a column node holding a header row on backgroundColor, a divider, and one row per entry of
 * cells.rows, each followed by its own divider. Every cell is fixed-width text using the shared
 * colour, style, font, bold, size and overflow settings, aligned by its column's entry in
 * alignments. When the layout reports shouldWrap, the column gets a scroll modifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MarkdownTable implements yb2 {

    public final List columnWeights;
    public final long backgroundColor;
    public final long textColor;
    public final TableCells cells;
    public final v63 textStyle;
    public final List alignments;
    public final String fontFamily;
    public final boolean bold;
    public final long fontSize;
    public final TextOverflowMode textOverflow;

    public MarkdownTable(List columnWeights, long backgroundColor, long textColor, TableCells cells, v63 textStyle, List alignments, String fontFamily, boolean bold, long fontSize, TextOverflowMode textOverflow) {
        this.columnWeights = columnWeights;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cells = cells;
        this.textStyle = textStyle;
        this.alignments = alignments;
        this.fontFamily = fontFamily;
        this.bold = bold;
        this.fontSize = fontSize;
        this.textOverflow = textOverflow;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        xy0 setModifier = r80.W;
        xy0 setCompositeKeyHash = r80.Z;
        xy0 setLocalMap = r80.X;
        xy0 setMeasurePolicy = r80.Y;
        q60 boxScope = (q60) scopeArg;
        sc2 composer = (sc2) composerArg;
        int changed = (Integer) changedArg;
        fq rowArrangement = jf1.b;
        p10 rowAlignment = r80.y;
        // Bits 6 of changed tell whether the scope's change state is already known. If it is not,
        // the composer compares boxScope and sets 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.f(boxScope) ? 4 : 2;
        }
        int index = 0;
        // composer.V decides from the change bits whether the body must run. When it returns
        // false, the group is skipped through Y().
        if (composer.V(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = boxScope.b();
            List columnWeights = this.columnWeights;
            boolean weightsChanged = composer.f(columnWeights);
            boolean invalid = composer.c(maxWidth) | weightsChanged;
            Object remembered = composer.Q();
            // The layout is recomputed when the max width or the weights changed, or when the slot
            // still holds the empty marker vz0.a.
            if (invalid || remembered == vz0.a) {
                int columnCount = columnWeights.size();
                float availableWidth = boxScope.b();
                computeLayout: {
                    // With no weights, the layout uses xv1.m as its width list and never scrolls.
                    if (columnCount <= 0) {
                        remembered = new ColumnLayout(xv1.m, false);
                    } else {
                        // Clamp each requested column width to 48..280 dp.
                        ArrayList idealWidths = new ArrayList<>(columnCount);
                        for (; index < columnCount; index++) {
                            // Out-of-range positions read as 0, which the clamp below then raises
                            // to 48.
                            float requested = ((eq1) (index >= 0 && index < columnWeights.size() ? columnWeights.get(index) : new eq1(0.0F))).m;
                            // Clamping example: a requested 300 becomes 280 and 20 becomes 48.
                            float clamped = ((eq1) xm3.H(new eq1(requested), new eq1(48.0F), new eq1(280.0F))).m;
                            idealWidths.add(new eq1(clamped));
                        }
                        // The width counts as finite only if it is not NaN, not infinite and
                        // greater than zero.
                        boolean finiteWidth = !eq1.b(availableWidth, Float.NaN) && Math.abs(availableWidth) <= Float.MAX_VALUE && eq1.a(availableWidth, 0.0F) > 0;
                        // Up to three columns are stretched to fill the available width.
                        if (finiteWidth && columnCount <= 3) {
                            float count = columnCount;
                            // Stretching also needs at least 48 per column; three columns in 120
                            // fall through to the ideal-width path below.
                            if (eq1.a(availableWidth, 48.0F * count) >= 0) {
                                int idealCount = idealWidths.size();
                                int position = 0;
                                float idealSum = 0.0F;
                                while (position < idealCount) {
                                    Object width = idealWidths.get(position);
                                    position++;
                                    idealSum += ((eq1) width).m;
                                }
                                ArrayList widths;
                                if (eq1.a(idealSum, 0.0F) > 0) {
                                    // Scaling example: ideals 100 and 200 in 450 give scale 1.5
                                    // and widths 150 and 300. A negative scale is raised to 0.
                                    float scale = availableWidth / idealSum;
                                    if (scale < 0.0F) {
                                        scale = 0.0F;
                                    }
                                    widths = new ArrayList<>(pt0.k0(idealWidths, 10));
                                    int scaledCount = idealWidths.size();
                                    int scaledPosition = 0;
                                    while (scaledPosition < scaledCount) {
                                        Object ideal = idealWidths.get(scaledPosition);
                                        scaledPosition++;
                                        float scaled = ((eq1) ideal).m * scale;
                                        eq1 width = new eq1(scaled);
                                        eq1 minimum = new eq1(48.0F);
                                        // Each scaled width is floored at 48, which can push the
                                        // sum past availableWidth.
                                        if (width.compareTo(minimum) < 0) {
                                            width = minimum;
                                        }
                                        widths.add(new eq1(width.m));
                                    }
                                    int widthCount = widths.size();
                                    float scaledSum = 0.0F;
                                    int sumPosition = 0;
                                    while (sumPosition < widthCount) {
                                        Object width = widths.get(sumPosition);
                                        sumPosition++;
                                        scaledSum += ((eq1) width).m;
                                    }
                                    // The last column absorbs the rounding remainder.
                                    float residualWidth = availableWidth - scaledSum;
                                    // Example: ideals 48, 280 and 280 in 200 give a scale of about
                                    // 0.329 and widths 48, 92.1 and 92.1, summing to 232.2. The
                                    // residual of -32.2 shrinks the last width to 59.9, so the
                                    // total is 200 again. A last width that would drop under 48
                                    // stays at 48, and the table then overflows.
                                    if (!widths.isEmpty()) {
                                        widths = new ArrayList<>(widths);
                                        int lastIndex = widths.size() - 1;
                                        float lastWidth = ((eq1) ot0.F0(widths)).m + residualWidth;
                                        eq1 width = new eq1(lastWidth);
                                        eq1 minimum = new eq1(48.0F);
                                        widths.set(lastIndex, width.compareTo(minimum) < 0 ? minimum : width);
                                    }
                                } else {
                                    // Equal split, floored at 48, used when the ideal sum is not
                                    // positive.
                                    float equalWidth = availableWidth / count;
                                    widths = new ArrayList<>(columnCount);
                                    for (int column = 0; column < columnCount; column++) {
                                        eq1 width = new eq1(equalWidth);
                                        eq1 minimum = new eq1(48.0F);
                                        if (width.compareTo(minimum) < 0) {
                                            width = minimum;
                                        }
                                        widths.add(new eq1(width.m));
                                    }
                                }
                                int widthCount = widths.size();
                                float totalWidth = 0.0F;
                                int totalPosition = 0;
                                while (totalPosition < widthCount) {
                                    Object width = widths.get(totalPosition);
                                    totalPosition++;
                                    totalWidth += ((eq1) width).m;
                                }
                                // A total up to 0.5 past the available width still counts as
                                // fitting, absorbing float error; anything more sets shouldWrap.
                                boolean fits = eq1.a(totalWidth, availableWidth + 0.5F) <= 0;
                                remembered = new ColumnLayout(widths, !fits);
                                break computeLayout;
                            }
                        }
                        // This path is reached with more than three columns, with a non-finite
                        // width, or when the width is under 48 per column; the ideal widths are
                        // kept unscaled.
                        int idealCount = idealWidths.size();
                        float idealSum = 0.0F;
                        int position = 0;
                        while (position < idealCount) {
                            Object width = idealWidths.get(position);
                            position++;
                            idealSum += ((eq1) width).m;
                        }
                        // Overflow example: four ideal widths of 100 in 350 sum to 400 and set
                        // shouldWrap. A non-finite width always sets it.
                        boolean overflows = !finiteWidth || eq1.a(idealSum, availableWidth) > 0;
                        remembered = new ColumnLayout(idealWidths, overflows);
                    }
                }
                // n0 stores the new layout in the slot read by Q(), so later passes with the same
                // width and weights reuse it.
                composer.n0(remembered);
            }
            ColumnLayout layout = (ColumnLayout) remembered;
            List widths = layout.widths;
            pg5 scrollState = b57.F(composer);
            boolean shouldWrap = layout.shouldWrap;
            dz3 emptyModifier = dz3.m;
            // Scrolling is attached only when the layout overflows; otherwise the empty modifier
            // is used.
            gz3 scrollModifier = shouldWrap ? b57.H(emptyModifier, scrollState, true, false) : emptyModifier;
            gz3 tableModifier = v41.w(qv5.f(emptyModifier, 1.0F).z(scrollModifier), 0.0F, 4.0F, 1);
            nu0 columnPolicy = mu0.a(jf1.d, r80.B, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            tl4 localMap = composer.l();
            gz3 materialized = t90.u0(composer, tableModifier);
            // Node emission: h0 opens the node. k then creates it through nodeFactory while
            // inserting, or q0 reuses the existing one. After that, measure policy, locals, key
            // hash and modifier are set in that order, and q(true) closes the node later.
            composer.h0();
            boolean inserting = composer.S;
            k33 nodeFactory = kc3.e0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            sn3.D(setMeasurePolicy, composer, columnPolicy);
            sn3.D(setLocalMap, composer, localMap);
            gy0.t(keyHash, composer, setCompositeKeyHash, composer);
            sn3.D(setModifier, composer, materialized);
            il2 headerShape = tw2.X;
            // The header row's background uses backgroundColor with headerShape.
            gz3 headerModifier = v95.d(emptyModifier, backgroundColor, headerShape);
            jd5 headerPolicy = id5.a(rowArrangement, rowAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            tl4 headerLocalMap = composer.l();
            gz3 headerMaterialized = t90.u0(composer, headerModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            sn3.D(setMeasurePolicy, composer, headerPolicy);
            sn3.D(setLocalMap, composer, headerLocalMap);
            gy0.t(headerKeyHash, composer, setCompositeKeyHash, composer);
            sn3.D(setModifier, composer, headerMaterialized);
            // Keyed group around the header cells, closed by q(false) after the loop.
            composer.e0(-1266571724);
            TableCells cells = this.cells;
            Iterator iterator = ((Iterable) cells.headers).iterator();
            int column = 0;
            String fontFamily;
            List alignments;
            v63 textStyle;
            TextOverflowMode textOverflow;
            long textColor;
            long fontSize;
            boolean bold;
            while (true) {
                boolean hasNext = iterator.hasNext();
                int alignmentCase = -1;
                // Fields are copied to locals on every pass, including the final one that breaks,
                // so the body-row loop can read them after the break.
                textColor = this.textColor;
                textStyle = this.textStyle;
                alignments = this.alignments;
                fontFamily = this.fontFamily;
                bold = this.bold;
                fontSize = this.fontSize;
                textOverflow = this.textOverflow;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                int nextColumn = column + 1;
                // column turns negative only through int overflow; x80.h0 runs, and throw null
                // ends the path.
                if (column < 0) {
                    x80.h0();
                    throw null;
                }
                String header = (String) item;
                qi6 baseStyle = ((sr6) composer.j(ur6.a)).l;
                // Headers set font weight l92.t on the theme's base text style; body cells pass
                // null instead.
                l92 headerWeight = l92.t;
                // Alignment mapping: switch case 1 gives text alignment value 3 and case 2 gives
                // 6. Anything else, including a null alignment, gives 5.
                ColumnAlignment alignment = (ColumnAlignment) ot0.B0(column, alignments);
                if (alignment != null) {
                    alignmentCase = MarkdownTableMappings.$SwitchMap$unnamed$ColumnAlignment[alignment.ordinal()];
                }
                // Each header is sized by widths.get(column), so headers must not outnumber the
                // layout's widths or get throws IndexOutOfBoundsException. Its test tag is
                // markdown_table_header_ plus the column.
                wn3.d(header, textColor, textStyle,
                        qi6.a(baseStyle, 0L, 0L, headerWeight, null, null, 0L, null, alignmentCase != 1 ? alignmentCase != 2 ? 5 : 6 : 3, 0, 0L, null, 16744443),
                        fontFamily, bold, fontSize, textOverflow, v41.u(v95.m(qv5.r(emptyModifier, ((eq1) widths.get(column)).m), "markdown_table_header_" + column), 6.0F),
                        null, composer, 512, 512);
                column = nextColumn;
            }
            composer.q(false);
            composer.q(true);
            // Divider under the header, coloured from textColor with factor 0.25.
            ya0.d(null, 0.0F, vt0.b(0.25F, textColor), composer, 0, 3);
            composer.e0(-775907533);
            int row = 0;
            // Each body row becomes its own row node, built with the same emission steps as the
            // header row.
            for (Object rowItem : cells.rows) {
                int nextRow = row + 1;
                if (row < 0) {
                    x80.h0();
                    throw null;
                }
                List rowCells = (List) rowItem;
                jd5 rowPolicy = id5.a(rowArrangement, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                tl4 rowLocalMap = composer.l();
                gz3 rowMaterialized = t90.u0(composer, emptyModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                sn3.D(setMeasurePolicy, composer, rowPolicy);
                sn3.D(setLocalMap, composer, rowLocalMap);
                gy0.t(rowKeyHash, composer, setCompositeKeyHash, composer);
                sn3.D(setModifier, composer, rowMaterialized);
                composer.e0(8715489);
                int cellIndex = 0;
                for (Object cellItem : rowCells) {
                    int nextCellIndex = cellIndex + 1;
                    if (cellIndex < 0) {
                        x80.h0();
                        throw null;
                    }
                    String cell = (String) cellItem;
                    qi6 baseStyle = ((sr6) composer.j(ur6.a)).l;
                    // Cells reuse the header alignment mapping, keyed by cell index.
                    ColumnAlignment alignment = (ColumnAlignment) ot0.B0(cellIndex, alignments);
                    int alignmentCase;
                    if (alignment == null) {
                        alignmentCase = -1;
                    } else {
                        alignmentCase = MarkdownTableMappings.$SwitchMap$unnamed$ColumnAlignment[alignment.ordinal()];
                    }
                    // Cell width comes from widths at the cell index, so a row may not hold more
                    // cells than there are widths. Tags read markdown_table_cell_ plus the row and
                    // cell index.
                    wn3.d(cell, textColor, textStyle,
                            qi6.a(baseStyle, 0L, 0L, null, null, null, 0L, null, alignmentCase != 1 ? alignmentCase != 2 ? 5 : 6 : 3, 0, 0L, null,
                            16744447), fontFamily, bold, fontSize, textOverflow,
                            v41.u(v95.m(qv5.r(emptyModifier, ((eq1) widths.get(cellIndex)).m), "markdown_table_cell_" + row + "_" + cellIndex), 6.0F),
                            null, composer, 512, 512);
                    cellIndex = nextCellIndex;
                }
                composer.q(false);
                composer.q(true);
                // Each row is followed by a divider using textColor with factor 0.1.
                ya0.d(null, 0.0F, vt0.b(0.1F, textColor), composer, 0, 3);
                row = nextRow;
            }
            // Closes the row-list group and then the outer column node.
            composer.q(false);
            composer.q(true);
        } else {
            // Y() skips the whole group when the change bits allow it.
            composer.Y();
        }
        return dt6.a;
    }
}
