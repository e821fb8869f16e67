// Stand-in for kotlinx.serialization's CompositeDecoder under an obfuscated name, around the
// library's: i decodeElementIndex, m a string, D a long, r an int, q a serializable element, w a
// nullable one, a endStructure.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class r01 {
    private final CompositeDecoder decoder;

    public r01(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public int i(yl5 descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public String m(yl5 descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public long D(yl5 descriptor, int index) {
        return decoder.decodeLongElement(descriptor, index);
    }

    public int r(yl5 descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public Object q(yl5 descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public Object w(yl5 descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void a(yl5 descriptor) {
        decoder.endStructure(descriptor);
    }
}
