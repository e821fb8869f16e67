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

/** CookieHolder's serializer: its nine fields by name, sameSite optional. */
object CookieHolderSerializer : KSerializer<CookieHolder> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.CookieHolder") {
        element<String>("name")
        element<String>("value")
        element<Long>("expiresAt")
        element<String>("domain")
        element<String>("path")
        element<Boolean>("secure")
        element<Boolean>("httpOnly")
        element<Boolean>("hostOnly")
        element("sameSite", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CookieHolder) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        encodeStringElement(descriptor, 1, value.value)
        encodeLongElement(descriptor, 2, value.expiresAt)
        encodeStringElement(descriptor, 3, value.domain)
        encodeStringElement(descriptor, 4, value.path)
        encodeBooleanElement(descriptor, 5, value.secure)
        encodeBooleanElement(descriptor, 6, value.httpOnly)
        encodeBooleanElement(descriptor, 7, value.hostOnly)
        if (value.sameSite != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.sameSite)
    }

    override fun deserialize(decoder: Decoder): CookieHolder = decoder.decodeStructure(descriptor) {
        var seen = 0
        var name = ""
        var value = ""
        var expiresAt = 0L
        var domain = ""
        var path = ""
        var secure = false
        var httpOnly = false
        var hostOnly = false
        var sameSite: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> name = decodeStringElement(descriptor, 0)
                1 -> value = decodeStringElement(descriptor, 1)
                2 -> expiresAt = decodeLongElement(descriptor, 2)
                3 -> domain = decodeStringElement(descriptor, 3)
                4 -> path = decodeStringElement(descriptor, 4)
                5 -> secure = decodeBooleanElement(descriptor, 5)
                6 -> httpOnly = decodeBooleanElement(descriptor, 6)
                7 -> hostOnly = decodeBooleanElement(descriptor, 7)
                8 -> sameSite = decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable)
            }
            seen = seen or (1 shl index)
        }
        CookieHolder(seen, name, value, expiresAt, domain, path, secure, httpOnly, hostOnly, sameSite)
    }
}

/** CookieHolder's companion: its serializer. */
class CookieHolderCompanion {
    fun serializer(): KSerializer<CookieHolder> = CookieHolderSerializer
}
