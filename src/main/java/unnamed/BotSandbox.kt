package unnamed

import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import retrofit2.Response

/**
 * A bot's sandbox as the server reports it (its start's answer, and the status in a stop's and a
 * display observe's): whether it is supported and installed here, whether it runs, what blocks
 * it, its memory, and who holds its display's lease.
 */
@Serializable
data class StartResult(
    val supported: Boolean = false,
    val installed: Boolean = false,
    val running: Boolean = false,
    val blocker: String? = null,
    @SerialName("memory_available_mb") val memoryAvailableMb: Int? = null,
    @SerialName("memory_limit_mb") val memoryLimitMb: Int? = null,
    @SerialName("lease_holder") val leaseHolder: String = "",
    @SerialName("lease_epoch") val leaseEpoch: Int = 0,
    @SerialName("thumbnail_data_url") val thumbnailDataUrl: String? = null,
    @SerialName("thumbnail_suppressed") val thumbnailSuppressed: String? = null,
)

/** A sandbox stop's answer: the sandbox's state after it. */
@Serializable
data class SandboxStopResponse(val status: StartResult = StartResult())

/** A bot's sandbox on the server (ServiceController's client); a refused call throws with the server's answer. */
class BotSandboxClient(private val profile: String) {
    suspend fun status(): StartResult = body(ApiClient.service().getSandboxStatus(profile))

    suspend fun start(): StartResult = body(ApiClient.service().startSandbox(profile))

    suspend fun stop(): SandboxStopResponse = body(ApiClient.service().stopSandbox(profile))

    /** A ticket and the path to observe the sandbox's display. */
    suspend fun observe(): DisplayObserveDto = body(ApiClient.service().observeDisplay(profile))

    private fun <T> body(response: Response<T>): T {
        val value = response.body()
        if (response.isSuccessful && value != null) return value
        throw IOException("HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}")
    }
}

/** DisplayObserveDto's serializer: status, ticket, path and viewer_id, each optional. */
object DisplayObserveDtoSerializer : KSerializer<DisplayObserveDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.DisplayObserveDto") {
        element("status", StartResult.serializer().descriptor, isOptional = true)
        element<String>("ticket", isOptional = true)
        element<String>("path", isOptional = true)
        element<String>("viewer_id", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DisplayObserveDto) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, StartResult.serializer(), value.status)
        encodeStringElement(descriptor, 1, value.ticket)
        encodeStringElement(descriptor, 2, value.path)
        encodeStringElement(descriptor, 3, value.viewerId)
    }

    override fun deserialize(decoder: Decoder): DisplayObserveDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        var status: StartResult? = null
        var ticket: String? = null
        var path: String? = null
        var viewerId: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> status = decodeSerializableElement(descriptor, 0, StartResult.serializer())
                1 -> ticket = decodeStringElement(descriptor, 1)
                2 -> path = decodeStringElement(descriptor, 2)
                3 -> viewerId = decodeStringElement(descriptor, 3)
            }
            seen = seen or (1 shl index)
        }
        DisplayObserveDto(seen, status, ticket, path, viewerId)
    }
}

/** DisplayObserveDto's companion: its serializer. */
class DisplayObserveDtoCompanion {
    fun serializer(): KSerializer<DisplayObserveDto> = DisplayObserveDtoSerializer
}
