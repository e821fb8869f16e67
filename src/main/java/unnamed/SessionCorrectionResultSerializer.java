/*
 * Serializer for SessionCorrectionResult, whose two elements, status and text, are nullable
 * strings declared optional in a shared descriptor. deserialize reads elements in whatever order
 * the decoder reports them and tracks which ones arrived in a bitmask passed to the constructor.
 * serialize writes each field only when it is non-null or the encoder asks for it.
 */
package unnamed;

public final class SessionCorrectionResultSerializer implements le2 {

    public static final SessionCorrectionResultSerializer INSTANCE = new SessionCorrectionResultSerializer();

    private static final yl5 descriptor;

    static {
        // Element 0 is status and element 1 is text; true marks each as optional.
        mq4 generatedDescriptor = new mq4("com.example.hermesdroid.data.ws.contract.SessionCorrectionResult", INSTANCE, 2);
        generatedDescriptor.l("status", true);
        generatedDescriptor.l("text", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final f03[] childSerializers() {
        g56 stringSerializer = g56.a;
        return new f03[]{u80.J(stringSerializer), u80.J(stringSerializer)};
    }

    @Override
    public final Object deserialize(qf1 decoder) {
        yl5 serialDescriptor = descriptor;
        r01 compositeDecoder = decoder.c(serialDescriptor);
        String status = null;
        String text = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Reading stops when the decoder returns -1; elements may come in any order or be
            // absent.
            int index = compositeDecoder.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                status = (String) compositeDecoder.w(serialDescriptor, 0, g56.a, status);
                // seen gets bit 1 for status and bit 2 for text, so a payload with only text
                // yields 2.
                seen |= 1;
            } else if (index == 1) {
                text = (String) compositeDecoder.w(serialDescriptor, 1, g56.a, text);
                seen |= 2;
            } else {
                // Any other index goes to jt1.g, and the method returns null.
                jt1.g(index);
                return null;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new SessionCorrectionResult(status, seen, text);
    }

    @Override
    public final yl5 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(gw1 encoder, Object value) {
        SessionCorrectionResult result = (SessionCorrectionResult) value;
        String text = result.text;
        String status = result.status;
        yl5 serialDescriptor = descriptor;
        s01 compositeEncoder = encoder.c(serialDescriptor);
        // A null status is left out unless e() returns true for this descriptor; text follows the
        // same rule.
        if (compositeEncoder.e(serialDescriptor) || status != null) {
            compositeEncoder.y(serialDescriptor, 0, g56.a, status);
        }
        if (compositeEncoder.e(serialDescriptor) || text != null) {
            compositeEncoder.y(serialDescriptor, 1, g56.a, text);
        }
        compositeEncoder.a(serialDescriptor);
    }
}
