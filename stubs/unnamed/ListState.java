// Stand-in for Compose's LazyListState under a renamed name: the first visible item.
package unnamed;

public class ListState {
    public int firstVisibleItemIndex;
}
