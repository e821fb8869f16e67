/*
 * kotlinx.serialization serializer for ApprovalRespondParams, a four-element object whose wire
 * names are session_id, choice, all and request_id. A static block builds the shared descriptor
 * once. deserialize walks the element indices the decoder reports, records each field it sees as a
 * bit, and passes the mask and the values to the ApprovalRespondParams constructor. serialize
 * always writes session_id and writes each nullable field only when it is non-null or the format
 * asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApprovalRespondParamsSerializer implements GeneratedSerializer {

    public static final ApprovalRespondParamsSerializer INSTANCE =
            new ApprovalRespondParamsSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        var strSer = StringSerializer.INSTANCE;

        // The order matches descriptor indices 0 to 3: session_id is a plain String, and the other
        // three are wrapped to accept null.
        return new KSerializer[]{strSer,
                BuiltinSerializers.nullable(strSer),
                BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                BuiltinSerializers.nullable(strSer)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        var descriptor = ApprovalRespondParamsSerializer.descriptor;
        var composite = decoder.beginStructure(descriptor);
        // Bit 1 is session_id, 2 is choice, 4 is all and 8 is request_id. For example, input
        // holding only session_id and all ends with mask 5, so the constructor learns which keys
        // were present, including keys given as explicit null.
        var bitMask0 = 0;
        Boolean all = null;
        String sessionId = null;
        String choice = null;
        String requestId = null;

        var decoding = true;

        while (decoding) {
            var elementIndex = composite.decodeElementIndex(descriptor);

            switch (elementIndex) {
                // An index of -1 means the decoder has no more elements, so the loop ends and the
                // structure is closed below.
                case -1 -> decoding = false;
                case 0 -> {
                    bitMask0 |= 1;
                    sessionId = composite.decodeStringElement(descriptor, 0);
                }
                case 1 -> {
                    choice = (String) composite.decodeNullableSerializableElement(descriptor, 1,
                            StringSerializer.INSTANCE,
                            choice);
                    bitMask0 |= 2;
                }
                case 2 -> {
                    all = (Boolean) composite.decodeNullableSerializableElement(descriptor, 2,
                            BooleanSerializer.INSTANCE,
                            all);
                    bitMask0 |= 4;
                }
                case 3 -> {
                    requestId = (String) composite.decodeNullableSerializableElement(descriptor, 3,
                            StringSerializer.INSTANCE,
                            requestId);
                    bitMask0 |= 8;
                }
                default -> {
                    ErrorReporter.unknownIndex(elementIndex);
                    return null;
                }
            }
        }

        composite.endStructure(descriptor);

        // The arguments follow the constructor's order, with all before sessionId, rather than the
        // descriptor's element order.
        return new ApprovalRespondParams(bitMask0, all, sessionId, choice, requestId);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        var value = (ApprovalRespondParams) obj;
        // getClass() throws NullPointerException for a null value before anything is written.
        value.getClass();
        var descriptor = ApprovalRespondParamsSerializer.descriptor;
        var composite = encoder.beginStructure(descriptor);
        var requestId = value.requestId;
        var all = value.all;
        var choice = value.choice;
        var sessionId = value.sessionId;

        // session_id is written unconditionally because the descriptor marks it as non-optional.
        composite.encodeStringElement(descriptor, 0, sessionId);

        // A null choice is left out unless the format is set to encode defaults; all and
        // request_id below follow the same rule, so a value with only sessionId set encodes as a
        // single element.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || null != choice) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE,
                    choice);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || null != all) {
            composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE,
                    all);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || null != requestId) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                    requestId);
        }

        composite.endStructure(descriptor);
    }

    static {
        var pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.hermesdroid.data.ws.contract.ApprovalRespondParams",
                INSTANCE, 4);
        // The boolean marks whether an element is optional; only session_id is registered as
        // non-optional.
        pluginGeneratedSerialDescriptor.addElement("session_id", false);
        pluginGeneratedSerialDescriptor.addElement("choice", true);
        pluginGeneratedSerialDescriptor.addElement("all", true);
        pluginGeneratedSerialDescriptor.addElement("request_id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
