// Stand-in for Compose's columnMeasurePolicy under a renamed name: children one under another.
package unnamed;

public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static ProviderEntry create(Object arrangement, HorizontalAlignment alignment, sc2 composer, int changed) {
        return new ProviderEntry(arrangement, alignment);
    }
}
