// Stand-in for Compose's column MeasurePolicy under the name a dialog's body gets it by.
package unnamed;

public class ProviderEntry extends ColumnPolicy {
    public ProviderEntry(Object arrangement, HorizontalAlignment alignment) {
        super(arrangement, alignment);
    }
}
