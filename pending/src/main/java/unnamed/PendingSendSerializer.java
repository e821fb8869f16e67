/*
 * Converts PendingMessage objects to and from a structured form with 14 named elements, using the
 * kotlinx.serialization API. The static block builds one descriptor that every call shares. It
 * fixes each element's index, name and whether it may be left out, and childSerializers,
 * deserialize and serialize all address elements by those same indexes, 0 to 13. Entries 4 to 6 of
 * PendingMessage.lazySerializers supply the serializers for attachments, mode and state in all
 * three methods. deserialize gathers the field values plus a bitmask of which elements appeared
 * and passes both to the PendingMessage constructor. serialize writes the required elements every
 * time and the optional ones only when its checks pass.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.BusySendMode;

import java.util.List;

public final class PendingSendSerializer implements GeneratedSerializer {
    public static final PendingSendSerializer INSTANCE;
    /**
     * Built once in the static block and returned as is by getDescriptor. Every read and write
     * passes this same object so that the element indexes stay consistent.
     */
    private static final SerialDescriptor descriptor;

    static {
        PendingSendSerializer serializer = new PendingSendSerializer();

        // INSTANCE must be assigned before the descriptor is built, because the descriptor
        // constructor receives INSTANCE. Assigning it later would pass null.
        INSTANCE = serializer;

        // The element count of 14 must equal the number of addElement calls below and the array
        // size in childSerializers.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "com.brilevik.hermesdroid.ui.chat.PendingSend", INSTANCE, 14);

        // The second argument marks an element as optional. Elements 0 to 3 and 5 (id, scope,
        // sessionId, text, mode) pass false and are required. The other nine pass true, which
        // matches which elements serialize writes unconditionally.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("scope", false);
        pluginDescriptor.addElement("sessionId", false);
        pluginDescriptor.addElement("text", false);
        pluginDescriptor.addElement("attachments", true);
        pluginDescriptor.addElement("mode", false);
        pluginDescriptor.addElement("state", true);
        pluginDescriptor.addElement("createdAt", true);
        pluginDescriptor.addElement("attempts", true);
        pluginDescriptor.addElement("requiresAttachmentRecovery", true);
        pluginDescriptor.addElement("userRowId", true);
        pluginDescriptor.addElement("requiresExactReconciliation", true);
        pluginDescriptor.addElement("userOrderingReleased", true);
        pluginDescriptor.addElement("uploadResume", true);

        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexes 4, 5 and 6 of this array are used because they equal the element indexes of
        // attachments, mode and state.
        Lazy[] lazySerializers = PendingMessage.lazySerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;

        // Slot k must hold the serializer for element k. Swapping two slots would make element 7
        // (createdAt), for example, be handled by the wrong serializer.
        Object[] arr = new KSerializer[14];
        arr[0] = stringSerializer;
        arr[1] = stringSerializer;
        arr[2] = stringSerializer;
        arr[3] = stringSerializer;

        arr[4] = lazySerializers[4].getValue();
        arr[5] = lazySerializers[5].getValue();
        arr[6] = lazySerializers[6].getValue();

        arr[7] = longSerializer;
        arr[8] = IntSerializer.INSTANCE;
        arr[9] = booleanSerializer;

        // Elements 10 and 13 are wrapped by u80.J. These are also the two that deserialize reads
        // with structure.w into variables that start as null.
        arr[10] = u80.J(longSerializer);

        arr[11] = booleanSerializer;
        arr[12] = booleanSerializer;

        arr[13] = u80.J(AttachmentUploadResumeSerializer.instance);

        return (KSerializer[]) arr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = PendingSendSerializer.descriptor;
        // Loop flag for the element-reading loop below. It is cleared only when structure.i
        // returns -1.
        int reading = 1;
        CompositeDecoder structure = decoder.c(pluginGeneratedSerialDescriptor);
        Lazy[] lazySerializers = PendingMessage.lazySerializers;
        // Bit k is set when element k is read. For example, input holding only the required
        // elements 0, 1, 2, 3 and 5 gives 1+2+4+8+32 = 47.
        int seenMask = 0;
        // Elements that never appear keep these starting values: 0 for numbers, false for flags
        // and null for references. Their mask bits stay clear.
        long createdAt = 0L;

        AttachmentUploadResume resume = null;
        Long userRowId = null;

        String id = null;
        String scope = null;
        String sessionId = null;
        String text = null;
        List attachments = null;
        BusySendMode mode = null;

        int attempts = 0;
        boolean requiresAttachmentRecovery = false;
        boolean requiresExactReconciliation = false;
        boolean userOrderingReleased = false;

        SendStatus state = null;

        while (reading != 0) {
            // Each returned number is an element index from the descriptor. -1 ends the loop, and
            // any number outside 0 to 13 falls through to the default branch.
            int decodedPosition = structure.i(pluginGeneratedSerialDescriptor);

            switch (decodedPosition) {
                case -1:
                    reading = 0;
                    break;

                case 0:
                    id = structure.m(pluginGeneratedSerialDescriptor, 0);
                    seenMask |= 1;
                    break;

                case 1:
                    scope = structure.m(pluginGeneratedSerialDescriptor, 1);
                    seenMask |= 2;
                    break;

                case 2:
                    sessionId = structure.m(pluginGeneratedSerialDescriptor, 2);
                    seenMask |= 4;
                    break;

                case 3:
                    text = structure.m(pluginGeneratedSerialDescriptor, 3);
                    seenMask |= 8;
                    break;

                case 4:
                    seenMask |= 0x10;
                    // The current attachments value is passed along as the last argument, so an
                    // element that appears twice is decoded with the earlier value at hand.
                    attachments = (List) structure.q(pluginGeneratedSerialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), attachments);
                    break;

                case 5:
                    seenMask |= 32;
                    mode = (BusySendMode) structure.q(pluginGeneratedSerialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), mode);
                    break;

                case 6:
                    seenMask |= 64;
                    state = (SendStatus) structure.q(pluginGeneratedSerialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), state);
                    break;

                case 7:
                    seenMask |= 128;
                    createdAt = structure.D(pluginGeneratedSerialDescriptor, 7);
                    break;

                case 8:
                    seenMask |= 256;
                    attempts = structure.r(pluginGeneratedSerialDescriptor, 8);
                    break;

                case 9:
                    seenMask |= 512;
                    requiresAttachmentRecovery = structure.y(pluginGeneratedSerialDescriptor, 9);
                    break;

                case 10:
                    seenMask |= 1024;
                    // Unlike the other elements, elements 10 and 13 are read with structure.w, and
                    // these are the two whose variables may stay null.
                    userRowId = (Long) structure.w(pluginGeneratedSerialDescriptor, 10, LongSerializer.INSTANCE, userRowId);
                    break;

                case 11:
                    seenMask |= 2048;
                    requiresExactReconciliation = structure.y(pluginGeneratedSerialDescriptor, 11);
                    break;

                case 12:
                    seenMask |= 4096;
                    userOrderingReleased = structure.y(pluginGeneratedSerialDescriptor, 12);
                    break;

                case 13:
                    seenMask |= 8192;
                    resume = (AttachmentUploadResume) structure.w(pluginGeneratedSerialDescriptor, 13, AttachmentUploadResumeSerializer.instance, resume);
                    break;

                default:
                    // An index the descriptor does not know is reported through throwUnknownField.
                    // The return null is reached only if that call returns normally.
                    ErrorReporter.throwUnknownField(decodedPosition);
                    return null;

            }
        }

        // Called once after the loop with the same descriptor, pairing with the decoder.c call at
        // the start.
        structure.a(pluginGeneratedSerialDescriptor);

        // After the mask, the arguments follow element order 0 to 13 exactly.
        return new PendingMessage(seenMask, id, scope, sessionId, text, attachments, mode, state,
                createdAt, attempts, requiresAttachmentRecovery, userRowId,
                requiresExactReconciliation, userOrderingReleased, resume);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PendingSendSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // value must be a PendingMessage; any other type raises ClassCastException here.
        PendingMessage pendingMessage = (PendingMessage) value;
        SerialDescriptor pluginGeneratedSerialDescriptor = PendingSendSerializer.descriptor;
        CompositeEncoder structure = encoder.c(pluginGeneratedSerialDescriptor);

        Lazy[] lazySerializers = PendingMessage.lazySerializers;
        String id = pendingMessage.id;
        AttachmentUploadResume uploadResume = pendingMessage.uploadResume;
        boolean userOrderingReleased = pendingMessage.userOrderingReleased;
        boolean requiresExactReconciliation = pendingMessage.requiresExactReconciliation;
        Long userRowId = pendingMessage.userRowId;
        boolean requiresAttachmentRecovery = pendingMessage.requiresAttachmentRecovery;
        int attempts = pendingMessage.attempts;
        long createdAt = pendingMessage.createdAt;
        SendStatus state = pendingMessage.state;
        List attachments = pendingMessage.attachments;

        // Elements 0 to 3, and 5 below, are written on every call, matching their non-optional
        // marks in the descriptor.
        structure.v(pluginGeneratedSerialDescriptor, 0, id);
        structure.v(pluginGeneratedSerialDescriptor, 1, pendingMessage.scope);
        structure.v(pluginGeneratedSerialDescriptor, 2, pendingMessage.sessionId);
        structure.v(pluginGeneratedSerialDescriptor, 3, pendingMessage.text);

        // Each optional element is written when structure.e returns true or when its value differs
        // from the one named in its check (an empty list, QUEUED, 0, false or null). For example,
        // attempts of 0 is left out unless structure.e is true.
        if (structure.e(pluginGeneratedSerialDescriptor) || !Objects2.equal(attachments, EmptyList.INSTANCE)) {
            structure.n(pluginGeneratedSerialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), attachments);
        }
        structure.n(pluginGeneratedSerialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), pendingMessage.mode);
        if (structure.e(pluginGeneratedSerialDescriptor) || state != SendStatus.QUEUED) {
            structure.n(pluginGeneratedSerialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), state);
        }
        // createdAt is compared with the clock reading taken at this moment, so it is skipped only
        // when it equals System.currentTimeMillis() exactly and structure.e is false.
        if (structure.e(pluginGeneratedSerialDescriptor) || createdAt != System.currentTimeMillis()) {
            structure.i(pluginGeneratedSerialDescriptor, 7, createdAt);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || attempts != 0) {
            structure.u(8, attempts, pluginGeneratedSerialDescriptor);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || requiresAttachmentRecovery) {
            structure.m(pluginGeneratedSerialDescriptor, 9, requiresAttachmentRecovery);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || userRowId != null) {
            structure.y(pluginGeneratedSerialDescriptor, 10, LongSerializer.INSTANCE, userRowId);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || requiresExactReconciliation) {
            structure.m(pluginGeneratedSerialDescriptor, 11, requiresExactReconciliation);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || userOrderingReleased) {
            structure.m(pluginGeneratedSerialDescriptor, 12, userOrderingReleased);
        }
        if (structure.e(pluginGeneratedSerialDescriptor) || uploadResume != null) {
            structure.y(pluginGeneratedSerialDescriptor, 13, AttachmentUploadResumeSerializer.instance, uploadResume);
        }
        // Called after the last element with the same descriptor, pairing with the encoder.c call
        // above.
        structure.a(pluginGeneratedSerialDescriptor);
    }
}
