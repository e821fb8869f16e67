/*
 * kotlinx.serialization serializer for SessionInterruptResult, whose single element, status, is
 * optional and nullable. The static block builds the descriptor once. deserialize loops over
 * element indices until it gets -1, sets bit 1 of a mask when status is read, and passes the mask
 * and value to the SessionInterruptResult constructor. serialize writes status only when it is
 * non-null or the format encodes defaults, so a null status yields an empty object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the session interrupt result, which carries an optional {@code status}.
 */
public final class SessionInterruptResultSerializer implements GeneratedSerializer {

    public static final SessionInterruptResultSerializer INSTANCE =
            new SessionInterruptResultSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{
                BuiltinSerializers.nullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = SessionInterruptResultSerializer.descriptor;
        var composite = decoder.beginStructure(descriptor);
        // Bit 1 records that status appeared in the input, even as an explicit null; an input of
        // {} leaves the mask at 0.
        var bitMask0 = 0;
        String status = null;

        var decoding = true;

        while (decoding) {
            var elementIndex = composite.decodeElementIndex(descriptor);

            switch (elementIndex) {
                case -1 -> decoding = false;
                case 0 -> {
                    status = (String) composite.decodeNullableSerializableElement(descriptor, 0,
                            StringSerializer.INSTANCE,
                            status);
                    bitMask0 |= 1;
                }
                default -> {
                    ErrorReporter.unknownIndex(elementIndex);
                    return null;
                }
            }
        }

        composite.endStructure(descriptor);

        return new SessionInterruptResult(bitMask0, status);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        var value = (SessionInterruptResult) obj;
        // getClass() throws NullPointerException for a null value before the structure is opened.
        value.getClass();
        var status = value.status;

        var descriptor = SessionInterruptResultSerializer.descriptor;
        var composite = encoder.beginStructure(descriptor);

        if (composite.shouldEncodeElementDefault(descriptor, 0) || null != status) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE,
                    status);
        }

        composite.endStructure(descriptor);
    }

    static {
        var pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.hermesdroid.data.ws.contract.SessionInterruptResult",
                INSTANCE, 1);
        // Passing true registers status as an optional element in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("status", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
