// Stand-in for Compose's row MeasurePolicy under an obfuscated name: children side by side.
package unnamed;

public class jd5 extends LayoutPolicy {
    public final Object arrangement;

    public jd5(Object arrangement, p10 alignment) {
        super(alignment);
        this.arrangement = arrangement;
    }
}
