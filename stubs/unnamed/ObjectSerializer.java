// Stand-in for kotlinx.serialization's ObjectSerializer (final there), handing on to it; a Deserializer, as a field's lazy serializer is read.
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class ObjectSerializer implements Deserializer {
    private final kotlinx.serialization.KSerializer<Object> real;

    public ObjectSerializer(String serialName, Object instance, Annotation[] classAnnotations) {
        this.real = new kotlinx.serialization.internal.ObjectSerializer<>(serialName, instance, classAnnotations);
    }

    /** For a subclass whose obfuscated name also stands for another of the library's serializers. */
    @SuppressWarnings("unchecked")
    protected ObjectSerializer(kotlinx.serialization.KSerializer<?> real) {
        this.real = (kotlinx.serialization.KSerializer<Object>) real;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
