/*
 * Runs one of eleven suspend bodies, chosen by the integer kind that each constructor fixes. The
 * constructors pack their differing arguments into the shared fields receiver, coro and value, and
 * invoke casts those fields back according to kind. Depending on the branch, timeoutMillis serves
 * as a delay, a session generation, or a plain argument, and the invocation parameter carries a
 * scope, a classifier or an eh5.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.ws.JsonRpcError
import com.brilevik.hermesdroid.data.ws.WsRpcClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Suspend block shared by several callers; [kind] selects which body runs. */
class ProducerCoroutine private constructor(
    val kind: Int,
    val timeoutMillis: Long,
    val receiver: Any?,
    val coro: Any?,
    val value: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Kind 5 stores the client as receiver, the request id as coro and the method name as value.
     */
    constructor(timeoutMillis: Long, client: WsRpcClient, requestId: String, method: String) :
        this(5, timeoutMillis, client, requestId, method)

    constructor(timeoutMillis: Long, helper: zn4, text: CharSequence) :
        this(4, timeoutMillis, null, helper, text)

    /**
     * Kind 2 waits timeoutMillis and then launches both tasks side by side in the CoroutineScope
     * given as the parameter.
     */
    constructor(timeoutMillis: Long, first: DelayedTask, second: DelayedTask) :
        this(2, timeoutMillis, null, first, second)

    constructor(detector: bd6, timeoutMillis: Long, handler: gd6, event: ad6) :
        this(7, timeoutMillis, detector, handler, event)

    /**
     * Any kind outside 0 to 9 reaches the else branch; because receiver stays null here, kinds 3,
     * 5, 7 and 9 must not be built through this constructor.
     */
    constructor(coro: Any?, timeoutMillis: Long, value: Any?, kind: Int) :
        this(kind, timeoutMillis, null, coro, value)

    /**
     * The text lands in coro, so kind 3 needs it to be a String, while kind 9 accepts any
     * CharSequence.
     */
    constructor(receiver: Any?, text: CharSequence, timeoutMillis: Long, value: Any?, kind: Int) :
        this(kind, timeoutMillis, receiver, text, value)

    override suspend fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val source = value as a24
                (coro as qx2).L()
                // Kind 0 sends a dv4 and then the ev4 built from it, back to back, to the same
                // a24.
                val press = dv4(timeoutMillis)
                val release = ev4(press)
                source.a(press)
                source.a(release)
            }
            1 -> {
                val viewModel = coro as ConnectionViewModel
                val target = value as ConnectionTarget
                // The block run on IO receives this flag and may raise it; the flag then decides
                // both the error text and whether a certificate is adopted.
                val prompted = FlagHolder(0)
                val info = withContext(
                    Dispatchers.IO,
                    q(viewModel, target, prompted, null, 7) as suspend CoroutineScope.() -> ChatInfo?,
                )
                // When info is null, the old name stays, config and version become null, options
                // become empty, available becomes true and an error message is set.
                viewModel.state.update { current ->
                    current.copy(
                        name = info?.name ?: current.name,
                        loading = false,
                        config = info?.config,
                        options = info?.options ?: emptyList(),
                        version = info?.version,
                        available = info?.available ?: true,
                        error = if (info == null) {
                            viewModel.context.getString(
                                if (prompted.raised) R.string.mtls_prompt_connection_error
                                else R.string.auth_login_error_unreachable
                            )
                        } else null,
                    )
                }
                if (prompted.raised) {
                    val session = viewModel.mtlsSession
                    val config = target.config
                    synchronized(session) {
                        // Adopt the configured certificate only for the current session and if none was picked yet.
                        if (timeoutMillis == session.generation && session.selection.value.certificateId == null) {
                            val certificate = if (config.hasClientCertificate()) {
                                ClientCertificate(config.clientCertAlias, config.clientCertChain)
                            } else null
                            // No selection is written when the config has no client certificate.
                            if (certificate != null) {
                                session.selection.value = MtlsSelection(certificate.id)
                            }
                        }
                    }
                }
            }
            2 -> {
                val scope = param as CoroutineScope
                // Both launches happen only after the delay ends.
                delay(timeoutMillis)
                scope.launch(block = gk0(coro as DelayedTask, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = gk0(value as DelayedTask, null, 1) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                val u = coro as String
                val chat = receiver as ChatViewModel
                // The ui list is cleared only after this block returns, and the new request,
                // system message and draft reset follow in that order.
                withContext(chat.dispatcher, fo0(chat, u, null, 0) as suspend CoroutineScope.() -> Any?)
                chat.uiState.update { it.copy(emptyList()) }
                chat.startNewRequest(timeoutMillis, u)
                chat.addSystemMessage(value as String, isFormatter = true)
                chat.draftState(false)
            }
            4 -> {
                zn4.a(coro as zn4, value as CharSequence, timeoutMillis, param as TextClassifier)
            }
            5 -> {
                // The delay is cancellable, so cancelling this coroutine before it ends skips the
                // fail call.
                delay(timeoutMillis)
                (receiver as WsRpcClient).fail(
                    coro as String,
                    null,
                    JsonRpcError(-1, "Request timed out: ${value as String}"),
                )
            }
            6 -> {
                val logic = coro as hh5
                // The animation runs from 0f to the value that h derives from timeoutMillis.
                val target = logic.h(timeoutMillis)
                animate(0f, target, block = zd4(value as g75, logic, param as eh5, 2) as (Float, Float) -> Unit)
            }
            7 -> {
                (receiver as bd6).C?.invoke(da4(timeoutMillis))
                (coro as gd6).a(value as ad6)
            }
            8 -> {
                val source = value as a24?
                val pressed = coro as y24
                // Any earlier dv4 is answered with a cv4 and cleared before the new one is stored;
                // with a null source nothing is sent, but pressed.value is still updated.
                val previous = pressed.value as dv4?
                if (previous != null) {
                    val cancel = cv4(previous)
                    source?.a(cancel)
                    pressed.value = null
                }
                val press = dv4(timeoutMillis)
                source?.a(press)
                pressed.value = press
            }
            9 -> {
                val text = coro as CharSequence
                val state = (value as tg6).a
                val range = (receiver as zn4).e(text, timeoutMillis)
                if (range != null) {
                    val selection = range.a
                    // The selection is applied only while the state still shows the same text, the
                    // two gi6.c checks on its q pass, and range.a is non-null.
                    if (state.d().p == text && gi6.c(state.d().q, timeoutMillis) && !gi6.c(selection, state.d().q)) {
                        state.j(selection)
                    }
                }
            }
            else -> {
                val source = value as a24
                val selectionState = coro as tg6
                // This follows the same replace pattern as kind 8, but it uses the w field of tg6
                // and a source that is never null.
                val previous = selectionState.w
                if (previous != null) {
                    source.a(cv4(previous))
                    selectionState.w = null
                }
                val press = dv4(timeoutMillis)
                source.a(press)
                selectionState.w = press
            }
        }
    }
}
