package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement

// The plainest forms of the names that the swept-in helpers (sweep-rest, sweep-ui) use and no file holds.

/** Where a node of a parsed expression stands in its source: [start, end). TextRange is its other name. */
open class SourceSpan(@JvmField val start: Int, @JvmField val end: Int) {
    override fun equals(other: Any?): Boolean = other is SourceSpan && other.start == start && other.end == end
    override fun hashCode(): Int = start * 31 + end
    override fun toString(): String = "SourceSpan(start=$start, end=$end)"
}

/** Also Compose's TextRange as the cursor anchors read it: its ends packed in one long, start in the high half. */
class TextRange(start: Int, end: Int) : SourceSpan(start, end) {
    @JvmField
    val packedValue: Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    companion object {
        @JvmStatic
        fun start(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun end(packed: Long): Int = (packed and 0xffffffffL).toInt()
    }
}

/** How a mod operator shows: bare "mod", parenthesized "(mod x)", or "mod x". */
enum class ModStyle { BMOD, PMOD, MOD }

/** What a node of a parsed expression renders into. */
class RenderContext

/** A value with a target value, as MaxScoreFinder compares them. */
open class ScoreValue(private val current: Float) {
    fun value(): Float = current
}

class ScoreItem(current: Float, @JvmField val target: ScoreValue) : ScoreValue(current)

class ScoreEntry(@JvmField val item: ScoreItem)

/** The entries whose largest value (or target) MaxScoreFinder finds. */
class ScoreState(@JvmField val entries: ArrayList<ScoreEntry> = ArrayList())

/** A keyed registry of content entries. */
class EntryRegistry {
    private val entries = LinkedHashMap<Int, KeyedEntry>()

    fun put(key: Int, entry: KeyedEntry) {
        entries[key] = entry
    }

    operator fun get(key: Int): KeyedEntry? = entries[key]
}

/** A registry entry: its key provider and content. */
class KeyedEntry(@JvmField val key: Action, @JvmField val content: FourArgFunction)

/** A function of four arguments (kotlin's Function4 under the program's name). */
interface FourArgFunction : (Any?, Any?, Any?, Any?) -> Any?

/** CommandCategory's companion. */
class CommandCategoryCompanion {
    fun serializer(): KSerializer<CommandCategory> = CommandCategorySerializer
}

/** The lazy serializers of a serial class's fields, by kind: 2 is a list of JSON values. */
class ArrayFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ListSerializer(JsonElement.serializer())
}

/** CommandCategory's serializer: its name and pairs, both required. */
object CommandCategorySerializer : KSerializer<CommandCategory> {
    private val pairsSerializer = ListSerializer(JsonElement.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.CommandCategory") {
        element<String>("name")
        element("pairs", pairsSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: CommandCategory) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 1, pairsSerializer, value.pairs as List<JsonElement>)
    }

    override fun deserialize(decoder: Decoder): CommandCategory = decoder.decodeStructure(descriptor) {
        var seen = 0
        var name: String? = null
        var pairs: List<JsonElement>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { name = decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { pairs = decodeSerializableElement(descriptor, 1, pairsSerializer); seen = seen or 2 }
                else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
            }
        }
        CommandCategory(seen, name, pairs)
    }
}

/** An account entry: its name and, where it has one, its id. */
@kotlinx.serialization.Serializable
data class AccountEntry(val name: String, val id: String? = null)

/** The kanban board's workers API: the workers running on a board's tasks. */
interface WorkersApi {
    @retrofit2.http.GET("api/plugins/kanban/boards/{id}/workers")
    suspend fun getActiveWorkers(@retrofit2.http.Path("id") boardId: String): retrofit2.Response<com.brilevik.hermesdroid.data.model.ActiveWorkersResponse>
}

/** Where the active workers are fetched from (RetryingFetchCoroutine's fetchActiveWorkers). */
class WorkersRepository(@JvmField val workersApi: WorkersApi)
