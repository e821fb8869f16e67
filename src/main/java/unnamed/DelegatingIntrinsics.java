/*
 * Implements the four intrinsic-size queries by forwarding each, arguments unchanged, to an
 * IntrinsicMeasurable kept in a ValueHolder made by CallbackFlow.stateOf. Every query calls
 * getValue at that moment instead of caching the target.
 */
package unnamed;

public final class DelegatingIntrinsics implements IntrinsicMeasurable {

    /**
     * Read and cast on every query; a held value that is not an IntrinsicMeasurable throws
     * ClassCastException.
     */
    public final ValueHolder delegate;

    public DelegatingIntrinsics(IntrinsicMeasurable intrinsicMeasurable) {
        this.delegate = CallbackFlow.stateOf(intrinsicMeasurable);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicContext intrinsicContext) {
        return ((IntrinsicMeasurable) this.delegate.getValue()).minIntrinsicWidth(intrinsicContext);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext intrinsicContext, IntrinsicSize intrinsicSize) {
        return ((IntrinsicMeasurable) this.delegate.getValue()).maxIntrinsicWidth(intrinsicContext, intrinsicSize);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext intrinsicContext) {
        return ((IntrinsicMeasurable) this.delegate.getValue()).minIntrinsicHeight(intrinsicContext);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext intrinsicContext, IntrinsicSize intrinsicSize) {
        return ((IntrinsicMeasurable) this.delegate.getValue()).maxIntrinsicHeight(intrinsicContext, intrinsicSize);
    }
}
