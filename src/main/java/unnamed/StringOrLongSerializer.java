/*
 * Serializes a nullable string whose JSON input may be either a string or a number. A JSON decoder
 * accepts any primitive and yields its text, while other decoders read a plain string. Writing
 * always emits a string or null, so a number read in is written back quoted.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class StringOrLongSerializer implements KSerializer {
    public static final StringOrLongSerializer INSTANCE = new StringOrLongSerializer();
    /**
     * Declared with the STRING kind, which matches what serialize writes.
     */
    public static final PrimitiveDescriptor descriptor = ScopeOps.primitiveDescriptor("StringOrLong", PrimitiveKinds.STRING);

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // Non-JSON formats get no number fallback, so the value must already be encoded as a
            // string.
            return decoder.decodeString();
        }
        JsonElement decodeJsonElement = jsonDecoder.decodeJsonElement();
        // Any JSON primitive, string or number, is returned as its content text, so 42 becomes
        // "42". Objects, arrays and JSON null give null.
        JsonPrimitive jsonPrimitive = decodeJsonElement instanceof JsonPrimitive ? (JsonPrimitive) decodeJsonElement : null;
        if (jsonPrimitive != null && !(jsonPrimitive instanceof JsonNull)) {
            return jsonPrimitive.getContent();
        }
        return null;
    }

    @Override // unnamed.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // A non-string obj fails this cast with ClassCastException, and a null value is written
        // with encodeNull.
        String str = (String) obj;
        if (str != null) {
            encoder.encodeString(str);
        } else {
            encoder.encodeNull();
        }
    }
}
