// Stand-ins for the Compose, activity-result, image-loading and gesture pieces that ChatScreenBlock's
// non-list kinds work on, under the names it gives them: called members only, with the state that
// the kinds read and write.
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

/** Compose's rememberCoroutineScope scope under the name the connector and MCP lists take it by. */
class SelectionState(context: kotlin.coroutines.CoroutineContext) : e16(context)

/** Compose's DisposableEffectScope. */
class ScopeReceiver

/** Compose's DisposableEffectResult: kind 0 unregisters a result key, kind 2 takes an Android view out of its container. */
class DisposeHandle(private val target: Any?, private val kind: Int) {
    fun dispose() {
        when (kind) {
            0 -> ((target as PendingSlot).callback as? ResultBinding)?.unregister()
            2 -> (target as ChatInputView).let { it.container.removeView(it) }
        }
    }
}

// ----- The activity result registry (kind 1) -----

/** The slot that a launcher's registration is kept in. */
class PendingSlot {
    @JvmField
    var callback: Any? = null
}

/** androidx.activity's ActivityResultRegistry: request codes by key and back, the registered callbacks, results waiting for them. */
class PendingResultRegistry {
    @JvmField
    val savedState = Bundle()

    @JvmField
    val keyByIndex: MutableMap<Int, String> = LinkedHashMap()

    @JvmField
    val indexByKey = LinkedHashMap<String, Int>()

    @JvmField
    val pendingCallbacks = LinkedHashMap<String, Any?>()

    @JvmField
    val entries: MutableMap<String, ResultEntry> = LinkedHashMap()
}

/** The launcher's current callback, kept in a state. */
class CallbackHolder(@JvmField val callbackState: Any?, kind: Int)

/** A registered callback and its contract. */
class ResultEntry(@JvmField val callbacks: CallbackHolder, @JvmField val contract: Any?)

/** The registration of a key: unregistering drops its callback and request code. */
class ResultBinding(private val registry: PendingResultRegistry, private val key: String, private val contract: Any?) {
    fun unregister() {
        registry.entries.remove(key)
        registry.indexByKey.remove(key)?.let { registry.keyByIndex.remove(it) }
    }
}

/** A result saved across a restart: its request code and value. */
class ActivityResultParcel(@JvmField val requestCode: Int, @JvmField val resultValue: Any?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
    }
}

object BundleParcels {
    @JvmStatic
    fun getParcelable(key: String, bundle: Bundle): Any? = bundle.getParcelable(key, ActivityResultParcel::class.java)
}

/** The first candidate request code: a random one above the 16-bit codes (kind 5). */
class CounterSource(kind: Int) : () -> Any? {
    override fun invoke(): Any? = Random.nextInt(2147418112) + 65536
}

/** generateSequence(seed, next) under its renamed name. */
class IntSequence(private val seed: () -> Any?, private val next: (Any?) -> Any?, kind: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = generateSequence(seed) { next(it) }.iterator()
}

class SequenceWrapper(private val sequence: Sequence<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}

// ----- A modifier node's update (kind 3) -----

class AttachedNode(@JvmField val primaryValue: Any?, @JvmField val secondaryValue: Any?) : java.io.Closeable {
    override fun close() {}
}

class NodeSlot {
    @JvmField
    var node: AttachedNode? = null
}

fun interface KeyAction {
    fun onKey(event: Any?): Boolean
}

class ModelLabel(@JvmField val text: String?)

object ModelLabelFactory {
    @JvmField
    val LABEL_FIELD: Action = object : Action {
        override fun invoke(arg: Any?): Any = ModelLabel((arg as? AttachedNode)?.primaryValue?.toString())
    }
}

/** The node that kind 3 updates. */
class ContentState {
    @JvmField var location: EventPair? = null
    @JvmField var transformFlags: FlagHolder? = null
    @JvmField var onHover: KeyAction? = null
    @JvmField var onPressed: Action? = null
    @JvmField var primaryValue: Any? = null
    @JvmField var secondaryValue: Any? = null
    @JvmField var label: ModelLabel? = null
}

// ----- An Android view in the composition (kind 4) -----

class BindingState

class ChatAttachments

/** The chat input's Android view, added to its container while the composition keeps it. */
class ChatInputView(context: android.content.Context, @JvmField val container: ViewGroup) : View(context) {
    @JvmField
    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun bind(listener: ValueSupplier2?, state: BindingState?, holder: String?, attachments: ChatAttachments?) {
        tag = holder
    }
}

// ----- An image load's result (kind 10) -----

enum class LoadStatus { LOADING, SUCCESS, ERROR }

class ImageData(@JvmField val bitmap: Bitmap?)

class ImageResult(@JvmField val source: ImageData)

class LoadedImage(@JvmField val result: ImageResult)

object DrawableLoader {
    @JvmStatic
    fun loadDrawable(source: ImageData, resources: android.content.res.Resources): Drawable? = source.bitmap?.let { BitmapDrawable(resources, it) }
}

// ----- Hit regions of a drawn diagram (kind 12) -----

class DragStart(@JvmField val offsetX: Float, @JvmField val offsetY: Float)

class Offset2(@JvmField val x: Float, @JvmField val y: Float)

class HitRegion(@JvmField val left: Float, @JvmField val top: Float, @JvmField val width: Float, @JvmField val height: Float, @JvmField val process: ProcessRef)

class HitRegions(@JvmField val regions: List<HitRegion>)

/** A region's node that is an image. */
class ImageProcessRef(@JvmField val bitmap: Bitmap?) : ProcessRef()

// ----- A slider's drag (kind 16) -----

class SliderEntry(@JvmField val packedPosition: Long, @JvmField val uptime: Long) {
    fun merge(other: SliderEntry): SliderEntry = other
}

class AxisTracker {
    private var last = 0f

    fun record(position: Float, uptime: Long) {
        last = position
    }
}

class SliderLayout {
    @JvmField
    var value = 0f
}

interface ValueConverter {
    fun toFraction(packed: Long): Float
    fun fromValue(fraction: Float): Float
}

class PaginationState {
    @JvmField
    var changed = false

    @JvmField
    var enabled = false
}

// ----- A text selection handle (kind 18) -----

class HandleSizing(private val size: Float) {
    fun getSize(): Float = size
}

class SelectionHandleState(@JvmField val sizing: HandleSizing)

fun interface IndexMapper {
    fun map(offset: Int): Int
}

class Rect2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun isEmpty(): Boolean = left >= right || top >= bottom

    companion object {
        @JvmField
        val EMPTY = Rect2(0f, 0f, 0f, 0f)
    }
}

fun interface TextBoxes {
    fun getBoundingBox(offset: Int): Rect2
}

class LayoutSnapshot(@JvmField val layout: TextBoxes)

fun interface LayoutProvider {
    fun current(): LayoutSnapshot?
}

class HandleColors

interface HandleCanvas {
    fun sizeBits(): Long
    fun drawHandleAt(colors: HandleColors, top: Long, bottom: Long, width: Float, size: Float)
}

class HandleDrawScope(@JvmField val canvas: HandleCanvas, private val density: Float) {
    fun beginDraw() {}

    fun toPx(dp: Float): Float = dp * density
}
