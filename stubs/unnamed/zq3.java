// Stand-in for Compose's MeasurePolicy under an obfuscated name; LayoutPolicy holds it.
package unnamed;

public class zq3 extends LayoutPolicy {
    public zq3(Object alignment) {
        super(alignment);
    }
}
