package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * SessionWorkspaceMoveParams' serializer: sessionKey and cwd, both required. Reading hands the
 * fields seen (one bit each) to its checking constructor.
 */
object SessionWorkspaceMoveParamsSerializer : KSerializer<SessionWorkspaceMoveParams> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.SessionWorkspaceMoveParams") {
        element<String>("sessionKey")
        element<String>("cwd")
    }

    override fun serialize(encoder: Encoder, value: SessionWorkspaceMoveParams) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.sessionKey)
        encodeStringElement(descriptor, 1, value.cwd)
    }

    override fun deserialize(decoder: Decoder): SessionWorkspaceMoveParams = decoder.decodeStructure(descriptor) {
        var seen = 0
        var sessionKey: String? = null
        var cwd: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> sessionKey = decodeStringElement(descriptor, 0)
                1 -> cwd = decodeStringElement(descriptor, 1)
                else -> throw SerializationException("Unexpected index $index")
            }
            seen = seen or (1 shl index)
        }
        SessionWorkspaceMoveParams(sessionKey, seen, cwd)
    }
}

/** SessionWorkspaceMoveParams' companion: its serializer. */
class SessionWorkspaceMoveParamsCompanion {
    fun serializer(): KSerializer<SessionWorkspaceMoveParams> = SessionWorkspaceMoveParamsSerializer
}
