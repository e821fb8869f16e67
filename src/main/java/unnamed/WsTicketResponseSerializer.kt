package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** WsTicketResponse's serializer (api/auth/ws-ticket's answer): ticket, required, and ttl_seconds. */
object WsTicketResponseSerializer : KSerializer<WsTicketResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.WsTicketResponse") {
        element<String>("ticket")
        element("ttl_seconds", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WsTicketResponse) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.ticket)
        if (value.ttlSeconds != null) encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.ttlSeconds)
    }

    override fun deserialize(decoder: Decoder): WsTicketResponse = decoder.decodeStructure(descriptor) {
        var seen = 0
        var ticket: String? = null
        var ttlSeconds: Int? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> ticket = decodeStringElement(descriptor, 0)
                1 -> ttlSeconds = decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable)
            }
            seen = seen or (1 shl index)
        }
        WsTicketResponse(seen, ticket, ttlSeconds)
    }
}

/** WsTicketResponse's companion: its serializer. */
class WsTicketResponseCompanion {
    fun serializer(): KSerializer<WsTicketResponse> = WsTicketResponseSerializer
}
