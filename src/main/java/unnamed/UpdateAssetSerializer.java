package unnamed;

/**
 * Every element is optional, so input may omit any of them; each then keeps its default of "" or
 * 0.
 */
public final class UpdateAssetSerializer implements le2 {
    public static final UpdateAssetSerializer INSTANCE = new UpdateAssetSerializer();
    private static final yl5 descriptor;

    @Override
    public final f03[] childSerializers() {
        g56 stringSerializer = g56.a;
        return new f03[]{stringSerializer, ol3.a, stringSerializer};
    }

    @Override
    public final Object deserialize(qf1 decoder) {
        // Bit n is set once element n is read (1, 2, 4), so the constructor can tell absent fields
        // from read ones.
        int seenProperties = 0;
        yl5 descriptor = UpdateAssetSerializer.descriptor;
        r01 beginStructure = decoder.c(descriptor);
        long j = 0;
        String str = null;
        String str2 = null;
        int i = 1;
        while (i != 0) {
            int elementIndex = beginStructure.i(descriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex == 2) {
                            str2 = beginStructure.m(descriptor, 2);
                            seenProperties |= 4;
                        } else {
                            // An index outside 0 to 2 is reported and null is returned without
                            // ending the structure.
                            ErrorReporter.reportUnknown(elementIndex);
                            return null;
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
        return new UpdateAsset(seenProperties, str, j, str2);
    }

    @Override
    public final yl5 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(gw1 encoder, Object obj) {
        UpdateAsset self = (UpdateAsset) obj;
        self.getClass();
        String value = self.browserDownloadUrl;
        long value2 = self.size;
        boolean z = false;
        String value3 = self.name;
        yl5 descriptor = UpdateAssetSerializer.descriptor;
        s01 output = encoder.c(descriptor);
        // A field equal to its default ("" or 0) is left out unless output.e(descriptor) is true,
        // so defaults are omitted from the output.
        if (output.e(descriptor) || !Objects2.equal(value3, "")) {
            output.v(descriptor, 0, value3);
        }
        if (output.e(descriptor) || value2 != 0) {
            output.i(descriptor, 1, value2);
        }
        if (output.e(descriptor) || !Objects2.equal(value, "")) {
            z = true;
        }
        if (z) {
            output.v(descriptor, 2, value);
        }
        output.a(descriptor);
    }

    static {
        // Element indexes follow the order of these calls: name is 0, size is 1 and
        // browserDownloadUrl is 2. The constructor's name string is the serial name.
        mq4 pluginGeneratedSerialDescriptor = new mq4("com.brilevik.hermesdroid.data.update.UpdateInfo.Asset", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("name", true);
        pluginGeneratedSerialDescriptor.l("size", true);
        pluginGeneratedSerialDescriptor.l("browserDownloadUrl", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
