package unnamed;

import java.util.List;

public final class AttachmentUploadResumeSerializer implements le2 {
    public static final AttachmentUploadResumeSerializer INSTANCE = new AttachmentUploadResumeSerializer();
    private static final yl5 descriptor;

    /**
     * Order must match descriptor element indexes 0 to 4; the two list serializers come from lazy
     * holders at indexes 3 and 4.
     */
    @Override
    public final f03[] childSerializers() {
        ed3[] lazySerializers = AttachmentUploadResume.$childSerializers;
        return new f03[]{g56.a, ol3.a, vv2.a, (f03) lazySerializers[3].getValue(), (f03) lazySerializers[4].getValue()};
    }

    @Override
    public final Object deserialize(qf1 decoder) {
        // Bit n is set once element n is read (1, 2, 4, 8, 16); the constructor gets the mask to
        // tell absent optional fields from read ones.
        int seenProperties = 0;
        yl5 descriptor = AttachmentUploadResumeSerializer.descriptor;
        r01 beginStructure = decoder.c(descriptor);
        ed3[] lazySerializers = AttachmentUploadResume.$childSerializers;
        String str = null;
        long j = 0;
        int readIndex = 0;
        List list = null;
        List list2 = null;
        int i = 1;
        while (i != 0) {
            // The decoder returns -1 when the structure has no more elements, which ends the loop.
            int elementIndex = beginStructure.i(descriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                if (elementIndex == 4) {
                                    list2 = (List) beginStructure.q(descriptor, 4, (f03) lazySerializers[4].getValue(), list2);
                                    seenProperties |= 16;
                                } else {
                                    // An index outside 0 to 4 is reported and null is returned
                                    // without ending the structure.
                                    ErrorReporter.reportUnknown(elementIndex);
                                    return null;
                                }
                            } else {
                                list = (List) beginStructure.q(descriptor, 3, (f03) lazySerializers[3].getValue(), list);
                                seenProperties |= 8;
                            }
                        } else {
                            readIndex = beginStructure.r(descriptor, 2);
                            seenProperties |= 4;
                        }
                    } else {
                        j = beginStructure.D(descriptor, 1);
                        seenProperties |= 2;
                    }
                } else {
                    str = beginStructure.m(descriptor, 0);
                    seenProperties |= 1;
                }
            } else {
                i = 0;
            }
        }
        // The structure is closed before the object is built.
        beginStructure.a(descriptor);
        return new AttachmentUploadResume(seenProperties, str, j, readIndex, list, list2);
    }

    @Override
    public final yl5 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(gw1 encoder, Object obj) {
        AttachmentUploadResume self = (AttachmentUploadResume) obj;
        self.getClass();
        yl5 descriptor = AttachmentUploadResumeSerializer.descriptor;
        s01 output = encoder.c(descriptor);
        ed3[] lazySerializers = AttachmentUploadResume.$childSerializers;
        String value = self.agentSessionId;
        List value2 = self.fileRefs;
        List value3 = self.queuedPaths;
        output.v(descriptor, 0, value);
        output.i(descriptor, 1, self.generation);
        output.u(2, self.failedIndex, descriptor);
        boolean z = true;
        // Each list is written only if it differs from this empty list or output.e(descriptor) is
        // true.
        xv1 emptyList = xv1.m;
        if (output.e(descriptor) || !Objects2.equal(value3, emptyList)) {
            output.n(descriptor, 3, (f03) lazySerializers[3].getValue(), value3);
        }
        if (!output.e(descriptor) && Objects2.equal(value2, emptyList)) {
            z = false;
        }
        if (z) {
            output.n(descriptor, 4, (f03) lazySerializers[4].getValue(), value2);
        }
        output.a(descriptor);
    }

    static {
        mq4 pluginGeneratedSerialDescriptor = new mq4("com.brilevik.hermesdroid.ui.chat.AttachmentUploadResume", INSTANCE, 5);
        // Element indexes follow the order of these calls; true marks an element as optional, so
        // only queuedPaths and fileRefs may be absent.
        pluginGeneratedSerialDescriptor.l("agentSessionId", false);
        pluginGeneratedSerialDescriptor.l("generation", false);
        pluginGeneratedSerialDescriptor.l("failedIndex", false);
        pluginGeneratedSerialDescriptor.l("queuedPaths", true);
        pluginGeneratedSerialDescriptor.l("fileRefs", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
