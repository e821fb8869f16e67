/*
 * kotlinx.serialization serializer for ProcessKillParams, which has two required string elements,
 * session_id and process_id. A singleton INSTANCE and a shared descriptor are built once in the
 * static initializer. deserialize accepts the elements in whatever order the decoder reports them
 * and records which ones arrived in a bit mask. The strings and that mask go to the
 * ProcessKillParams constructor. serialize always writes both elements in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProcessKillParamsSerializer implements GeneratedSerializer {
    public static final ProcessKillParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE has to exist before the descriptor is built, because the descriptor constructor
        // receives it.
        INSTANCE = new ProcessKillParamsSerializer();
        
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
            "com.brilevik.hermesdroid.data.ws.contract.ProcessKillParams", 
            INSTANCE, 
            2
        );
        
        // Both elements are added with optional set to false, which makes them required. The order
        // of these calls fixes indexes 0 and 1, which the other methods rely on.
        desc.addElement("session_id", false);
        desc.addElement("process_id", false);
        
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match the descriptor's element indexes, and both elements use the string
        // serializer.
        KSerializer[] serializers = new KSerializer[2];
        
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        boolean shouldContinue = true;
        // Bit 1 marks that session_id was seen and bit 2 marks process_id, so a mask of 3 means
        // both arrived.
        int bitMask = 0;
        String sessionId = null;
        String processId = null;

        while (shouldContinue) {
            // The decoder may report elements in any order; -1 ends the structure.
            int elementIndex = composite.decodeElementIndex(desc);

            switch (elementIndex) {
                case -1:
                    shouldContinue = false;
                    break;
                    
                case 0:
                    sessionId = composite.decodeStringElement(desc, 0);
                    bitMask |= 1;
                    break;
                    
                case 1:
                    processId = composite.decodeStringElement(desc, 1);
                    bitMask |= 2;
                    break;
                    
                default:
                    // Any index outside 0..1 is passed to ErrorReporter.throwUnknownField; null is
                    // returned only if that call returns.
                    ErrorReporter.throwUnknownField(elementIndex);
                    return null;
            }
        }

        composite.endStructure(desc);
        
        // No presence check happens here. The mask goes to the constructor, and any string whose
        // element never arrived is still null.
        return new ProcessKillParams(sessionId, bitMask, processId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ProcessKillParams params = (ProcessKillParams) value;

        SerialDescriptor desc = descriptor;
        // Both elements are written between beginStructure and endStructure, whatever their
        // values.
        CompositeEncoder composite = encoder.beginStructure(desc);

        composite.encodeStringElement(desc, 0, params.sessionId);
        composite.encodeStringElement(desc, 1, params.processId);

        composite.endStructure(desc);
    }
}
