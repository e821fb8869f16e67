// Stand-in for kotlinx.serialization's CompositeEncoder under an obfuscated name, around the
// library's: v a string, i a long, u an int (index first), n a serializable element, y a nullable one, e
// shouldEncodeElementDefault, a endStructure.
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class s01 {
    private final CompositeEncoder encoder;

    public s01(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void v(yl5 descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void i(yl5 descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    public void u(int index, int value, yl5 descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public void n(yl5 descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void y(yl5 descriptor, int index, SerializationStrategy serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /** Whether elements left at their defaults are written too (the caller gives no index; the first is asked). */
    public boolean e(yl5 descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    public void a(yl5 descriptor) {
        encoder.endStructure(descriptor);
    }
}
