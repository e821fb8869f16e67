// Stand-in for kotlinx.serialization's GeneratedSerializer under an obfuscated name: its members take
// the decoder and encoder under their obfuscated names (qf1, gw1), wrapped around the library's.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface le2 extends GeneratedSerializer {
    @Override
    f03[] childSerializers();

    @Override
    yl5 getDescriptor();

    Object deserialize(qf1 decoder);

    void serialize(gw1 encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new qf1(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new gw1(encoder), value);
    }
}
