/*
 * kotlinx.serialization serializer for doubles. Decoding reads one double from the decoder,
 * encoding writes the value's doubleValue, and both share one primitive descriptor named
 * kotlin.Double.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/** A serializer for double primitives. */
public final class DoubleSerializer implements Deserializer {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    public static final PrimitiveSerialDescriptor descriptor =
            new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted here, so an Integer 3 is written as 3.0. A non-Number argument
        // throws ClassCastException.
        var value = ((Number) obj).doubleValue();
        encoder.encodeDouble(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
