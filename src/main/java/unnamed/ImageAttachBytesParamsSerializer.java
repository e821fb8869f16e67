package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The image attach request (image.attach_bytes): session_id, required, then content_base64,
 * filename and ext, each optional and left out when null. Seen bits 1, 2, 4 and 8 follow the
 * element indices 0 to 3.
 */
public final class ImageAttachBytesParamsSerializer implements GeneratedSerializer {
    public static final ImageAttachBytesParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ImageAttachBytesParamsSerializer();
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.brilevik.hermesdroid.data.ws.contract.ImageAttachBytesParams", INSTANCE, 4);
        desc.addElement("session_id", false);
        desc.addElement("content_base64", true);
        desc.addElement("filename", true);
        desc.addElement("ext", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer optional = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, optional, optional, optional};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer optional = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        int seen = 0;
        String sessionId = null;
        String[] optionals = new String[3];
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                sessionId = composite.decodeStringElement(desc, 0);
            } else if (index >= 1 && index <= 3) {
                optionals[index - 1] = (String) composite.decodeNullableSerializableElement(desc, index, optional, optionals[index - 1]);
            } else {
                ErrorReporter.throwUnknownField(index);
                return null;
            }
            seen |= 1 << index;
        }
        composite.endStructure(desc);
        return new ImageAttachBytesParams(seen, sessionId, optionals[0], optionals[1], optionals[2]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ImageAttachBytesParams params = (ImageAttachBytesParams) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        KSerializer optional = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        composite.encodeStringElement(desc, 0, params.sessionId);
        String[] optionals = {params.contentBase64, params.filename, params.ext};
        for (int i = 0; i < 3; i++) {
            if (optionals[i] != null) {
                composite.encodeNullableSerializableElement(desc, i + 1, optional, optionals[i]);
            }
        }
        composite.endStructure(desc);
    }
}
