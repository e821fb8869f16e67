/*
 * Adapts a vi6 to Android's SegmentFinder: each of the four boundary queries passes the offset to
 * one vi6 method and returns its answer unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class WrappedSegmentFinder extends SegmentFinder {

    public final vi6 boundaries;


    public WrappedSegmentFinder(vi6 boundaries) {
        this.boundaries = boundaries;
    }


    public final int nextEndBoundary(int offset) {
        return boundaries.g(offset);
    }


    public final int nextStartBoundary(int offset) {
        return boundaries.d(offset);
    }


    public final int previousEndBoundary(int offset) {
        return boundaries.e(offset);
    }


    public final int previousStartBoundary(int offset) {
        return boundaries.f(offset);
    }


}
