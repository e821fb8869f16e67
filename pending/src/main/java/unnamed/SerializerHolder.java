/*
 * Returns the shared TypeSerializer instance, typed as a Deserializer, on each call.
 */
package unnamed;

public final class SerializerHolder {

    public Deserializer serializer() {
        return TypeSerializer.INSTANCE;
    }
}
