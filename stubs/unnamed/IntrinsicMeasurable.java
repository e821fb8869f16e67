// Stand-in for Compose's IntrinsicMeasurable: the intrinsic sizes of a layout (none are measured here).
package unnamed;

public interface IntrinsicMeasurable {
    int minIntrinsicWidth(IntrinsicContext context);

    int maxIntrinsicWidth(IntrinsicContext context, IntrinsicSize size);

    int minIntrinsicHeight(IntrinsicContext context);

    int maxIntrinsicHeight(IntrinsicContext context, IntrinsicSize size);
}
