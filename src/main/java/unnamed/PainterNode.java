/*
 * Sizes, lays out and draws a painter inside a modifier chain, scaling the painter's intrinsic
 * size to the available space through contentScale and placing the result with alignment. Every
 * measure and intrinsic query first hands its constraints to onPainted. It then narrows them with
 * scaleConstraints before asking the wrapped content. At draw time computeScaledSize turns the
 * draw area into the painted size, alignment turns that into an offset, and the painter draws at
 * alpha on a translated canvas. The painter receives the node's coroutine scope on attach, c() on
 * detach and n(null) on reset.
 */
package unnamed;

public final class PainterNode extends ModifierNode implements MeasureNode, DrawNode, zk5 {
    public z9 alignment;
    public final ur painter;
    public x71 contentScale;
    /**
     * Opacity handed to the painter on every draw; starts at 1.0, fully opaque.
     */
    public float alpha;
    /**
     * When true, draw calls m8.n on the canvas before the translation; starts true.
     */
    public boolean clipEnabled;
    public String contentDescription;
    /**
     * May be null. When set, it receives the constraints of every measure and intrinsic query
     * before the painter is consulted.
     */
    public PaintCallback onPainted;

    public PainterNode(ur painter, z9 alignment, x71 contentScale, String contentDescription, PaintCallback onPainted) {
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = 1.0f;
        this.clipEnabled = true;
        this.contentDescription = contentDescription;
        this.onPainted = onPainted;
        this.painter = painter;
    }

    @Override
    public boolean isTicketMode() {
        return false;
    }

    @Override
    public void onAttach() {
        // The scope is stored on the painter before d() is called, so d() already sees it.
        ca1 coroutineScope = requireScope();
        ur painter = this.painter;
        painter.x = coroutineScope;
        painter.d();
    }

    @Override
    public void onDetach() {
        this.painter.c();
    }

    @Override
    public void onReset() {
        this.painter.n(null);
    }

    @Override
    public void onTransaction(Transaction transaction) {
        // Semantics are added only when a description exists; a null description leaves the
        // transaction untouched, role included.
        String str = this.contentDescription;
        if (str != null) {
            TransactionHelper.setContentDescription(transaction, str);
            TransactionHelper.setRole(transaction, 5);
        }
    }

    @Override
    public void draw(mc3 drawScope) {
        // The painted size and the area it is aligned within both come from the same draw size,
        // drawScope.m.h().
        long scaledSize = computeScaledSize(drawScope.m.h());
        long offset = this.alignment.a(SizeUtils.toIntSize(scaledSize), SizeUtils.toIntSize(drawScope.m.h()), drawScope.getLayoutDirection());
        // The packed offset holds the first coordinate in the high 32 bits and the second in the
        // low 32 bits; both feed canvas.R.
        int i = (int) (offset >> 32);
        int i2 = (int) (offset & 4294967295L);
        ec0 constraints = drawScope.m;
        ep4 layoutNode = constraints.n;
        // Saved state is put back on both paths: by StringUtils2.restore when painting throws, and
        // by r().p() plus W(saved) after a normal paint, so later drawing starts from the saved
        // state.
        long saved = layoutNode.A();
        layoutNode.r().i();
        try {
            m8 canvas = (m8) layoutNode.n;
            if (this.clipEnabled) {
                m8.n(canvas, 0.0f, 0.0f, 31);
            }
            canvas.R(i, i2);
            this.painter.g(drawScope, scaledSize, this.alpha, null);
        } catch (Throwable e) {
            StringUtils2.restore(layoutNode, saved);
            throw e;
        }
        layoutNode.r().p();
        layoutNode.W(saved);
        // Reached only after a successful paint and restore; a throw from the painter skips it.
        drawScope.b();
    }

    @Override
    public SessionHost measure(br3 density, IntrinsicMeasure intrinsicMeasure, long j) {
        // onPainted sees the raw constraints, before scaleConstraints narrows them.
        PaintCallback paintCallback = this.onPainted;
        if (paintCallback != null) {
            paintCallback.setConstraints(j);
        }
        vm4 placeable = intrinsicMeasure.measure(scaleConstraints(j));
        int i = placeable.m;
        int i2 = placeable.n;
        ActionType actionType = ActionType.DEFAULT;
        // The node takes the measured child's width m and height n, and places it through
        // PlacementBlock.
        return density.R(i, i2, actionType, new PlacementBlock(placeable, 0));
    }

    @Override
    public int minIntrinsicWidth(TaskState taskState, IntrinsicMeasure intrinsicMeasure, int i) {
        // Query constraints are built from the height i. With no intrinsic painter size the
        // child's answer is returned unchanged; otherwise the larger of the scaled minimum width
        // and the child's answer is returned.
        long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
        PaintCallback paintCallback = this.onPainted;
        if (paintCallback != null) {
            paintCallback.setConstraints(constraints);
        }
        if (this.painter.h() == 9205357640488583168L) {
            return intrinsicMeasure.minIntrinsicWidth(i);
        }
        return Math.max(ConstraintsExt.getMinWidth(scaleConstraints(constraints)), intrinsicMeasure.minIntrinsicWidth(i));
    }

    @Override
    public int maxIntrinsicWidth(TaskState taskState, IntrinsicMeasure intrinsicMeasure, int i) {
        // Like minIntrinsicWidth, this compares against the minimum width of the scaled
        // constraints, so the painter's scaled width acts as a floor under the child's maximum.
        long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
        PaintCallback paintCallback = this.onPainted;
        if (paintCallback != null) {
            paintCallback.setConstraints(constraints);
        }
        if (this.painter.h() == 9205357640488583168L) {
            return intrinsicMeasure.maxIntrinsicWidth(i);
        }
        return Math.max(ConstraintsExt.getMinWidth(scaleConstraints(constraints)), intrinsicMeasure.maxIntrinsicWidth(i));
    }

    @Override
    public int minIntrinsicHeight(TaskState taskState, IntrinsicMeasure intrinsicMeasure, int i) {
        // Mirrors the width queries: constraints come from the width i, and the scaled minimum
        // height is the floor.
        long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
        PaintCallback paintCallback = this.onPainted;
        if (paintCallback != null) {
            paintCallback.setConstraints(constraints);
        }
        if (this.painter.h() == 9205357640488583168L) {
            return intrinsicMeasure.minIntrinsicHeight(i);
        }
        return Math.max(ConstraintsExt.getMinHeight(scaleConstraints(constraints)), intrinsicMeasure.minIntrinsicHeight(i));
    }

    @Override
    public int maxIntrinsicHeight(TaskState taskState, IntrinsicMeasure intrinsicMeasure, int i) {
        long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
        PaintCallback paintCallback = this.onPainted;
        if (paintCallback != null) {
            paintCallback.setConstraints(constraints);
        }
        if (this.painter.h() == 9205357640488583168L) {
            return intrinsicMeasure.maxIntrinsicHeight(i);
        }
        return Math.max(ConstraintsExt.getMinHeight(scaleConstraints(constraints)), intrinsicMeasure.maxIntrinsicHeight(i));
    }

    /**
     * Returns the size to paint within packed size j. An empty j gives 0, a painter without
     * intrinsic size gives j, and otherwise the intrinsic size goes through contentScale.c and
     * RetryPolicy.scale. A non-finite intrinsic dimension takes the matching one from j, so
     * intrinsic width 40 with infinite height in a 100x80 area is treated as 40x80. A non-finite
     * result from contentScale returns j.
     */
    public final long computeScaledSize(long j) {
        if (ConstraintsUtil.isEmpty(j)) {
            return 0L;
        }
        // 9205357640488583168L marks a painter without an intrinsic size
        long intrinsicSize = this.painter.h();
        if (intrinsicSize == 9205357640488583168L) {
            return j;
        }
        float f = Float.intBitsToFloat((int) (intrinsicSize >> 32));
        // Math.abs(x) <= Float.MAX_VALUE is false for both infinity and NaN, so either one falls
        // back to j's width.
        float f2 = !(Math.abs(f) <= Float.MAX_VALUE) ? Float.intBitsToFloat((int) (j >> 32)) : f;
        float f3 = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
        if (!(Math.abs(f3) <= Float.MAX_VALUE)) {
            f3 = Float.intBitsToFloat((int) (j & 4294967295L));
        }
        // width in the high 32 bits, height in the low 32 bits
        long j2 = (Float.floatToRawIntBits(f3) & 4294967295L) | ((long) Float.floatToRawIntBits(f2) << 32);
        long j3 = this.contentScale.c(j2, j);
        return ((Math.abs(Float.intBitsToFloat((int) (j3 >> 32))) <= Float.MAX_VALUE) && (Math.abs(Float.intBitsToFloat((int) (j3 & 4294967295L))) <= Float.MAX_VALUE)) ? RetryPolicy.scale(j2, j3) : j;
    }

    /**
     * Narrows j to the size the painter would draw at, so the wrapped content is measured to match
     * it. Fully fixed constraints pass through unchanged. Without an intrinsic size, j is kept,
     * or, when both axes are bounded and the painter state has content, rebuilt from its maximum
     * width and height. Otherwise a starting size is chosen, scaled by computeScaledSize and
     * constrained back into j.
     */
    public final long scaleConstraints(long j) {
        boolean fixedWidth = ConstraintsExt.hasFixedWidth(j);
        boolean fixedHeight = ConstraintsExt.hasFixedHeight(j);
        if (fixedWidth && fixedHeight) {
            return j;
        }
        boolean bounded = ConstraintsExt.hasBoundedWidth(j) && ConstraintsExt.hasBoundedHeight(j);
        long j2 = this.painter.h();
        if (j2 == 9205357640488583168L) {
            return (bounded && ((PainterState) this.painter.G.m.getValue()).getContent() != null) ? ConstraintsExt.copy(j, ConstraintsExt.getMaxWidth(j), 0, ConstraintsExt.getMaxHeight(j), 0, 10) : j;
        }
        float width;
        float height;
        // With both axes bounded and one of them fixed, the starting size is the maximum box
        // rather than the intrinsic size.
        if (bounded && (fixedWidth || fixedHeight)) {
            width = ConstraintsExt.getMaxWidth(j);
            height = ConstraintsExt.getMaxHeight(j);
        } else {
            float intrinsicWidth = Float.intBitsToFloat((int) (j2 >> 32));
            float intrinsicHeight = Float.intBitsToFloat((int) (j2 & 4294967295L));
            // clamp finite intrinsic dimensions into the constraints, else use the minimum
            if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                float minWidth = ConstraintsExt.getMinWidth(j);
                float maxWidth = ConstraintsExt.getMaxWidth(j);
                if (intrinsicWidth < minWidth) {
                    intrinsicWidth = minWidth;
                }
                // For example, intrinsic width 300 with min 0 and max 200 gives 200, and 50 with
                // min 80 gives 80.
                width = !(intrinsicWidth > maxWidth) ? intrinsicWidth : maxWidth;
            } else {
                width = ConstraintsExt.getMinWidth(j);
            }
            if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                float minHeight = ConstraintsExt.getMinHeight(j);
                float maxHeight = ConstraintsExt.getMaxHeight(j);
                if (intrinsicHeight < minHeight) {
                    intrinsicHeight = minHeight;
                }
                height = !(intrinsicHeight > maxHeight) ? intrinsicHeight : maxHeight;
            } else {
                height = ConstraintsExt.getMinHeight(j);
            }
        }
        long scaledSize = computeScaledSize((Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32));
        float scaledWidth = Float.intBitsToFloat((int) (scaledSize >> 32));
        float scaledHeight = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
        // Scaled floats are converted with CoroutineScopeFactory.toInt and constrained into j's
        // width and height ranges before copying.
        return ConstraintsExt.copy(j, ConstraintsFactory.constrainWidth(CoroutineScopeFactory.toInt(scaledWidth), j), 0, ConstraintsFactory.constrainHeight(CoroutineScopeFactory.toInt(scaledHeight), j), 0, 10);
    }
}
