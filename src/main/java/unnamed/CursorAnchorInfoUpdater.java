/*
 * Builds a CursorAnchorInfo from the current text field state and sends it to the input method
 * manager of the host view. Callers set textFieldValue, offsetMapping, textLayoutResult,
 * cursorRect and selectionRect, and pick sections with the four show flags, before calling
 * sendCursorAnchorInfo. That method composes the text-to-screen matrix from matrixTransform and
 * the node's screen transform, then adds the selection, insertion marker, composing-character
 * boxes, editor bounds and visible line bounds, and clears updatePending once the info is sent.
 * One builder, value array and Matrix are reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {

    public final TextNodeTracking coordinates;
    public final MessageFlow viewHost;
    public boolean trackingEnabled;
    public final Object lock;
    /**
     * Cleared only after a successful send; an inactive input method leaves it unchanged.
     */
    public boolean updatePending;


    public eventPair textFieldValue;

    public OffsetMapping offsetMapping;

    public TextLayoutResult textLayoutResult;

    /**
     * Serves as the visible region when classifying the insertion marker and character boxes and
     * when choosing which lines to report.
     */
    public Rect2 cursorRect;

    /**
     * Sent as both the editor and the handwriting bounds on API 33 and later.
     */
    public Rect2 selectionRect;

    /**
     * The four show flags choose which optional sections go into each CursorAnchorInfo.
     */
    public boolean showInsertionMarker;

    public boolean showComposition;

    public boolean showEditorBounds;

    public boolean showCharacterBounds;

    public final CursorAnchorInfo.Builder builder;
    public final float[] matrixValues;
    public final Matrix matrix;

    /**
     * Acts on the matrix values before the screen transform is applied; starts as
     * Factories.defaultTransform.
     */
    public Action matrixTransform;

    public CursorAnchorInfoUpdater(TextNodeTracking textNodeTracking, MessageFlow messageFlow) {
        this.coordinates = textNodeTracking;
        this.viewHost = messageFlow;
        this.lock = new Object();
        this.matrixTransform = Factories.defaultTransform;
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = Mat4.createValues();
        this.matrix = new Matrix();
    }

    /**
     * Sends nothing when the input method is not active for the view. Otherwise textFieldValue,
     * offsetMapping, textLayoutResult, cursorRect and selectionRect must all be set, or a
     * NullPointerException is thrown before anything is sent.
     */
    public final void sendCursorAnchorInfo() {
        MessageFlow messageFlow = this.viewHost;
        if (!((InputMethodManager) ((Lazy) messageFlow.inputMethodManager).getValue())
                .isActive((View) messageFlow.view)) {
            return;
        }
        // The matrix is rebuilt on every call: matrixTransform acts on a Mat4 made from
        // matrixValues, transformToScreen maps the values to screen space, and setFromValues loads
        // them into matrix.
        Mat4 mat4 = new Mat4(this.matrixValues);
        this.matrixTransform.invoke(mat4);
        TextNodeTracking textNodeTracking = this.coordinates;
        float[] values = this.matrixValues;
        textNodeTracking.transformToScreen(values);
        Matrix matrix = this.matrix;
        StateFlowFactory2.setFromValues(matrix, values);
        eventPair fieldValue = this.textFieldValue;
        if (fieldValue != null) {
            long selection = fieldValue.selection;
            OffsetMapping offsetMapping = this.offsetMapping;
            if (offsetMapping != null) {
                TextLayoutResult textLayoutResult = this.textLayoutResult;
                if (textLayoutResult != null) {
                    MultiParagraph multiParagraph = textLayoutResult.multiParagraph;
                    Rect2 visibleRect = this.cursorRect;
                    if (visibleRect != null) {
                        float visibleBottom = visibleRect.bottom;
                        float visibleTop = visibleRect.top;
                        Rect2 editorRect = this.selectionRect;
                        if (editorRect != null) {
                            boolean insertionMarker = this.showInsertionMarker;
                            boolean composition = this.showComposition;
                            boolean editorBounds = this.showEditorBounds;
                            boolean characterBounds = this.showCharacterBounds;
                            CursorAnchorInfo.Builder builder = this.builder;
                            // Reset is needed because the builder is reused; without it bounds and
                            // composing text from the previous call would carry over.
                            builder.reset();
                            builder.setMatrix(matrix);
                            TextRange compositionRange = fieldValue.composition;
                            // Selection ends may be reversed, e.g. start 8 and end 3 for a
                            // backward selection, so the range is sent ordered as 3 to 8.
                            int selectionStart = Math.min(TextRange.start(selection), TextRange.end(selection));
                            builder.setSelectionRange(selectionStart, Math.max(TextRange.start(selection), TextRange.end(selection)));
                            int sdkInt = Build.VERSION.SDK_INT;
                            Protocol rtl = Protocol.Rtl;
                            // Flags: 1 = visible region, 2 = invisible region, 4 = right-to-left
                            if (insertionMarker && selectionStart >= 0) {
                                int offset = offsetMapping.originalToTransformed(selectionStart);
                                Rect2 cursor = textLayoutResult.cursorRect(offset);
                                // The x coordinate is clamped to [0, width], where width is the
                                // high 32 bits of the packed layout size.
                                float x = Node.clampFloat(cursor.left, 0.0f, (int) (textLayoutResult.size >> 32));
                                boolean topVisible = UiStateKt.containsPoint(visibleRect, x, cursor.top);
                                boolean bottomVisible = UiStateKt.containsPoint(visibleRect, x, cursor.bottom);
                                boolean rtlRun = textLayoutResult.bidiRunDirection(offset) == rtl;
                                int flags;
                                // A cursor with only its top inside the visible region gets 1|2 =
                                // 3; fully inside gets 1; fully outside gets 2; an RTL run adds 4.
                                if (!topVisible && !bottomVisible) {
                                    flags = 0;
                                } else {
                                    flags = 1;
                                }
                                if (!topVisible || !bottomVisible) {
                                    flags |= 2;
                                }
                                if (rtlRun) {
                                    flags |= 4;
                                }
                                // The cursor bottom is passed as both the text baseline and the
                                // marker bottom.
                                builder.setInsertionMarkerLocation(x, cursor.top, cursor.bottom, cursor.bottom, flags);
                            }
                            if (composition) {
                                // A missing composition gives -1 for both ends, and an empty range
                                // fails start < end, so in either case no composing text or boxes
                                // are added.
                                int start = compositionRange != null ? TextRange.start(compositionRange.packedValue) : -1;
                                int end;
                                if (compositionRange != null) {
                                    end = TextRange.end(compositionRange.packedValue);
                                } else {
                                    end = -1;
                                }
                                if (start >= 0 && start < end) {
                                    builder.setComposingText(start, fieldValue.content.text.subSequence(start, end));
                                    int transformedStart = offsetMapping.originalToTransformed(start);
                                    int transformedEnd = offsetMapping.originalToTransformed(end);
                                    // The array holds four floats per transformed character, read
                                    // back as left, top, right, bottom; e.g. transformed range 2
                                    // to 5 gives 12 floats.
                                    float[] result = new float[(transformedEnd - transformedStart) * 4];
                                    multiParagraph.fillBoundingBoxes(result, Node.packRange(transformedStart, transformedEnd));
                                    // Indices passed to the builder stay in original text, while
                                    // each box is read at its transformed offset relative to
                                    // transformedStart.
                                    for (int index = start; index < end; index++) {
                                        int transformed = offsetMapping.originalToTransformed(index);
                                        int base = (transformed - transformedStart) * 4;
                                        float left = result[base];
                                        float top = result[base + 1];
                                        float right = result[base + 2];
                                        float bottom = result[base + 3];
                                        // The visible bit is the AND of four overlap tests, so it
                                        // is set only when the box intersects the visible region;
                                        // a box that only touches its edge gets 0.
                                        int flags = (visibleRect.left < right ? 1 : 0)
                                                & (left < visibleRect.right ? 1 : 0)
                                                & (visibleTop < bottom ? 1 : 0)
                                                & (top < visibleBottom ? 1 : 0);
                                        // The invisible bit is set when the top-left or
                                        // bottom-right corner lies outside, so a partly clipped
                                        // box gets 1|2 = 3.
                                        if (!UiStateKt.containsPoint(visibleRect, left, top)
                                                || !UiStateKt.containsPoint(visibleRect, right, bottom)) {
                                            flags |= 2;
                                        }
                                        if (textLayoutResult.bidiRunDirection(transformed) == rtl) {
                                            flags |= 4;
                                        }
                                        builder.addCharacterBounds(index, left, top, right, bottom, flags);
                                    }
                                }
                            }
                            // Editor bounds are added only from API 33 and line bounds only from
                            // API 34, so older devices skip these sections even when the flags
                            // request them.
                            if (sdkInt >= 33 && editorBounds) {
                                builder.setEditorBoundsInfo(EditorBoundsApi.newBuilder().setEditorBounds(Delay.toRectF(editorRect)).setHandwritingBounds(Delay.toRectF(editorRect)).build());
                            }
                            if (sdkInt >= 34 && characterBounds && !visibleRect.isEmpty()) {
                                // lastLine is floored at 0 so the clamps below keep a valid range
                                // even when there are no lines.
                                int lastLine = multiParagraph.lineCount - 1;
                                if (lastLine < 0) {
                                    lastLine = 0;
                                }
                                int line = Node.clampInt(multiParagraph.lineForVerticalPosition(visibleTop), 0, lastLine);
                                int endLine = Node.clampInt(multiParagraph.lineForVerticalPosition(visibleBottom), 0, lastLine);
                                if (line <= endLine) {
                                    while (true) {
                                        int nextLine = line + 1;
                                        CursorAnchorApi.addLineBounds(builder, textLayoutResult.lineLeft(line), multiParagraph.lineTop(line), textLayoutResult.lineRight(line), multiParagraph.lineBottom(line));
                                        if (line == endLine) {
                                            break;
                                        } else {
                                            line = nextLine;
                                        }
                                    }
                                }
                            }
                            CursorAnchorInfo cursorAnchorInfo = builder.build();
                            ((InputMethodManager) ((Lazy) messageFlow.inputMethodManager).getValue())
                                    .updateCursorAnchorInfo((View) messageFlow.view,
                                            cursorAnchorInfo);
                            this.updatePending = false;
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }
}
