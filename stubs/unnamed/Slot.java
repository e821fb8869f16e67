// Stand-in for Compose's Saver under the name Slot: mapper turns a saved value back into the object.
package unnamed;

public final class Slot {
    public final Object mapper;

    public Slot(Object mapper) {
        this.mapper = mapper;
    }
}
