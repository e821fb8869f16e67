package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** AccountEntry's serializer under the name AccountFactory returns: hands on to the generated one. */
public final class AccountEntrySerializer implements f03 {
    public static final AccountEntrySerializer INSTANCE = new AccountEntrySerializer();

    private final KSerializer real = AccountEntry.Companion.serializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
