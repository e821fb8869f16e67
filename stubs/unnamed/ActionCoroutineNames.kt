// Stand-ins for the library names that ActionCoroutine's kinds call (kotlin, kotlinx.coroutines,
// okhttp, Room and Compose under obfuscated names), called members only, handing on to the real
// libraries where one is here. Compose's and Room's internals (animatables, snackbars, scroll
// capture, fling, the pulse clock, database connections) have no engine here: their types hold the
// members called, and nothing in the program creates them.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Request
import okhttp3.Response

/** kotlin.jvm.internal.Ref.IntRef: m is the element. */
class h75 {
    @JvmField
    var m: Int = 0
}

/** kotlin.jvm.internal.Ref.FloatRef: m is the element. */
class g75 {
    @JvmField
    var m: Float = 0f
}

/** kotlinx's SharingCommand (START, STOP, STOP_AND_RESET_REPLAY_CACHE). */
typealias ot5 = SharingCommand

/** kotlinx's Flow: a is collect. */
interface i52 {
    fun a(collector: Any?, continuation: Any?): Any?
}

/** kotlinx's SharingStarted: a is command(subscriptionCount). */
fun interface qt5 {
    fun a(subscriptionCount: Any?): Any?
}

/** SharingStarted.Eagerly (a) and Lazily (b). */
object pt5 {
    @JvmField
    val a: qt5 = started(SharingStarted.Eagerly)

    @JvmField
    val b: qt5 = started(SharingStarted.Lazily)

    @Suppress("UNCHECKED_CAST")
    private fun started(real: SharingStarted) = qt5 { real.command(it as StateFlow<Int>) }
}

/** The predicate that waits for a first subscriber (subscriptionCount > 0). */
class fw(arity: Int, unused: Any?, kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any? = (first as Int) > 0
}

/** The predicate that waits until the pulse's flag is set again. */
class bt2(arity: Int, unused: Any?) : xb2 {
    override fun n(first: Any?, second: Any?): Any? = first == true
}

/** Room's transaction types and Transactor, as ActionCoroutine 14 calls them: c is inTransaction, a runs a block in a transaction. */
typealias do6 = TransactionType

interface eo6 : Transactor {
    fun c(continuation: Any?): Any? = check()

    @Suppress("UNCHECKED_CAST")
    fun a(type: do6?, block: Any?, continuation: Any?): Any? =
        suspend { runInTransaction(type!!) { (block as suspend (Any?) -> Any?)(it) } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** A transaction's body: the block run with the transaction's connection. */
class ld1(unused: Any?, private val block: jb2) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? = block.b(connection)
}

/** Room's database as ActionCoroutine 14 reads it: d is its connection manager. */
abstract class sb5 {
    abstract fun d(): ConnectionManager

    /** a's pool (its e.p is the closed flag), b the opener (f opens, suspending) and b() the close of a read. */
    abstract class ConnectionManager {
        abstract val a: Pool
        abstract val b: Opener

        abstract fun b()
    }

    abstract class Pool {
        abstract val e: Flags
    }

    abstract class Flags {
        abstract val p: Any
    }

    abstract class Opener {
        abstract fun f(continuation: Any?): Any?
    }
}

/** Compose's Orientation. */
enum class vd4 { Vertical, Horizontal }

/** Compose's Velocity: a is its packed x and y. */
class ar1(@JvmField val a: Long)

/** Compose's packed (x, y) floats: f scales, b is x, c is y. */
object uw6 {
    @JvmStatic
    fun f(scale: Float, packed: Long): Long = pack(b(packed) * scale, c(packed) * scale)

    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits(packed.toInt())

    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** Compose's scroll scope (a bring-into-view request's receiver). */
interface uc

/** A scrollable node: n runs a scroll block. */
interface qr1 {
    fun n(block: Any?, continuation: Any?): Any?
}

/** A scrollable's logic: Y its fling animator, Z whether its direction is reversed. */
abstract class cs1 {
    abstract val Y: FlingAnimator

    abstract val Z: Boolean

    interface FlingAnimator {
        fun e(scope: Any?, amount: Float, continuation: Any?): Any?
    }
}

/** The scroll block a bring-into-view request runs. */
class r3(@JvmField val scope: uc, @JvmField val target: cs1, @JvmField val orientation: vd4, kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any? = dt6.a
}

/** Compose's Animatable: e its value state, d() its value, c animateTo with defaults, f snapTo; made from its initial value (its converter, threshold and defaults unused). */
open class ok(initialValue: Any?, converter: Any?, threshold: Any?, defaults: Int) {
    open val e: ei4 = xn3.U(initialValue)

    open fun d(): Any? = e.getValue()

    suspend fun f(target: Any?) {
        e.setValue(target)
    }

    companion object {
        @JvmStatic
        fun c(animatable: ok, target: Any?, spec: fm?, velocity: Any?, continuation: Any?, defaults: Int): Any? {
            animatable.e.setValue(target)
            return dt6.a
        }
    }
}

/** Compose's AnimationSpec. */
interface fm

/** A text item's target, its item, and the listener of its result: vv.h hands the text to the target. */
interface vv {
    fun h(item: km5, text: String, listener: ev, continuation: Any?): Any?

    companion object {
        @JvmStatic
        fun h(target: vv, item: km5, text: String, listener: ev, continuation: Any?): Any? = target.h(item, text, listener, continuation)
    }
}

interface km5

interface ev

/** A collector's scope, its source and its sink (ActionCoroutine 1). */
interface lh

interface pg

interface vf3

/** The collecting block of ActionCoroutine 1, run in its own scope. */
class og(
    @JvmField val scope: lh,
    @JvmField val onEach: jb2,
    @JvmField val source: pg,
    @JvmField val sink: vf3,
    unused: Any?,
    kind: Int,
) : xb2 {
    override fun n(first: Any?, second: Any?): Any? = dt6.a
}

/** kotlin's throw of KotlinNothingValueException (internal to kotlin), where a call that never returns did. */
object gg1 {
    @JvmStatic
    fun d(): Nothing = throw IllegalStateException("A function that never returns returned")
}

/** Compose's SnackbarHostState (a shows a snackbar and suspends for its result), its visuals, duration and result. */
interface sy5 {
    fun a(visuals: qy5, continuation: Any?): Any?
}

class qy5(@JvmField val message: String, @JvmField val actionLabel: String?, @JvmField val withDismissAction: Boolean, @JvmField val duration: my5)

enum class my5 { Short, Long, Indefinite }

enum class zy5 { Dismissed, ActionPerformed }

/** A timed session: b its holder, set while it lasts. */
interface kz6 {
    val b: Any?
}

/** Compose's scroll capture: a captures a session's area. */
interface jz0 {
    fun a(session: android.view.ScrollCaptureSession, area: tv2, continuation: Any?): Any?

    companion object {
        @JvmStatic
        fun a(capture: jz0, session: android.view.ScrollCaptureSession, area: tv2, continuation: Any?): Any? =
            capture.a(session, area, continuation)
    }
}

/** Compose's IntRect. */
class tv2(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** Compose's frame clock, as qn3.O gives it: a is withFrameNanos. */
class FrameClock {
    fun a(continuation: Any?, frame: Any?): Any? = (frame as jb2).b(System.nanoTime())
}

/** The pulse's state, its clock, and the frame step (k4) that eases the value. */
interface ct2

class k4(@JvmField val value: y24, @JvmField val clock: ct2, @JvmField val ref: g75, @JvmField val scope: ca1) : jb2 {
    override fun b(arg: Any?): Any? = dt6.a
}

/** The pulse's flag as a snapshot flow's block. */
class z72(@JvmField val scope: ca1, kind: Int) : hb2 {
    override fun a(): Any? = true
}

/** Context keys: z Compose's MotionDurationScale, A kotlinx's Job. */
object x02 {
    @JvmField
    val z: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}

    @JvmField
    val A: CoroutineContext.Key<*> = Job
}

/** kotlinx's Dispatchers under an obfuscated name: o is IO. */
object zh1 {
    @JvmField
    val o = v91(kotlinx.coroutines.Dispatchers.IO)
}

/** okhttp's Request.Builder: J sets the URL. */
class p8(kind: Int) {
    @JvmField
    val builder = Request.Builder()

    fun J(url: String): p8 = apply { builder.url(url) }
}

/** okhttp's Request built from its builder. */
fun d95(builder: p8): Request = builder.builder.build()

/** okhttp's RealCall and Response. */
typealias f45 = okhttp3.internal.connection.RealCall

typealias ea5 = Response

/** okhttp's RequestBody and a multipart form's part, as RetryingApiContinuation names them. */
typealias f95 = okhttp3.RequestBody

typealias s14 = okhttp3.MultipartBody.Part

/**
 * okhttp's OkHttpClient, built from its builder (ua4): a gives a builder over it, b starts an event source (okhttp-sse) on it,
 * s is its hostname verifier.
 */
open class va4(builder: ua4) {
    @JvmField val client: okhttp3.OkHttpClient = builder.applied().build()

    @JvmField val s: javax.net.ssl.HostnameVerifier = client.hostnameVerifier

    fun a(): ua4 = ua4(client.newBuilder())

    fun b(request: Request, listener: Any?): Any? =
        okhttp3.sse.EventSources.createFactory(client).newEventSource(request, listener as okhttp3.sse.EventSourceListener)
}

/** HttpUrl's string. */
object yr0 {
    @JvmStatic
    fun b(url: ao2): String = url.toString()
}

/**
 * kotlinx's CancellableContinuationImpl as a suspend lambda's body uses it: t initCancellability,
 * w invokeOnCancellation (run when the waiting coroutine's job is cancelled), s getResult (the
 * value if it came already, else the suspension marker), g resume, u resume with the error; a FutureState.
 */
class xb0(mode: Int, private val delegate: Continuation<Any?>) : FutureState(delegate) {
    private class Failed(val error: Throwable)

    private val outcome = AtomicReference<Any?>(UNDECIDED)

    fun t() = Unit

    fun w(handler: jb2) {
        delegate.context[Job]?.invokeOnCompletion { if (it is CancellationException) handler.b(it) }
    }

    fun s(): Any? {
        if (outcome.compareAndSet(UNDECIDED, SUSPENDED)) return da1.COROUTINE_SUSPENDED
        val value = outcome.get()
        if (value is Failed) throw value.error
        return value
    }

    fun g(value: Any?) = decide(value)

    fun u(error: Throwable) = decide(Failed(error))

    override fun setValue(value: Any?) = g(value)

    override fun setException(error: Throwable) = u(error)

    private fun decide(value: Any?) {
        if (outcome.compareAndSet(UNDECIDED, value)) return
        if (outcome.compareAndSet(SUSPENDED, value)) {
            delegate.resumeWith(if (value is Failed) kotlin.Result.failure(value.error) else kotlin.Result.success(value))
        }
    }

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
    }
}

/** A cancellation handler that cancels the call held in its ref. */
class th(@JvmField val ref: j75, kind: Int) : jb2 {
    override fun b(arg: Any?): Any? {
        (ref.m as? okhttp3.Call)?.cancel()
        (ref.m as? okhttp3.sse.EventSource)?.cancel()
        return dt6.a
    }
}
