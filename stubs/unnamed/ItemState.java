// Stand-in for Compose's State of a colour under a renamed name.
package unnamed;

public class ItemState {
    public Object value;

    public ItemState(Object value) {
        this.value = value;
    }
}
