/*
 * Exposes ProviderSerializer.INSTANCE as the serializer through one accessor.
 */
package unnamed;

public final class SerializerProvider2 {
    public final f03 serializer() {
        return ProviderSerializer.INSTANCE;
    }
}
