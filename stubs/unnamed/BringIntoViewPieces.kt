// Stand-in for the pieces of Compose that ViewActionLambda's cases 7, 12, 22, 25 and 27 reach under
// renamed names: bring-into-view requests and their viewport (no measuring here: a viewport's size is
// what it was given, a rect fits when it lies within it), a packed slot counter, focus and the
// software keyboard, and an animation's start. Also kotlin's mapCapacity, collectionSizeOrDefault and
// listOf under renamed names, handing on to the real ones.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Compose's Rect: its edges; translate moves it by a packed offset (x in the high 32 bits, y in the low, as floats). */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun translate(offset: Long): Rect {
        val x = java.lang.Float.intBitsToFloat((offset ushr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(offset.toInt())
        return Rect(left + x, top + y, right + x, bottom + y)
    }
}

/** A placed layout's coordinates (LayoutCoordinates). */
interface LayoutItem

/** Where a bring-into-view target lands. */
class TargetHolder {
    @JvmField
    var value: Any? = null
}

/** A bring-into-view request: its rect, and who waits for it. */
class BringRequest(@JvmField val rectProvider: hb2, @JvmField val continuation: RequestContinuation)

/** The request's waiting coroutine. */
class RequestContinuation(private val continuation: Continuation<Unit>) {
    fun resume(value: Any?) = continuation.resume(Unit)
}

/** Compose's MutableVector of requests. */
class RequestVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size: Int = 0

    fun add(item: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }
}

class RequestQueue {
    @JvmField
    val requests = RequestVector()
}

/** The scrollable's viewport (ContentInViewNode): its size, placed or not (-1), and the requests waiting to come into view. */
class ViewportNode {
    @JvmField
    var placedSize: Long = -1L

    @JvmField
    val requestQueue = RequestQueue()

    @JvmField
    var trackingFocused: Boolean = false

    @JvmField
    var focusedRectProvider: hb2 = object : hb2 {
        override fun a(): Any? = null
    }

    fun containerSize(): Long = placedSize

    /** The offset that brings [rect] into a container of [size]: none, as nothing scrolls here. */
    fun computeOffset(rect: Rect, size: Long, offset: Long): Long = 0L

    companion object {
        @JvmStatic
        fun isInView(node: ViewportNode, rect: Rect, offset: Long, size: Long, defaults: Int): Boolean {
            val width = (node.placedSize ushr 32).toInt()
            val height = node.placedSize.toInt()
            return rect.left >= 0 && rect.top >= 0 && rect.right <= width && rect.bottom <= height
        }

        @JvmStatic
        fun computeTarget(node: ViewportNode, mapper: OffsetMapper, offset: Long): Any = mapper.mapOffset(0f, 0f, 0f)
    }
}

/** The node that asks its viewport to bring a child into view. */
class BringIntoViewNode(@JvmField val viewport: ViewportNode) {
    companion object {
        /** The child's rect, as its provider gives it (null: nothing to bring into view). */
        @JvmStatic
        fun resolveRect(node: BringIntoViewNode, item: LayoutItem, provider: hb2): Rect? = provider.a() as Rect?
    }
}

object PackedSize {
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = a == b
}

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object CollectionErrors {
    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

/** Something held that is given back (a pausable composition's slot). */
fun interface Releasable {
    fun release()
}

class SlotHolder(@JvmField val counter: Any)

class SlotToken(@JvmField val tag: Int)

/** Compose's FocusManager. */
fun interface FocusHandler {
    fun clearFocus()
}

/** Compose's SoftwareKeyboardController. */
interface KeyboardController

/** The keyboard controller over the platform's input method manager. */
class DefaultKeyboardController(private val view: android.view.View) : KeyboardController {
    fun hide() {
        val manager = view.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** An animation that runs (straight to its end here). */
fun interface AnimationController {
    fun run()
}

object AnimationLauncher {
    @JvmStatic
    fun start(controller: AnimationController) = controller.run()
}

object MapUtils2 {
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1 shl 30 -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }
}

object IterableUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object ArrayUtils {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    /** kotlin's ByteArray.plus. */
    @JvmStatic
    fun append(first: ByteArray, second: ByteArray): ByteArray = first + second

    @JvmStatic
    fun copyOfRange(bytes: ByteArray, from: Int, to: Int): ByteArray = bytes.copyOfRange(from, to)
}
