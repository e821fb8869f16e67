/*
 * ChangeListener that only stores, in delegate, the Source given at construction.
 */
package unnamed;

public final class DelegatingHolder implements ChangeListener {
    public final Source delegate;

    public DelegatingHolder(Source source) {
        this.delegate = source;
    }
}
