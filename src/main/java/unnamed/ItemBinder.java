/*
 * Exposes an item count, keys by index and indexes by key, and renders one item at a time; the
 * content type defaults to null.
 */
package unnamed;

public interface ItemBinder {
    default Object getContentType(int i) {
        return null;
    }

    int getItemCount();

    void renderItem(int i, Object obj, ComposeContext composer, int i2);

    int getIndex(Object obj);

    Object getKey(int i);
}
