// Stand-in for Compose's column MeasurePolicy under an obfuscated name; ColumnPolicy holds it.
package unnamed;

public class nu0 extends ColumnPolicy {
    public nu0(Object arrangement, HorizontalAlignment alignment) {
        super(arrangement, alignment);
    }
}
