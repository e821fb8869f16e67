/*
 * Returns the shared Serializer.INSTANCE, typed as a Deserializer.
 */
package unnamed;

public final class SerializerProvider {
    public final Deserializer serializer() {
        return Serializer.INSTANCE;
    }
}
