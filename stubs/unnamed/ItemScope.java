// Stand-in for Compose's Placeable.PlacementScope under a renamed name: where items are placed; no pixels here.
package unnamed;

public class ItemScope {
}
