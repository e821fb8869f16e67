/*
 * Contract for handlers that match, order, hit-test and layer-check nodes; appliesTo accepts every
 * node by default.
 */
package unnamed;

public interface EdgeHandler {
    default boolean appliesTo(ModifierNode node) {
        return true;
    }

    boolean matches(ModifierNode node);

    int getOrder();

    void hitTest(kc3 node, long pointerPosition, xk2 result, int depth, boolean isTouch);

    boolean isInLayer(xk2 result, kc3 node);

    boolean shouldHandle(kc3 node);
}
