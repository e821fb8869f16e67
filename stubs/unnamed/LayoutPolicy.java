// Stand-in for Compose's MeasurePolicy: nothing is measured here; it keeps its alignment.
package unnamed;

public class LayoutPolicy {
    public final Object alignment;

    public LayoutPolicy(Object alignment) {
        this.alignment = alignment;
    }
}
