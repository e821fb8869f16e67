// Stand-in for a flow layout's placement step under a renamed name: the item's block is run with its
// payload at its main and cross positions (the scope places no pixels here).
package unnamed;

public final class PlacementHelpers {
    public static void placeItem(float cross, Object payload, ThreeArgFunction content, ItemScope scope, Float main) {
        content.invoke(payload, main, cross);
    }
}
