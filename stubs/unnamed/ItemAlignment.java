// Stand-in for an item's alignment in its slot on the main axis, under a renamed name.
package unnamed;

public enum ItemAlignment {
    START,
    CENTER,
    END
}
