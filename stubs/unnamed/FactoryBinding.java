// Stand-in for coil's fetcher registration: a factory and the data type it serves.
package unnamed;

public final class FactoryBinding {
    public final int kind;
    public final FetcherFactory factory;
    public final Key2 type;

    public FactoryBinding(int kind, FetcherFactory factory, Key2 type) {
        this.kind = kind;
        this.factory = factory;
        this.type = type;
    }
}
