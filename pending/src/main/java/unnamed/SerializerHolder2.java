/*
 * Returns the shared HolderSerializer instance as this holder's TypeSerializer.
 */
package unnamed;

public final class SerializerHolder2 {

    public final TypeSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
