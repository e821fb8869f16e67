/*
 * Pairs a Source with an int index, both fixed at construction.
 */
package unnamed;

public class IndexedHolder {
    public final int index;
    public final Source source;

    public IndexedHolder(Source source, int i) {
        this.source = source;
        this.index = i;
    }
}
