// Stand-ins for the library pieces that Invoker's kinds work on, under the renamed names it uses:
// media3's MediaCodec adapter, PS timestamp search and parsable bytes; okhttp's web socket
// internals (its session, frame reader and writer, extensions, task queue); androidx.savedstate's
// registry; Compose's slot reuse, pager snapping, derived-state scopes, node dispatch and saver;
// kotlin's lazy, maps, string and check helpers; kotlinx.serialization's Json. Called members only;
// each does the plain work its name says (the stand-in draws and plays nothing).
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

// ----- interfaces that Invoker's kinds implement -----

/** okhttp's Callback. */
interface ResponseCallback {
    fun onFailure(call: HttpCall, e: IOException)
    fun onResponse(call: HttpCall, response: HttpResponse)
}

/** A cancellable handle. */
interface Cancellable {
    fun cancel()
}

/** media3's DataSource.Factory. */
interface StreamSourceFactory {
    fun createSource(): StreamSource
}

/** Compose's SubcomposeSlotReusePolicy. */
interface SlotReusePolicy {
    fun retainSlots(candidate: SlotIdSet)
    fun areCompatible(handle: Any?, other: Any?): Boolean
}

/** A lazy layout's item provider, as far as it is asked. */
interface Measurable {
    fun hasContent(): Boolean
    fun itemsFor(index: Int?): List<Any?>
}

/** Compose's Saver. */
interface StateSaver {
    fun save(key: SaveScope, value: Any?): Any?
    fun restore(value: Any?): Any?
}

/** media3's BinarySearchSeeker.TimestampSeeker. */
interface TimestampSearcher {
    fun searchForTimestamp(extractor: SeekableInput, amount: Long): TimestampSearchResult
    fun onSearchFinished()
}

/** media3's MediaCodecAdapter. */
interface Codec {
    fun subscribeToVendorParameters(arrayList: ArrayList<String>)
    fun unsubscribeFromVendorParameters(arrayList: ArrayList<String>)
    fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler)
    fun release()
    fun setParameters(byteBuffer: Bundle)
    fun queueSecureInputBuffer(id: Int, cryptoInfo: CryptoInfoHolder, duration: Long, amount: Int)
    fun queueInputBuffer(id: Int, amount: Int, duration: Int, mediaTime: Long)
    fun discardOutputBuffer(id: Int)
    fun flush()
    fun getOutputFormat(): MediaFormat
    fun detachOutputSurface()
    fun renderOutputBuffer(index: Int, ts: Long)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int
    fun setVideoScalingMode(id: Int)
    fun getInputBuffer(index: Int): ByteBuffer?
    fun setOutputSurface(surface: Surface)
    fun getOutputBuffer(id: Int): ByteBuffer?
}

/** Compose's SnapLayoutInfoProvider. */
interface SnapOffsetProvider {
    fun approachOffset(proposedVelocity: Float, decayOffset: Float): Float
    fun snapOffset(bounds: Float): Float
}

// ----- kotlin and kotlinx helpers -----

/** kotlin's UNINITIALIZED_VALUE. */
class UnsetValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE = UnsetValue()
    }
}

/** kotlin's lazy(initializer). */
object LazyFactory {
    fun create(initializer: () -> Any?): kotlin.Lazy<Any?> = lazy(initializer)
}

/** An initializer that gives nothing: what Invoker's other kinds hold as their lazy value's start. */
class InitializerFunction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** kotlin's Pair, as mapOf's entries. */
class KeyValue(@JvmField val key: String, @JvmField val value: Any?)

/** kotlin's mapOf. */
object Maps {
    fun fromPairs(vararg pairs: KeyValue): Map<String, Any?> = pairs.associate { it.key to it.value }
}

/** kotlin's buildMap. */
class MutableMapBuilder {
    private val map = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        map[key] = value
    }

    fun build(): Map<String, Any?> = LinkedHashMap(map)
}

/** kotlin's take and removeSurrounding. */
object StringSlicing {
    fun takeFirst(n: Int, text: String): String = text.take(n)

    fun removeSurrounding(text: String, delimiter: String): String = text.removeSurrounding(delimiter)
}

/** kotlin's replace and toIntOrNull. */
object StringConversions {
    fun replaceAll(text: String, old: String, new: String): String = text.replace(old, new)

    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}

/** kotlin's take with an ellipsis, for messages. */
object TextTruncation {
    fun truncate(max: Int, text: String): String = if (text.length <= max) text else text.take(max) + "…"
}

/** kotlin's Intrinsics.areEqual. */
object Equality {
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

/** kotlin's check failures. */
object Throwables {
    fun raiseState(message: String) {
        throw IllegalStateException(message)
    }
}

object Messages {
    fun raiseWithValue(value: Any?, message: String) {
        throw IllegalStateException(message + value)
    }
}

object AssertionReporter {
    fun report(message: String) {
        android.util.Log.w("Assertion", message)
    }
}

/** kotlin's coerceIn and the viewport's main-axis size. */
object RangeMath {
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, maxOf(min, max))

    fun viewportSize(info: PagerLayoutInfo): Int = info.viewportSize
}

/** okhttp's rethrow of fatal errors (a VirtualMachineError). */
object FatalErrors {
    fun rethrowIfFatal(t: Throwable) {
        if (t is VirtualMachineError) throw t
    }
}

/** A java.util.concurrent counter. */
class AtomicCounter(initial: Int) {
    private val value = AtomicInteger(initial)

    fun compareAndSet(expect: Int, update: Int): Boolean = value.compareAndSet(expect, update)
}

/** What Invoker's cancel kind cancels. */
interface CancelTarget {
    fun cancel()
}

/** kotlinx.serialization's JSON: a reply decoded from its element. */
typealias JsonCodec = Json
typealias JsonValue = JsonElement

fun <T> Json.decode(deserializer: DeserializationStrategy<T>, element: JsonElement): T = decodeFromJsonElement(deserializer, element)

object JsonValues {
    fun asObject(value: JsonElement): JsonObject = value.jsonObject
}

/** kotlin's Instant parse failure. */
class InstantParseException(message: String) : RuntimeException(message)

// ----- Compose -----

/** Compose's MutableVector. */
class GrowableArray<T>(@JvmField var content: Array<T?>, @JvmField var size: Int) {
    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** Orders layout nodes by their depth. */
class DepthComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as UiNode).depth() - (b as UiNode).depth()

    companion object {
        @JvmField
        val INSTANCE = DepthComparator()
    }
}

/** A modifier node that reacts to its placement. */
interface PositionAwareNode {
    fun onPositioned(coordinates: Any?)
}

/** A modifier node that hands on to its delegates. */
abstract class DelegatingModifierNode : ModifierNode() {
    @JvmField
    var firstDelegate: ModifierNode? = null
}

object NodeUtils {
    fun requireCoordinator(node: Any, kind: Int): Any? = null

    fun pop(stack: GrowableArray<ModifierNode>?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[stack.size - 1]
        stack.content[--stack.size] = null
        return last
    }
}

/** A layout node's settings (its view configuration), held in a state. */
class NodeSettings

object RuntimeSupport {
    fun mutableStateOf(value: Any?): ObservableState<Any?> = ObservableState(kotlinx.coroutines.flow.MutableStateFlow(value))

    fun verify(condition: Boolean) {
        check(condition)
    }
}

/** Compose's SubcomposeSlotReusePolicy.SlotIdsSet over its ordered set. */
class SlotIdSet(@JvmField val backing: Any) {
    fun remove(slotId: Any?): Boolean = (backing as OrderedScatterSet).remove(slotId)
}

/** androidx.collection's MutableOrderedScatterSet: its elements, links (next in bits 31 to 61) and head. */
class OrderedScatterSet {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(0)
    @JvmField
    var nodes: LongArray = LongArray(0)
    @JvmField
    var head: Int = Int.MAX_VALUE

    fun remove(element: Any?): Boolean {
        val index = elements.indexOf(element)
        if (index < 0) return false
        elements[index] = null
        return true
    }
}

/** What gives a slot's content type. */
interface ContentTypeResolver {
    fun contentTypeOf(slotId: Any?): Any?
}

/** androidx.collection's MutableObjectIntMap: a count per key. */
class ObjectIntTable {
    private val keys = ArrayList<Any?>()
    @JvmField
    var values = IntArray(8)

    fun clear() {
        keys.clear()
    }

    fun indexOf(key: Any?): Int = keys.indexOf(key)

    fun put(value: Int, key: Any?) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= values.size) values = values.copyOf(values.size * 2)
        }
        values[index] = value
    }
}

object ObjectIntTableDefaults {
    @JvmField
    val EMPTY = ObjectIntTable()
}

/** A Saver's scope, and the functions that save and restore through it. */
interface SaveScope

fun interface ScopedValueMapper {
    fun apply(scope: SaveScope, value: Any?): Any?
}

fun interface ValueMapper {
    fun apply(value: Any?): Any?
}

/** A derived state and the scopes that observe it. */
interface DerivedValue

interface ObservedScope

class ScopeList(@JvmField val content: Array<Any?>, @JvmField val size: Int)

/** Compose's ScopeMap: a key's scope (one, or a ScopeList). */
class ScopeTable {
    private val map = HashMap<Any?, Any?>()

    fun remove(key: Any?): Any? = map.remove(key)

    fun put(key: Any?, value: Any?) {
        map[key] = value
    }
}

class KeyPredicate(private val key: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == key
}

object ScopeMapOps {
    fun removeScope(table: ScopeTable, scope: ObservedScope, predicate: (Any?) -> Boolean) {
        table.remove(scope)
    }
}

/** Compose's PagerState, as snapping reads it. */
abstract class PagingState {
    @JvmField
    var currentPage: Int = 0
    @JvmField
    val metricsState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(PageMetrics(0))

    abstract fun pageSize(): Int
    abstract fun pageCount(): Int
    abstract fun layoutInfo(): PagerLayoutInfo
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
}

class PageMetrics(@JvmField val spacing: Int)

class PagerLayoutInfo(
    @JvmField val snapAnchor: Any?,
    @JvmField val visibleItems: List<Any?>,
    @JvmField val afterPadding: Int,
    @JvmField val beforePadding: Int,
    @JvmField val itemSpacing: Int,
    @JvmField val viewportSize: Int,
)

class VisibleItem(@JvmField val index: Int, @JvmField val offset: Int)

fun interface SnapOffsetSelector {
    fun select(bounds: Float, backward: Float, forward: Float): Any
}

/** A fling's decay. */
interface DecaySpec

/** The slot table's reader, as its current group and sizes. */
class GroupReader {
    @JvmField
    var currentGroup: Int = -1
    @JvmField
    var groups: IntArray = IntArray(0)

    fun groupSize(groups: IntArray, index: Int): Int = 0
}

// ----- androidx.savedstate and lifecycle -----

enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

class OwnerLifecycle {
    @JvmField
    var currentState: LifecycleState = LifecycleState.INITIALIZED
}

class SavedStateOwner {
    val lifecycle = OwnerLifecycle()
}

/** androidx.savedstate's SavedStateRegistryImpl: its providers, restored state and owner. */
class SavedStateStore(@JvmField val owner: SavedStateOwner) {
    @JvmField
    val lock = Any()
    @JvmField
    val providers: MutableMap<String, StateProvider> = LinkedHashMap()
    @JvmField
    var restored = false
    @JvmField
    var restoredState: Bundle? = null
    @JvmField
    var attached = false
    @JvmField
    var allowingSave = true

    fun attach() {
        attached = true
    }
}

object StateSupport {
    fun readBundle(key: String, bundle: Bundle): Bundle? = bundle.getBundle(key)

    fun movesForward(pager: PagingState, velocity: Float): Boolean = velocity > 0f
}

object CompatSupport {
    fun bundleOf(): Bundle = Bundle()

    fun collectEntries(reader: GroupReader, index: Int?, group: Int, size: Int): Any = emptyList<Any?>()
}

/** A class recreated when its owner is: it has a no-argument constructor. */
class AutoRecreated

/** androidx.savedstate's Recreator.SavedStateProvider: the names of the classes to recreate. */
class RecreatorRegistry(private val owner: Any) {
    @JvmField
    val classNames: MutableSet<String> = LinkedHashSet()
}

// ----- media3 -----

/** MediaCodec.OnFrameRenderedListener under media3's name. */
fun interface FrameRenderListener {
    fun onFrameRendered(codec: Codec, presentationTimeUs: Long, nanoTime: Long)
}

/** Forwards MediaCodec's rendered frames to the adapter's listener. */
class FrameRenderedForwarder(private val codec: Codec, private val listener: FrameRenderListener, kind: Int) :
    MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(mediaCodec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(codec, presentationTimeUs, nanoTime)
    }
}

/** media3's CryptoInfo with the platform's. */
class CryptoInfoHolder {
    @JvmField
    val platformInfo = MediaCodec.CryptoInfo()
}

/** Three values held together (the codec set, the loudness controller; a socket's streams). */
class SharedHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    constructor(exchange: Exchange) : this(exchange, exchange.source, exchange.sink)

    fun removeCodec(codec: MediaCodec) {
        (first as? MutableSet<*>)?.remove(codec)
        if (android.os.Build.VERSION.SDK_INT >= 35) (third as? android.media.LoudnessCodecController)?.removeMediaCodec(codec)
    }
}

/** Adjusts a stream's timestamps to the playback clock. */
interface ClockAdjuster {
    fun adjust(timestamp: Long): Long
}

/** media3's ParsableByteArray. */
class ByteReader {
    @JvmField
    var data: ByteArray = ByteArray(0)
    @JvmField
    var position = 0
    @JvmField
    var limit = 0

    fun bytesLeft(): Int = limit - position

    fun reset(size: Int) = resetWith(size, if (data.size < size) ByteArray(size) else data)

    fun resetWith(size: Int, bytes: ByteArray) {
        data = bytes
        limit = size
        position = 0
    }

    fun skip(n: Int) {
        position += n
    }

    fun setPosition(value: Int) {
        position = value
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}

object ArrayConstants {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}

object ByteReading {
    fun readIntAt(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xff) shl 24) or ((data[position + 1].toInt() and 0xff) shl 16) or
            ((data[position + 2].toInt() and 0xff) shl 8) or (data[position + 3].toInt() and 0xff)
}

/** media3's PsDurationReader.readScrValueFromPack: the pack's system clock reference, or the unset time. */
object PsTimestamps {
    fun readScr(reader: ByteReader): Long {
        if (reader.bytesLeft() < 9) return -9223372036854775807L
        val p = reader.position
        val b = reader.data
        fun at(i: Int) = (b[p + i].toLong() and 0xff)
        if ((at(0) and 0xc4) != 0x44L || (at(2) and 0x04) != 0x04L || (at(4) and 0x04) != 0x04L || (at(5) and 0x01) != 0x01L) {
            return -9223372036854775807L
        }
        return ((at(0) and 0x38) shr 3 shl 30) or ((at(0) and 0x03) shl 28) or (at(1) shl 20) or
            ((at(2) and 0xf8) shr 3 shl 15) or ((at(2) and 0x03) shl 13) or (at(3) shl 5) or (at(4) shr 3)
    }
}

/** media3's ExtractorInput, as a timestamp search reads it. */
interface SeekableInput {
    fun getPosition(): Long
    fun getLength(): Long
    fun peekFully(target: ByteArray, offset: Int, length: Int)
}

/** media3's TimestampSearchResult: its type, timestamp and byte offset. */
class TimestampSearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val offset: Long) {
    companion object {
        @JvmField
        val NOT_FOUND = TimestampSearchResult(-3, -9223372036854775807L, -1L)
    }
}

/** An HTTP data source's settings, and the source it makes. */
class HttpSourceConfig

class HttpStreamSource(private val config: HttpSourceConfig, private val properties: Invoker) : StreamSource {
    private val lock = Any()

    override fun getLock(): Any = lock

    override fun getSnapshot(): StreamSnapshot? = null
}

// ----- okhttp's web socket -----

/** okhttp's Request, as the socket names itself by its URL. */
class HttpRequest(@JvmField val url: okhttp3.HttpUrl) {
    /** The request that [builder] names. */
    constructor(builder: RequestBuilder) : this(builder.target!!)
}

/** okhttp's Response, as the socket's upgrade reads it. */
class HttpResponse(@JvmField val headers: ResponseHeaders, @JvmField val exchange: Exchange?) : java.io.Closeable {
    override fun close() {
        exchange?.source?.close()
        exchange?.sink?.close()
    }
}

/** okhttp's Headers by index. */
class ResponseHeaders(private val headers: okhttp3.Headers) {
    fun size(): Int = headers.size

    fun nameAt(index: Int): String = headers.name(index)

    fun valueAt(index: Int): String = headers.value(index)
}

/** The upgraded connection's two channels. */
class Exchange(@JvmField val source: ByteSource?, @JvmField val sink: ByteSink?) {
    fun inputChannel(): ByteSource? = source

    fun outputChannel(): ByteSink? = sink
}

typealias ByteSource = okio.BufferedSource
typealias ByteSink = okio.BufferedSink

/** A retrofit call and its callback, as Invoker's kind 11 hands a response on. */
interface TypedCall {
    fun parseResponse(response: HttpResponse): Any?
}

interface TypedCallback {
    fun onFailure(call: TypedCall, t: Throwable)
    fun onResponse(call: TypedCall, response: Any?)
}

object InternalUtils {
    fun closeQuietly(closeable: java.io.Closeable) {
        try {
            closeable.close()
        } catch (e: Exception) {
        }
    }

    fun closeInputQuietly(source: ByteSource) = closeQuietly(source)

    fun closeOutputQuietly(sink: ByteSink) = closeQuietly(sink)

    fun delimiterOffsetOrEnd(text: String, delimiter: Char, from: Int, to: Int, defaults: Int): Int =
        delimiterOffset(text, delimiter, from, if ((defaults and 4) != 0) text.length else to)

    fun delimiterOffset(text: String, delimiter: Char, from: Int, to: Int): Int {
        for (i in from until to) if (text[i] == delimiter) return i
        return to
    }

    fun trimStart(text: String, from: Int, to: Int): Int {
        for (i in from until to) if (!text[i].isWhitespace()) return i
        return to
    }

    fun trimEnd(text: String, from: Int, to: Int): Int {
        for (i in to - 1 downTo from) if (!text[i].isWhitespace()) return i + 1
        return from
    }
}

object ClientInfo {
    const val NAME = "okhttp"
}

/** The extensions a socket's server agreed to. */
data class SocketExtensions(
    @JvmField val perMessageDeflate: Boolean,
    @JvmField val clientMaxWindowBits: Int?,
    @JvmField val clientNoContextTakeover: Boolean,
    @JvmField val serverMaxWindowBits: Int?,
    @JvmField val serverNoContextTakeover: Boolean,
    @JvmField val unexpectedValues: Boolean,
)

/** A socket's listener, told when it opens. */
interface SessionListener {
    fun onOpen(session: WebSocketSession, response: HttpResponse)
}

/** okhttp's TaskQueue: a named task run after a delay. */
class SocketTaskQueue {
    private val executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()

    fun schedule(task: NamedTask, delayNanos: Long) {
        executor.schedule(task.runnable, delayNanos, java.util.concurrent.TimeUnit.NANOSECONDS)
    }
}

class NamedTask(@JvmField val name: String, @JvmField val runnable: Runnable)

/** okhttp's RealWebSocket, as the upgrade fills it in. */
class WebSocketSession(@JvmField val listener: SessionListener) {
    @JvmField
    val pendingQueue = java.util.ArrayDeque<Any>()
    @JvmField
    var extensions: SocketExtensions? = null
    @JvmField
    var name: String = ""
    @JvmField
    var streams: SharedHolder? = null
    @JvmField
    var writer: FrameWriter? = null
    @JvmField
    var reader: FrameReader? = null
    @JvmField
    var writerTask: WriterTask? = null
    @JvmField
    val random = java.util.Random()
    @JvmField
    var minimumDeflateSize = 1024L
    @JvmField
    var pingIntervalMillis = 0L
    @JvmField
    val taskQueue = SocketTaskQueue()
    @JvmField
    var receivedCloseCode = -1
    @JvmField
    var failure: Exception? = null

    fun checkUpgrade(response: HttpResponse): Exchange =
        response.exchange ?: throw java.net.ProtocolException("Web Socket exchange missing: bad interceptor?")

    fun close(code: Int, reason: String?): Boolean {
        receivedCloseCode = code
        return true
    }

    fun runWriter() {
        val writer = writer ?: return
        while (pendingQueue.isNotEmpty()) writer.write(pendingQueue.poll().toString())
    }

    fun finishReader() {
        (streams?.second as? ByteSource)?.let { InternalUtils.closeQuietly(it) }
    }

    companion object {
        fun fail(session: WebSocketSession, e: Exception, response: HttpResponse?, defaults: Int) {
            session.failure = e
            session.receivedCloseCode = 1006
        }
    }
}

/** Writes a socket's text frames (unmasked, uncompressed) to its sink. */
class FrameWriter(
    private val sink: ByteSink,
    private val random: java.util.Random,
    private val perMessageDeflate: Boolean,
    private val noContextTakeover: Boolean,
    private val minimumDeflateSize: Long,
) {
    fun write(text: String) {
        val bytes = text.toByteArray()
        sink.writeByte(0x81)
        sink.writeByte(bytes.size.coerceAtMost(125))
        sink.write(bytes, 0, bytes.size.coerceAtMost(125))
        sink.flush()
    }
}

/** Reads a socket's frames from its source; a close frame ends the reading. */
class FrameReader(
    private val source: ByteSource,
    private val session: WebSocketSession,
    private val perMessageDeflate: Boolean,
    private val noContextTakeover: Boolean,
) {
    fun processNextFrame() {
        val opcode = source.readByte().toInt() and 0x0f
        val length = source.readByte().toInt() and 0x7f
        source.skip(length.toLong())
        if (opcode == 0x8) session.receivedCloseCode = 1000
    }
}

class WriterTask(private val session: WebSocketSession) : Runnable {
    override fun run() = session.runWriter()
}

class PingRunner(private val session: WebSocketSession, private val intervalNanos: Long, kind: Int) : Runnable {
    override fun run() {
        session.writer?.write("")
    }
}

/** A staggered grid's span item: its position. */
class SpanItem(@JvmField var position: Int)

/** A database connection's helper, by kind. */
class ConnectionHelper(@JvmField val kind: Int)
