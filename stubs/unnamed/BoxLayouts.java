// Stand-in for Compose's Box measure policy (maybeCachedBoxMeasurePolicy).
package unnamed;

public final class BoxLayouts {
    public static LayoutPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment);
    }
}
