/*
 * Returns the source's current value boxed as an Integer on each get; both mode branches call
 * getValue, so mode does not change the result.
 */
package unnamed;

public final class IntProvider implements ValueSupplier2 {
    public final int mode;
    public final IntSource source;

    public IntProvider(IntSource intSource, int i) {
        this.mode = i;
        this.source = intSource;
    }

    @Override
    public final Object get() {
        int value;
        switch (this.mode) {
            case 0:
                value = this.source.getValue();
                break;
            default:
                value = this.source.getValue();
                break;
        }
        return Integer.valueOf(value);
    }
}
