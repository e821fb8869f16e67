// Stand-in for kotlin's IndexedValue under a renamed name: a value and its index.
package unnamed;

public final class OrderedMessage {
    public final int order;
    public final Object message;

    public OrderedMessage(int order, Object message) {
        this.order = order;
        this.message = message;
    }
}
