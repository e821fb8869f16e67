/*
 * kotlinx.serialization serializer for RosterRoom with eight elements: gateway, roomId, name,
 * memberNames, updatedAt, capturedAtMillis, isOnline and latestSeq. The shared descriptor fixes
 * their indices 0 to 7, which childSerializers, deserialize and serialize all rely on; only
 * latestSeq is optional. deserialize reads elements in whatever order the decoder reports and
 * records which arrived in a bit mask passed to the RosterRoom constructor; serialize writes them
 * in index order and can leave out latestSeq when it is 0.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RosterRoomSerializer implements GeneratedSerializer {
    public static final RosterRoomSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RosterRoomSerializer rosterRoomSerializer = new RosterRoomSerializer();
        INSTANCE = rosterRoomSerializer;
        // The element count of 8 must match the addElement calls below, whose order defines each
        // element's index.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.example.hermesdroid.data.roster.RosterRoom", rosterRoomSerializer, 8);
        generatedDescriptor.addElement("gateway", false);
        generatedDescriptor.addElement("roomId", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("memberNames", false);
        generatedDescriptor.addElement("updatedAt", false);
        generatedDescriptor.addElement("capturedAtMillis", false);
        generatedDescriptor.addElement("isOnline", false);
        // Only latestSeq is marked optional, so input may omit it and serialize may skip it.
        generatedDescriptor.addElement("latestSeq", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = RosterRoom.serializers;
        return new KSerializer[]{GatewaySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (Deserializer) lazySerializers[3].getValue(), DoubleSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RosterRoom.serializers;
        Object gateway = null;
        boolean reading = true;
        // Bit i is set when element i is decoded; e.g. all eight elements give 255, and input
        // without latestSeq gives 127.
        int mask = 0;
        String roomId = null;
        String name = null;
        List memberNames = null;
        double updatedAt = 0.0d;
        long capturedAtMillis = 0;
        boolean isOnline = false;
        // Values kept for elements absent from the input; 0 also matches latestSeq's skipped
        // default.
        int latestSeq = 0;
        while (reading) {
            // -1 ends the structure; an index outside 0 to 7 is reported through unknownField and
            // the method returns null.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The earlier value is passed as the previous value, so a repeated gateway
                    // element is decoded with the earlier result available.
                    gateway = composite.decodeSerializableElement(serialDescriptor, 0, GatewaySerializer.INSTANCE, gateway);
                    mask |= 1;
                    break;
                case 1:
                    roomId = composite.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    name = composite.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    memberNames = (List) composite.decodeSerializableElement(serialDescriptor, 3, (Deserializer) lazySerializers[3].getValue(), memberNames);
                    mask |= 8;
                    break;
                case 4:
                    updatedAt = composite.decodeDoubleElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    capturedAtMillis = composite.decodeLongElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    isOnline = composite.decodeBooleanElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    latestSeq = composite.decodeIntElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask goes to the RosterRoom constructor alongside the decoded values.
        return new RosterRoom(mask, (Gateway) gateway, roomId, name, memberNames, updatedAt, capturedAtMillis, isOnline, latestSeq);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RosterRoom rosterRoom = (RosterRoom) obj;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RosterRoom.serializers;
        composite.encodeSerializableElement(serialDescriptor, 0, GatewaySerializer.INSTANCE, rosterRoom.gateway);
        composite.encodeStringElement(serialDescriptor, 1, rosterRoom.roomId);
        composite.encodeStringElement(serialDescriptor, 2, rosterRoom.name);
        composite.encodeSerializableElement(serialDescriptor, 3, (Deserializer) lazySerializers[3].getValue(), rosterRoom.memberNames);
        composite.encodeDoubleElement(serialDescriptor, 4, rosterRoom.updatedAt);
        composite.encodeLongElement(serialDescriptor, 5, rosterRoom.capturedAtMillis);
        composite.encodeBooleanElement(serialDescriptor, 6, rosterRoom.isOnline);
        int latestSeq = rosterRoom.latestSeq;
        // latestSeq is written when nonzero or when the format asks for defaults; otherwise a room
        // with latestSeq 0 is encoded with only seven elements.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || latestSeq != 0) {
            composite.encodeIntElement(serialDescriptor, 7, latestSeq);
        }
        composite.endStructure(serialDescriptor);
    }
}
