/*
 * Serializes ConnectionProfile with kotlinx.serialization as a structure of six elements: id,
 * name, host, port, baseUrl and wsAuthParam. The descriptor is built once in the static block and
 * shared by both directions, and childSerializers lists serializers in that same index order.
 * deserialize accepts elements in any order and records the ones it saw in a bit mask, which it
 * passes to the ConnectionProfile constructor. serialize leaves out elements that equal their
 * defaults unless the format asks for defaults.
 */
package unnamed;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ConnectionProfileSerializer implements GeneratedSerializer {
    public static final ConnectionProfileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConnectionProfileSerializer connectionProfileSerializer = new ConnectionProfileSerializer();
        INSTANCE = connectionProfileSerializer;
        // The third argument is the element count. The boolean in each addElement marks the
        // element optional, so name is the only element that must be present in input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.brilevik.hermesdroid.data.config.ConnectionProfile", connectionProfileSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("host", true);
        pluginGeneratedSerialDescriptor.addElement("port", true);
        pluginGeneratedSerialDescriptor.addElement("baseUrl", true);
        pluginGeneratedSerialDescriptor.addElement("wsAuthParam", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0 to 5 match the descriptor. The last two are nullable because baseUrl and
        // wsAuthParam may be null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit i is set when element i is decoded. For example, input holding only name and port
        // gives 2 | 8 = 10.
        int mask = 0;
        String id = null;
        String name = null;
        String host = null;
        String baseUrl = null;
        String wsAuthParam = null;
        int port = 0;
        while (reading) {
            int decodeIndex = composite.decodeElementIndex(serialDescriptor);
            switch (decodeIndex) {
                // -1 signals that no elements remain, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    mask |= 1;
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    name = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    host = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    port = composite.decodeIntElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    baseUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, baseUrl);
                    mask |= 16;
                    break;
                case 5:
                    wsAuthParam = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, wsAuthParam);
                    mask |= 32;
                    break;
                // An index outside 0 to 5 goes to ErrorReporter.report, and deserialize returns
                // null without building a profile.
                default:
                    ErrorReporter.report(decodeIndex);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        return new ConnectionProfile(mask, id, name, host, port, baseUrl, wsAuthParam);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConnectionProfile connectionProfile = (ConnectionProfile) obj;
        // Throws NullPointerException when obj is null, before the encoder is touched.
        connectionProfile.getClass();
        String id = connectionProfile.id;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The id is compared with a freshly generated UUID string, so it almost always differs and
        // is written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Objects2.areEqual(id, UUID.randomUUID().toString())) {
            composite.encodeStringElement(serialDescriptor, 0, id);
        }
        String name = connectionProfile.name;
        String wsAuthParam = connectionProfile.wsAuthParam;
        String baseUrl = connectionProfile.baseUrl;
        int port = connectionProfile.port;
        String host = connectionProfile.host;
        // name has no default, so it is always written.
        composite.encodeStringElement(serialDescriptor, 1, name);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Objects2.areEqual(host, "127.0.0.1")) {
            composite.encodeStringElement(serialDescriptor, 2, host);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || port != 9119) {
            composite.encodeIntElement(serialDescriptor, 3, port);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || baseUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, baseUrl);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || wsAuthParam != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, wsAuthParam);
        }
        composite.endStructure(serialDescriptor);
    }
}
