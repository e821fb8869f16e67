// Stand-ins for the library pieces that SwitchFunction's and CaseMapper's cases name under renamed
// names: a view-model initializer's creation extras, Kotlin's string concatenation, a lazy list's
// restored scroll state, Compose's LocalContext key, a LaTeX tokenizer's tokens, and the plain
// types that some cases only cast their argument to.
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras

/** The creation extras that a view-model initializer gets (viewModelFactory's initializer { … } receiver), over the provider's. */
class InitializerScope(private val extras: CreationExtras) : CoroutineScopeHolder() {
    override fun <T> get(key: CreationExtras.Key<T>): T? = extras[key]
}

/** Kotlin's string concatenation of a prefix and a value (a null value prints as "null"). */
object ErrorMessages {
    @JvmStatic
    fun prefixed(prefix: String, value: Any?): String = prefix + value
}

/** A lazy list's scroll state as its saver restores it: the first visible item and its offset. */
class ListPositionState @JvmOverloads constructor(index: Int, offset: Int, prefetch: ServiceLocator? = null) : ListState() {
    @JvmField
    val firstVisibleItemScrollOffset: Int = offset

    init {
        firstVisibleItemIndex = index
    }
}

/** Compose's LocalContext: the host's activity (ComposeHostView provides it). */
object ActivityKeys {
    @JvmField
    val ACTIVITY = ContextKey(null)
}

/** A LaTeX source's plain text. */
data class TextToken(@JvmField val range: Range, @JvmField val value: String) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

/** A LaTeX source's white space. */
data class SpaceToken(@JvmField val range: Range) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

/** A LaTeX command: its name after the backslash. */
data class BackslashToken(@JvmField val range: Range, @JvmField val value: String) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

data class LeftBraceToken(@JvmField val range: Range) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

data class LeftBracketToken(@JvmField val range: Range) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

data class RightBracketToken(@JvmField val range: Range) : Token() {
    override fun getRange(): Range = range
    override fun withRange(range: Range): Token = copy(range = range)
}

/** A task's key in its state's maps. */
class TaskKey

/** A queued task that is started once detached from its state. */
class TaskHandle(private val body: Runnable) {
    fun start() = body.run()
}

/** Tasks by key. */
class Mapper : HashMap<Any?, Any?>()

/** Where a task runner gets its next callback and the value it already has. */
interface TaskProvider {
    fun nextCallback(): Callback?
    fun current(): Any?
}

/** A task runner's state: its result or failure waiting to be handed on, the callback to hand them to, and its queued tasks. */
class TaskState {
    @JvmField var done = false
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingError: Throwable? = null
    @JvmField var callback: Callback? = null
    @JvmField var mapper: Mapper? = null
    @JvmField var listener: Listener? = null
    @JvmField var deadline = 0L
    @JvmField var delay = 0L

    fun finish() {
        done = true
    }

    fun update(runner: TaskRunner, deadline: Long, delay: Long) {
        this.deadline = deadline
        this.delay = delay
    }

    fun detach(handle: TaskHandle?) {
        mapper?.values?.remove(handle)
    }
}

/** Types that some kinds only take as their argument. */
class Unused

class Event

class Item

class Signal

class CallbackOwner

/** A Room transaction (CaseMapper 2 and 3) and what updates it. */
open class Transaction {
    @JvmField var updates = 0

    /** Under the same name, a node's semantics (PainterNode's): its description and role. */
    @JvmField var contentDescription: String? = null
    @JvmField var role = -1

    /** And a draw canvas (DrawCanvas, StateUpdater's): its saves. */
    @JvmField
    var saveCount = 0

    /** save */
    fun i() {
        saveCount++
    }

    /** save, as StateUpdater writes it */
    fun begin() = i()

    /** restore */
    fun p() {
        if (saveCount > 0) saveCount--
    }
}

object TransactionHelper {
    @JvmStatic
    fun update(transaction: Transaction, flags: Int) {
        transaction.updates++
    }

    @JvmStatic
    fun setContentDescription(transaction: Transaction, description: String) {
        transaction.contentDescription = description
    }

    @JvmStatic
    fun setRole(transaction: Transaction, role: Int) {
        transaction.role = role
    }
}

/** The lists handed on to be shown, the last one first. */
class ListRegistry private constructor() {
    companion object {
        @JvmField val INSTANCE = ListRegistry()

        private val lists = ArrayList<List<*>>()

        @JvmStatic
        fun submit(list: List<*>) {
            lists.add(0, list)
        }
    }
}
