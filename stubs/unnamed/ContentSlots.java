// Stand-in for Compose's composableLambda under a renamed name: the lambda itself, keyed.
package unnamed;

public final class ContentSlots {
    private ContentSlots() {
    }

    public static Object F(int key, Object lambda, sc2 composer) {
        return lambda;
    }
}
