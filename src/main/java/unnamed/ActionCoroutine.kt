/*
 * Bundles thirty small suspend jobs into one class whose kind picks the body, among them analytics
 * caching, billing plan changes, status polling, queued chat sends, message saving, gateway file
 * downloads, task-board edits, a database transaction and several UI animations. A constructor
 * stores captured values in firstArg, secondArg, thirdArg and sometimes state. r copies them into
 * a fresh instance bound to a new completion, and n then runs t on that copy. t switches on kind,
 * and each body switches on label. Before a suspending call a body writes the next label and the
 * values it still needs back into these fields, so a later call to t continues at the matching
 * step.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import com.brilevik.hermesdroid.data.model.AnalyticsResponse
import com.brilevik.hermesdroid.data.model.BotRosterMeta
import com.brilevik.hermesdroid.data.model.BusySendMode
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse
import com.brilevik.hermesdroid.data.model.SubscriptionChangeRequest
import com.brilevik.hermesdroid.data.model.SubscriptionChangeResponse
import com.brilevik.hermesdroid.data.model.UpdateTaskBody
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import java.io.Closeable
import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body and
 * [label] holds the resume point of its state machine.
 */
class ActionCoroutine : r86, xb2 {
    /**
     * Fixed at construction: t runs the body for this number and r rebuilds a copy with the same
     * number. Kinds 15 to 28 have their own private methods; kind 29 falls to the final else
     * branch of both r and t.
     */
    val kind: Int
    /**
     * Captured inputs for the chosen kind. Several bodies also reuse firstArg and secondArg as
     * slots for values that must survive a suspension, such as the status view model and status in
     * kind 5 or the transaction type in kind 14, so their meaning can change after the first step.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    /**
     * Read-only after construction, so it holds an input that no body overwrites, for example the
     * status view model in kind 5 or the cache directory in kind 20.
     */
    val thirdArg: Any?
    var label: Int = 0
    /**
     * Holds either a captured value passed to a constructor or, for the kinds whose r branch
     * assigns it, the receiver s given to r, such as the scope in kind 5 or the transactor in kind
     * 14. Bodies also park values here across suspensions, for example the open response in kind
     * 19.
     */
    var state: Any? = null

    /**
     * Kind 24 keeps the gateway connection in state and puts the integer code into label, so for
     * this kind label carries data rather than a resume point; notifyAuthFailed reads it and r
     * passes it on unchanged.
     */
    constructor(
        connection: GatewayConnection?,
        code: Int,
        attempt: h75?,
        message: String?,
        onState: jb2?,
        n: n81?,
    ) : super(2, n) {
        kind = 24
        state = connection
        label = code
        firstArg = attempt
        secondArg = message
        thirdArg = onState
    }

    /**
     * Kind 5 captures only the view model; the scope used by the polling loop arrives later as the
     * receiver that r stores in state.
     */
    constructor(viewModel: StatusViewModel?, n: n81?) : super(2, n) {
        kind = 5
        thirdArg = viewModel
    }

    /**
     * Kind 0 stores the cache key number in label before any body runs; t turns it into the map
     * key, for example key 3 becomes "3:default", and r carries it into the copy.
     */
    constructor(
        key: Int,
        repository: AnalyticsRepository?,
        n: n81?,
        response: AnalyticsResponse?,
        modelsResponse: ModelsAnalyticsResponse?,
    ) : super(2, n) {
        kind = 0
        firstArg = response
        secondArg = modelsResponse
        thirdArg = repository
        label = key
    }

    /**
     * Kind 23 keeps the value holder and clock that runPulseLoop uses to build each frame; the
     * scope is filled in later by r.
     */
    constructor(value: y24?, clock: ct2?, n: n81?) : super(2, n) {
        kind = 23
        secondArg = value
        thirdArg = clock
    }

    /**
     * Kind 14 puts the database in secondArg and the block to run inside the transaction in
     * thirdArg, leaving firstArg free for the transaction type during the transaction steps.
     */
    constructor(database: sb5?, n: n81?, block: jb2?) : super(2, n) {
        kind = 14
        secondArg = database
        thirdArg = block
    }

    /**
     * General form for kinds that receive their three inputs directly; state stays null until r or
     * a body writes it.
     */
    constructor(first: Any?, second: Any?, third: Any?, n: n81?, kind: Int) : super(2, n) {
        this.kind = kind
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Same as the form above but also fills state with a captured value, which r repeats from the
     * current instance for kinds such as 2, 3, 6 and 25, so those copies do not keep the receiver
     * s.
     */
    constructor(captured: Any?, first: Any?, second: Any?, third: Any?, n: n81?, kind: Int) : super(2, n) {
        this.kind = kind
        state = captured
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Has the same leading parameter types as the six-argument form, with the captured value moved
     * to fourth place; the trailing Boolean keeps the two overloads apart and is not stored. Kinds
     * 18 and 22 are built through it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        captured: Any?,
        n: n81?,
        kind: Int,
        marker: Boolean,
    ) : super(2, n) {
        this.kind = kind
        firstArg = first
        secondArg = second
        thirdArg = third
        state = captured
    }

    /**
     * Kind 17 handles one command that r placed in state, with upstream in firstArg, the target
     * flow in secondArg and an initial value in thirdArg. Ordinal 0 hands flow to upstream.a, and
     * ordinal 1 does nothing. Ordinal 2 passes the initial value to flow.l, unless it is the tw2.Y
     * marker, in which case flow.h is called and a NullPointerException is thrown. Other ordinals
     * reach qc1.a and return null. runSuspendSequence creates the template these instances are
     * copied from.
     */
    private fun processStatus(o: Any?): Any? {
        val flow = secondArg as p36<*>
        val command = state as ot5?
        when (label) {
            0 -> {
                wn3.X(o)
                when (command!!.ordinal) {
                    0 -> {
                        val upstream = firstArg as i52
                        // state is cleared before the call; at label 1 this body only checks the
                        // resumed value and does not read the command again.
                        state = null
                        label = 1
                        val result = upstream.a(flow, this)
                        if (result === da1.COROUTINE_SUSPENDED) {
                            return result
                        }
                    }

                    1 -> {
                    }

                    2 -> {
                        val initial = thirdArg
                        if (initial === tw2.Y) {
                            flow.h()
                            throw NullPointerException()
                        }
                        flow.l(initial)
                    }

                    else -> {
                        qc1.a()
                        return null
                    }
                }
            }

            1 -> wn3.X(o)

            else -> {
                // Reached only for a label this body never stores. Most bodies below repeat this
                // guard, which passes the text to jt1.h and returns null.
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return dt6.a
    }

    /**
     * Kind 19 runs the call in firstArg and gives the opened response to the handler in thirdArg.
     * It reports the FileFetchResult through the waiting continuation in secondArg instead of
     * returning it. Labels 1 and 2 are the points after opening the call and after the handler
     * finished; the response is kept in state between them. Each failure path passes the response
     * and the error to ga0.w before rethrowing, so the outer catches receive the original error.
     */
    private fun fetchToStream(o: Any?): Any? {
        val continuation = secondArg as xb0
        val suspended = da1.COROUTINE_SUSPENDED
        // Checked before any work, so a label outside 0 to 2 never reaches the code that opens the
        // call.
        if (label != 0 && label != 1 && label != 2) {
            jt1.h("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (label == 0) {
            wn3.X(o)
        }
        try {
            val response: Closeable
            val downloaded: Any?
            if (label == 2) {
                response = state as Closeable
                downloaded = try {
                    wn3.X(o)
                    o
                } catch (e: Throwable) {
                    ga0.w(response, e)
                    throw e
                }
            } else {
                val opened: Any?
                if (label == 1) {
                    wn3.X(o)
                    opened = o
                } else {
                    val call = firstArg as f45
                    label = 1
                    opened = ya0.j(call, this)
                    if (opened === suspended) {
                        return suspended
                    }
                }
                response = opened as Closeable
                val handler = thirdArg as pk
                downloaded = try {
                    val body = response as ea5
                    // Stored before the handler can suspend: on resume at label 2 this field is
                    // the only reference to the response.
                    state = response
                    label = 2
                    val result = handler.n(body, this)
                    if (result === suspended) {
                        return suspended
                    }
                    result
                } catch (e: Throwable) {
                    ga0.w(response, e)
                    throw e
                }
            }
            // A result of the wrong type fails this cast and is treated like a handler error: the
            // response goes to ga0.w with the error, and the outer catch turns it into a
            // FileFetchFailure.
            val fetched = try {
                downloaded as FileFetchResult?
            } catch (e: Throwable) {
                ga0.w(response, e)
                throw e
            }
            // The response is closed before the waiting caller is resumed.
            ga0.w(response, null)
            continuation.g(fetched)
        } catch (e: CancellationException) {
            continuation.u(e)
        } catch (e: Throwable) {
            continuation.g(FileFetchFailure(e))
        }
        return dt6.a
    }

    /**
     * Kind 20 returns a FileFetchResult for a gateway path, using state as base URL, firstArg as
     * token, secondArg as path and thirdArg as cache directory. It builds the download URL, then
     * returns a fresh cached file without any request if one exists. Otherwise it prepares a call
     * and a pk writer and finishes through cb0.C, resuming at label 1 with the value that call
     * produced. Ordinary errors at each stage are returned as FileFetchFailure, while
     * CancellationException is rethrown.
     */
    private fun loadCachedFile(o: Any?): Any? {
        val cacheDir = thirdArg as File
        val path = secondArg as String
        if (label != 0) {
            // Resuming at label 1 returns the value produced by the cb0.C call as this body's own
            // result.
            if (label == 1) {
                wn3.X(o)
                return o
            }
            jt1.h("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        wn3.X(o)
        val url: String = try {
            val baseUrl = state as String
            val token = firstArg as String
            // A null URL means the path was not accepted; it becomes a failure value naming the
            // path instead of an exception.
            GatewayFiles.downloadUrl(baseUrl, token, path, "/api/files/download")
                ?: return FileFetchFailure(IllegalArgumentException("not an absolute gateway path: " + path))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return FileFetchFailure(e)
        }
        val cacheName: String = try {
            val urlBuilder = zn2()
            urlBuilder.e(null, url)
            // The name comes from GatewayFiles.cacheFileName with the path and yr0.b applied to
            // the built URL, and it is reused below as the target name handed to the pk writer.
            val name = GatewayFiles.cacheFileName(path, yr0.b(urlBuilder.b()))
            var file: File? = File(cacheDir, name)
            val now = System.currentTimeMillis()
            // Cached copies are reused for ten minutes.
            if (!file!!.isFile || now - file.lastModified() >= 600000L) {
                file = null
            }
            if (file != null) {
                // The MIME type is looked up by the cache name; a miss falls back to
                // application/octet-stream.
                return FileFetchSuccess(
                    FetchedFile(
                        GatewayFiles.displayName(path),
                        (GatewayFiles.mimeTypes.get(name) as String?) ?: "application/octet-stream",
                        file,
                    ),
                )
            }
            name
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return FileFetchFailure(e)
        }
        val call: f45 = try {
            val client = HttpClients.client()
            val requestBuilder = p8(5)
            requestBuilder.J(url)
            val request = d95(requestBuilder)
            f45(client, request, false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return FileFetchFailure(e)
        }
        // The pk instance receives the path, the cache directory and the cache name computed
        // above; cb0.C then runs an l32 built from the call and this writer.
        val writer = pk(path, cacheDir, cacheName, null, 8)
        label = 1
        return cb0.C(this, l32(call, writer, null, 5))
    }

    /**
     * Kind 21 sends one streaming GET to the URL in secondArg and waits on an xb0 continuation
     * that is handed to the od2 callback. The size of the items list sets the size of the slots
     * array, and the StreamCallbacks from thirdArg go to the same callback. The seen set, the
     * finished flag and the slots are created fresh for each run and shared only with od2.
     */
    private fun fetchAll(o: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                wn3.X(o)
                return o
            }
            jt1.h("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        wn3.X(o)
        val items = firstArg as List<*>
        val url = secondArg as String
        val callbacks = thirdArg as StreamCallbacks
        // The item list is kept in state across the suspension.
        state = items
        label = 1
        val continuation = xb0(1, xd0.L(this))
        continuation.t()
        val finished = AtomicBoolean(false)
        val seen = ConcurrentHashMap.newKeySet<Any>()
        val slots = arrayOfNulls<oy2>(items.size)
        // callRef is passed to od2 before the client's call is stored in it, and th(callRef, 2) is
        // registered on the continuation with w, so both refer to the same call once m is set.
        val callRef = j75(0)
        val requestBuilder = p8(5)
        requestBuilder.J(url)
        val request = d95(requestBuilder)
        callRef.m = (HttpClients.streamingClient.getValue() as va4).b(
            request,
            od2(items, callbacks, seen, slots, continuation, finished, callRef),
        )
        continuation.w(th(callRef, 2))
        // continuation.s gives either the finished value or the suspension marker, and both are
        // returned unchanged.
        val result = continuation.s()
        if (result === da1.COROUTINE_SUSPENDED) {
            return result
        }
        return result
    }

    /**
     * Kind 22 fills the y24 in secondArg with a scale for the key in firstArg. When the holder
     * already has a value it returns at once. Otherwise it runs an fb loader built from the
     * context in thirdArg and the captured value in state through b57.K with zh1.o, then passes
     * the key and the loaded Float to up2.a.a.
     */
    private fun loadScaleSetting(o: Any?): Any? {
        val cached = secondArg as y24
        var result = o
        when (label) {
            0 -> {
                wn3.X(o)
                if ((cached.getValue() as Float?) != null) {
                    return dt6.a
                }
                val loader = fb(thirdArg as Context, state, null, 21)
                label = 1
                result = b57.K(zh1.o, loader, this)
                if (result === da1.COROUTINE_SUSPENDED) {
                    return result
                }
            }

            1 -> wn3.X(o)

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A missing stored value is passed on as Float.NaN, so up2.a.a always receives a float; a
        // null load gives NaN as its second argument.
        val stored = result as Float?
        val scale = up2.a.a(firstArg as String, stored ?: Float.NaN)
        cached.setValue(scale)
        return dt6.a
    }

    /**
     * Kind 23 runs a loop with no normal exit. Each pass builds a k4 frame from the value holder,
     * the clock, the g75 ref and the scope, and awaits it through qn3.O(p()).a. After a frame in
     * which ref.m is exactly 0.0f, it waits on the flow built from z72(scope, 7) until the bt2
     * condition matches, then loops again. It ends with null only when p().E(x02.z) is non-null,
     * after calling w64.a.
     */
    private fun runPulseLoop(o: Any?): Any? {
        val suspended = da1.COROUTINE_SUSPENDED
        val ref: g75
        val scope: ca1
        when (label) {
            0 -> {
                wn3.X(o)
                scope = state as ca1
                ref = g75()
                ref.m = 1.0f
            }

            1 -> {
                ref = firstArg as g75
                scope = state as ca1
                wn3.X(o)
                // On resume after a frame, a ref.m of exactly 0.0f switches to the waiting step
                // before the next frame is built.
                if (ref.m == 0.0f) {
                    val flow = xn3.l0(z72(scope, 7))
                    val condition = bt2(2, null)
                    state = scope
                    firstArg = ref
                    label = 2
                    if (j90.I(flow, condition, this) === suspended) {
                        return suspended
                    }
                }
            }

            2 -> {
                ref = firstArg as g75
                scope = state as ca1
                wn3.X(o)
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            val value = secondArg as y24
            val clock = thirdArg as ct2
            val frame = k4(value, clock, ref, scope)
            // The scope and ref are written back before each frame call, so resuming at label 1 or
            // 2 can restore them from state and firstArg.
            state = scope
            firstArg = ref
            label = 1
            if (p().E(x02.z) != null) {
                w64.a()
                return null
            }
            if (qn3.O(p()).a(this, frame) === suspended) {
                return suspended
            }
            if (ref.m == 0.0f) {
                val flow = xn3.l0(z72(scope, 7))
                val condition = bt2(2, null)
                state = scope
                firstArg = ref
                label = 2
                if (j90.I(flow, condition, this) === suspended) {
                    return suspended
                }
            }
        }
    }

    /**
     * Kind 24 does not suspend. It asks the connection whether the code in label, h75.m and the
     * message count as an auth failure and, if so, reports ConnectionState.AUTH_FAILED through the
     * jb2 in thirdArg. Because label holds the code here, this body has no resume guard, and n
     * returns unit for this kind whatever t gives.
     */
    private fun notifyAuthFailed(o: Any?): Any? {
        wn3.X(o)
        if ((state as GatewayConnection).isAuthFailure(label, (firstArg as h75).m, secondArg as String, null)) {
            (thirdArg as jb2).b(ConnectionState.AUTH_FAILED)
        }
        return dt6.a
    }

    /**
     * Kind 25 writes the board export whose file path is pending in firstArg to the Uri in
     * thirdArg, running qi with the context from secondArg through b57.K with zh1.o, and reports
     * the outcome through screen.showMessage. The pending path is set to null on every exit: at
     * the end after a success or a shown failure, and in the outer catch before an escaping error,
     * cancellation included, is rethrown.
     */
    private fun exportBoard(o: Any?): Any? {
        val screen = state as BoardScreenController
        val pendingExport = firstArg as y24
        when (label) {
            0 -> wn3.X(o)

            1 -> {
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            try {
                if (label == 1) {
                    wn3.X(o)
                } else {
                    // With no pending path, the thrown IllegalStateException is caught below, so
                    // the screen shows "Failed to save export: No pending board export" and the
                    // path stays null.
                    val path = pendingExport.getValue() as String?
                        ?: throw IllegalStateException("No pending board export")
                    val file = File(path)
                    val writer = qi(file, secondArg as Context, thirdArg as Uri, null, 16)
                    label = 1
                    val result = b57.K(zh1.o, writer, this)
                    if (result === da1.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
                // Reached only after qi has finished, either directly or on resume at label 1.
                screen.showMessage("Board exported successfully")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                screen.showMessage("Failed to save export: " + e.message)
            }
        } catch (e: Throwable) {
            pendingExport.setValue(null)
            throw e
        }
        pendingExport.setValue(null)
        return dt6.a
    }

    /**
     * Kind 26 deletes a task through the repository on its dispatcher, passing secondArg before
     * firstArg to c23, then writes a status message into the view model's state. A success also
     * calls the hb2 in thirdArg after the message; a failure includes the error's message. A null
     * result or any other ApiResult goes to qc1.a and returns null.
     */
    private fun deleteTask(o: Any?): Any? {
        val viewModel = state as TaskBoardViewModel
        val uiState = viewModel.stateFlow
        val result: Any?
        when (label) {
            0 -> {
                wn3.X(o)
                val repository = viewModel.repository
                val first = firstArg as String
                val second = secondArg as String
                label = 1
                result = b57.K(repository.dispatcher as v91, c23(repository, second, first, null, 0), this)
                if (result === da1.COROUTINE_SUSPENDED) {
                    return result
                }
            }

            1 -> {
                wn3.X(o)
                result = o
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = result as ApiResult<*>?
        if (outcome != null) {
            if (outcome is ApiSuccess) {
                // The copy is rebuilt from a fresh read on each pass, and the loop ends once
                // uiState.i returns true for that read and its copy; every UI state update in this
                // class uses the same loop.
                do {
                    val value = uiState.getValue()
                } while (!uiState.i(
                        value,
                        TaskBoardUiState.copyWith(
                            value as TaskBoardUiState, false, null, null, null, null, null, null, false, false, null,
                            "Task deleted", false, false, false, false, false, false, false, false, false, false, false,
                            null, null, null, null, 67107583,
                        ),
                    )
                )
                (thirdArg as hb2).a()
                return dt6.a
            }
            if (outcome is ApiFailure) {
                do {
                    val value = uiState.getValue()
                } while (!uiState.i(
                        value,
                        TaskBoardUiState.copyWith(
                            value as TaskBoardUiState, false, null, null, null, null, null, null, false, false, null,
                            "Failed to delete task: " + outcome.error.message, false, false, false, false, false,
                            false, false, false, false, false, false, null, null, null, null, 67107583,
                        ),
                    )
                )
                return dt6.a
            }
        }
        qc1.a()
        return null
    }

    /**
     * Kind 27 reloads the task detail for secondArg and thirdArg every 30000 ms while cb0.Q(scope)
     * holds. The wait comes first, so the first load happens 30 s after start, not at once. Labels
     * 0 and 2 both lead to the check and wait, and label 1 leads to the load; returning unit ends
     * the loop once the check fails.
     */
    private fun pollPeriodically(o: Any?): Any? {
        val scope = state as ca1
        val suspended = da1.COROUTINE_SUSPENDED
        when (label) {
            1 -> wn3.X(o)

            0, 2 -> {
                wn3.X(o)
                if (!cb0.Q(scope)) {
                    return dt6.a
                }
                state = scope
                label = 1
                if (j90.C(30000L, this) === suspended) {
                    return suspended
                }
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            val viewModel = firstArg as TaskBoardViewModel
            val first = secondArg as String
            val second = thirdArg as String
            state = scope
            label = 2
            if (TaskBoardViewModel.loadTaskDetail(viewModel, first, second, this) === suspended) {
                return suspended
            }
            if (!cb0.Q(scope)) {
                return dt6.a
            }
            state = scope
            label = 1
            if (j90.C(30000L, this) === suspended) {
                return suspended
            }
        }
    }

    /**
     * Kind 28 sends a model override built from the ModelOverrideInput in thirdArg, then writes a
     * success or failure message into the task-board state. On success, onTaskUpdated receives the
     * same pair that was passed to n32, secondArg first.
     */
    private fun updateModel(o: Any?): Any? {
        val second = secondArg as String
        val first = firstArg as String
        val viewModel = state as TaskBoardViewModel
        val uiState = viewModel.stateFlow
        val result: Any?
        when (label) {
            0 -> {
                wn3.X(o)
                val repository = viewModel.repository
                val input = thirdArg as ModelOverrideInput
                val model = input.model.trim()
                val provider = input.provider.trim()
                val reasoningEffort = input.reasoningEffort.trim()
                // Blank fields become clear requests. Model " " with provider "x" gives model
                // null, provider null and clearModel true. Model "m" with an empty reasoning
                // effort keeps model "m" and sets clearReasoningEffort.
                val modelValue = if (model.length == 0) null else model
                // A provider is only sent together with a model.
                val providerValue = if (model.length > 0 && provider.length > 0) provider else null
                val clearModel = model.length == 0
                val reasoningValue = if (reasoningEffort.length == 0) null else reasoningEffort
                val clearReasoningEffort = reasoningEffort.length == 0
                val body = UpdateTaskBody(
                    model = modelValue,
                    provider = providerValue,
                    clearModel = clearModel,
                    reasoningEffort = reasoningValue,
                    clearReasoningEffort = clearReasoningEffort,
                )
                label = 1
                result = b57.K(repository.dispatcher as v91, n32(repository, second, first, body, null), this)
                if (result === da1.COROUTINE_SUSPENDED) {
                    return result
                }
            }

            1 -> {
                wn3.X(o)
                result = o
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = result as ApiResult<*>?
        if (outcome != null) {
            if (outcome is ApiSuccess) {
                do {
                    val value = uiState.getValue()
                } while (!uiState.i(
                        value,
                        TaskBoardUiState.copyWith(
                            value as TaskBoardUiState, false, null, null, null, null, null, null, false, false, null,
                            "Model override updated", false, false, false, false, false, false, false, false, false,
                            false, false, null, null, null, null, 67075071,
                        ),
                    )
                )
                viewModel.onTaskUpdated(second, first)
                return dt6.a
            }
            if (outcome is ApiFailure) {
                do {
                    val value = uiState.getValue()
                } while (!uiState.i(
                        value,
                        TaskBoardUiState.copyWith(
                            value as TaskBoardUiState, false, null, null, null, null, null, null, false, false, null,
                            "Failed to update model: " + outcome.error.message, false, false, false, false, false,
                            false, false, false, false, false, false, null, null, null, null, 67075071,
                        ),
                    )
                )
                return dt6.a
            }
        }
        // A null result, or an ApiResult that is neither a success nor a failure, ends here with
        // null after qc1.a.
        qc1.a()
        return null
    }

    /**
     * Kind 15 builds an r3 block from the receiver scope in state, the cs1 target and the
     * orientation, and hands it to node.n. The body completes with unit once that call returns or
     * resumes.
     */
    private fun dispatchRequest(o: Any?): Any? {
        when (label) {
            0 -> {
                wn3.X(o)
                val scope = state as uc
                val node = firstArg as qr1
                val target = secondArg as cs1
                val orientation = thirdArg as vd4
                val block = r3(scope, target, orientation, 21)
                label = 1
                if (node.n(block, this) === da1.COROUTINE_SUSPENDED) {
                    return da1.COROUTINE_SUSPENDED
                }
            }

            1 -> wn3.X(o)

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return dt6.a
    }

    /**
     * Kind 16 combines the velocity from secondArg with a factor of -1 when node.Z is set, else 1,
     * through uw6.f. It takes uw6.c of that value for vd4.Vertical or uw6.b otherwise, and passes
     * the amount with the scope to node.Y.e.
     */
    private fun applyFling(o: Any?): Any? {
        when (label) {
            0 -> {
                wn3.X(o)
                val scope = state as ca1
                val node = firstArg as cs1
                val animator = node.Y
                val velocity = (secondArg as ar1).a
                val scaled = uw6.f(if (node.Z) -1.0f else 1.0f, velocity)
                val orientation = thirdArg as vd4
                val amount = if (orientation == vd4.Vertical) uw6.c(scaled) else uw6.b(scaled)
                label = 1
                if (animator.e(scope, amount, this) === da1.COROUTINE_SUSPENDED) {
                    return da1.COROUTINE_SUSPENDED
                }
            }

            1 -> wn3.X(o)

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return dt6.a
    }

    /**
     * Kind 18 chooses how the upstream in secondArg feeds the flow in thirdArg, based on the qt5
     * in firstArg. pt5.a starts collecting at once (label 1). pt5.b first waits until flow.g()
     * satisfies the fw condition (label 2) and then collects (label 3). Any other value turns
     * started.a(flow.g()) into a command stream and passes it to j90.B with a kind-17 template
     * (label 4). That template takes the captured initial value from state as its thirdArg.
     */
    private fun runSuspendSequence(o: Any?): Any? {
        val upstream = secondArg as i52
        val flow = thirdArg as p36<*>
        val suspended = da1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                wn3.X(o)
                val started = firstArg as qt5
                if (started === pt5.a) {
                    label = 1
                    if (upstream.a(flow, this) === suspended) {
                        return suspended
                    }
                    return dt6.a
                }
                if (started !== pt5.b) {
                    val commands = j90.D(started.a(flow.g()))
                    // The kind-17 template gets upstream, flow and the captured initial value; r
                    // later copies it and stores the value it receives in state, which
                    // processStatus reads as the command.
                    val sharing = ActionCoroutine(upstream, flow, state, null, 17)
                    label = 4
                    if (j90.B(commands, sharing, this) === suspended) {
                        return suspended
                    }
                    return dt6.a
                }
                val subscriptions = flow.g()
                val firstSubscriber = fw(2, null, 5)
                label = 2
                if (j90.I(subscriptions, firstSubscriber, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                wn3.X(o)
                return dt6.a
            }

            2 -> wn3.X(o)

            3, 4 -> {
                wn3.X(o)
                return dt6.a
            }

            else -> {
                jt1.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        label = 3
        if (upstream.a(flow, this) === suspended) {
            return suspended
        }
        return dt6.a
    }

    /**
     * Creates a fresh copy bound to completion, with value as receiver, and runs its first step
     * with unit as input. Kinds 1 and 23 report COROUTINE_SUSPENDED regardless of that step, kind
     * 24 reports unit, and the other kinds return the step's own result.
     */
    override fun n(value: Any?, completion: Any?): Any? {
        val result = (r(completion as n81, value) as ActionCoroutine).t(dt6.a)
        return when (kind) {
            1, 23 -> da1.COROUTINE_SUSPENDED
            24 -> dt6.a
            else -> result
        }
    }

    /**
     * Rebuilds this job for a new completion n by passing the captured fields to the constructor
     * that matches the kind. Kinds 0, 1, 4, 5, 14, 15, 16, 17, 23 and 27 store the receiver s in
     * the copy's state. The others copy state from this instance or leave it null, and do not keep
     * s.
     */
    override fun r(n: n81, s: Any?): n81 {
        val v = thirdArg
        when (kind) {
            0 -> {
                // label is passed along so the cache key number survives into the copy.
                val coroutine = ActionCoroutine(
                    label,
                    v as AnalyticsRepository?,
                    n,
                    firstArg as AnalyticsResponse?,
                    secondArg as ModelsAnalyticsResponse?,
                )
                coroutine.state = s
                return coroutine
            }

            1 -> {
                val coroutine = ActionCoroutine(firstArg as jb2?, secondArg as pg?, v as vf3?, n, 1)
                coroutine.state = s
                return coroutine
            }

            2 -> return ActionCoroutine(state, firstArg as ok?, secondArg as y24?, v as y24?, n, 2)
            3 -> return ActionCoroutine(state as vv?, firstArg as km5?, secondArg as String?, v as ev?, n, 3)
            4 -> {
                val coroutine = ActionCoroutine(firstArg as BillingViewModel?, secondArg as String?, v as Boolean?, n, 4)
                coroutine.state = s
                return coroutine
            }

            5 -> {
                val coroutine = ActionCoroutine(v as StatusViewModel?, n)
                coroutine.state = s
                return coroutine
            }

            6 -> return ActionCoroutine(
                state as BotRosterRepository?,
                firstArg as String?,
                secondArg as BotRosterMeta?,
                v as String?,
                n,
                6,
            )

            7 -> return ActionCoroutine(state as sy5?, firstArg as String?, secondArg as String?, v as ns0?, n, 7)
            8 -> return ActionCoroutine(state as kz6?, firstArg as y24?, secondArg as y24?, v as y24?, n, 8)
            9 -> return ActionCoroutine(firstArg as ChatViewModel?, secondArg as QueuedMessage?, v as ChatTarget?, n, 9)
            10 -> return ActionCoroutine(
                state as ChatViewModel?,
                firstArg as List<*>?,
                secondArg as String?,
                v as ArrayList<*>?,
                n,
                10,
            )

            11 -> return ActionCoroutine(state as ChatViewModel?, firstArg as String?, secondArg as String?, v as xb2?, n, 11)
            12 -> return ActionCoroutine(state as ChatViewModel?, firstArg as String?, secondArg as String?, v as String?, n, 12)
            13 -> return ActionCoroutine(
                state as jz0?,
                firstArg as ScrollCaptureSession?,
                secondArg as Rect?,
                v as Consumer<*>?,
                n,
                13,
            )

            14 -> {
                val coroutine = ActionCoroutine(secondArg as sb5?, n, v as jb2?)
                coroutine.state = s
                return coroutine
            }

            15 -> {
                val coroutine = ActionCoroutine(firstArg as qr1?, secondArg as cs1?, v as vd4?, n, 15)
                coroutine.state = s
                return coroutine
            }

            16 -> {
                val coroutine = ActionCoroutine(firstArg as cs1?, secondArg as ar1?, v as vd4?, n, 16)
                coroutine.state = s
                return coroutine
            }

            17 -> {
                val coroutine = ActionCoroutine(firstArg as i52?, secondArg as p36<*>?, thirdArg, n, 17)
                coroutine.state = s
                return coroutine
            }

            18 -> return ActionCoroutine(firstArg as qt5?, secondArg as i52?, v as p36<*>?, state, n, 18, false)
            19 -> return ActionCoroutine(firstArg as f45?, secondArg as xb0?, v as pk?, n, 19)
            20 -> return ActionCoroutine(state as String?, firstArg as String?, secondArg as String?, v as File?, n, 20)
            21 -> return ActionCoroutine(firstArg as List<*>?, secondArg as String?, v as StreamCallbacks?, n, 21)
            22 -> return ActionCoroutine(firstArg as String?, secondArg as y24?, v as Context?, state, n, 22, false)
            23 -> {
                val coroutine = ActionCoroutine(secondArg as y24?, v as ct2?, n)
                coroutine.state = s
                return coroutine
            }

            24 -> return ActionCoroutine(
                state as GatewayConnection?,
                label,
                firstArg as h75?,
                secondArg as String?,
                v as jb2?,
                n,
            )

            25 -> return ActionCoroutine(
                state as BoardScreenController?,
                firstArg as y24?,
                secondArg as Context?,
                v as Uri?,
                n,
                25,
            )

            26 -> return ActionCoroutine(
                state as TaskBoardViewModel?,
                firstArg as String?,
                secondArg as String?,
                v as hb2?,
                n,
                26,
            )

            27 -> {
                val coroutine = ActionCoroutine(firstArg as TaskBoardViewModel?, secondArg as String?, v as String?, n, 27)
                coroutine.state = s
                return coroutine
            }

            28 -> return ActionCoroutine(
                state as TaskBoardViewModel?,
                firstArg as String?,
                secondArg as String?,
                v as ModelOverrideInput?,
                n,
                28,
            )

            else -> return ActionCoroutine(
                state as TaskBoardViewModel?,
                firstArg as String?,
                secondArg as String?,
                v as AttachmentUpload?,
                n,
                29,
            )
        }
    }

    /**
     * Runs the body for kind from the point stored in label, with o as the value the last
     * suspending call resumed with. Kinds 0 to 14 and 29 are written inline below; the rest call
     * the private methods above.
     */
    override fun t(o: Any?): Any? {
        val unit = dt6.a
        val v = thirdArg
        val suspended = da1.COROUTINE_SUSPENDED
        when (kind) {
            // Kind 0 does not suspend. It serializes both responses to JSON, wraps them in an
            // AnalyticsCacheEntry and returns a new AnalyticsCache holding the receiver's entries
            // plus this entry under the label key. For example, with label 2 and entries for
            // "1:default" and "2:default", the copy keeps both keys in their order and replaces
            // the entry under "2:default". With no entries, a single-entry map is used. The
            // receiver's own map is only read.
            0 -> {
                val cache = state as AnalyticsCache
                wn3.X(o)
                val json = HttpClients.json
                val analytics = firstArg as AnalyticsResponse?
                val analyticsJson = json.c(AnalyticsResponse.Companion.serializer() as f03, analytics)
                // Without a models response no serializer runs and the entry gets an empty string
                // for that part, while the analytics response is serialized even when null.
                val models = secondArg as ModelsAnalyticsResponse?
                val modelsJson =
                    if (models != null) json.c(ModelsAnalyticsResponse.Companion.serializer() as f03, models) else ""
                val entry = AnalyticsCacheEntry(analyticsJson, modelsJson)
                val entries = cache.entries
                val key = "$label:default"
                val map: Map<Any?, Any?> = if (entries.isEmpty()) {
                    Collections.singletonMap<Any?, Any?>(key, entry)
                } else {
                    val copy = LinkedHashMap<Any?, Any?>(entries)
                    copy.put(key, entry)
                    copy
                }
                return AnalyticsCache(map)
            }

            // Kind 1 runs an og block built from the receiver lh and its three captured values
            // through cb0.C, then calls gg1.d and returns null; n returns COROUTINE_SUSPENDED for
            // this kind in any case.
            1 -> {
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val scope = state as lh
                        val block = og(scope, firstArg as jb2, secondArg as pg, v as vf3, null, 0)
                        label = 1
                        if (cb0.C(this, block) === suspended) {
                            return suspended
                        }
                    }

                    1 -> wn3.X(o)

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                gg1.d()
                return null
            }

            // Kind 2 moves the animatable in firstArg to the target value in state, using the
            // animation spec currently held in secondArg. When the animatable's e value already
            // equals the target, it returns at once without calling the finish callback.
            2 -> {
                val animatable = firstArg as ok
                when (label) {
                    0 -> {
                        wn3.X(o)
                        if (state == animatable.e.getValue()) {
                            return unit
                        }
                        val spec = (secondArg as y24).getValue() as fm
                        label = 1
                        if (ok.c(animatable, state, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }

                    1 -> wn3.X(o)

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The finish callback is read from its holder only after the animation, so one
                // replaced during the animation is the one that receives animatable.d().
                val onFinished = (v as y24).getValue() as jb2?
                onFinished?.b(animatable.d())
                return unit
            }

            // Kind 3 returns whatever vv.h gives for the target, item, text and listener, either
            // directly or as the value it resumes with at label 1.
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        wn3.X(o)
                        return o
                    }
                    jt1.h("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                wn3.X(o)
                val target = state as vv
                val item = firstArg as km5
                val text = secondArg as String
                val listener = v as ev
                label = 1
                return vv.h(target, item, text, listener, this)
            }

            // Kind 4 requests a plan change for the plan in secondArg and the cancel-at-period-end
            // flag in thirdArg. It first writes a copied billing state, then maps the response to
            // a message. Errors from the request or from the resumed value are wrapped in ja5
            // instead of thrown, so they reach the ka5.a check at the end rather than escaping the
            // body.
            4 -> {
                val cancelAtPeriodEnd = v as Boolean?
                val viewModel = firstArg as BillingViewModel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        wn3.X(o)
                        o as SubscriptionChangeResponse?
                    } catch (e: Throwable) {
                        ja5(e)
                    }
                } else {
                    wn3.X(o)
                    val billingState = viewModel.uiState
                    do {
                        val value = billingState.getValue()
                    } while (!billingState.i(
                            value,
                            BillingUiState.copyWith(value as BillingUiState, false, true, null, null, null, false, null, null, 61),
                        )
                    )
                    val plan = secondArg as String
                    outcome = try {
                        val request = SubscriptionChangeRequest(plan, cancelAtPeriodEnd)
                        // state is cleared before the request; this body does not read it after
                        // resuming.
                        state = null
                        label = 1
                        val response = BillingApi.INSTANCE.changeSubscription(request, this)
                        if (response === suspended) {
                            return suspended
                        }
                        response as SubscriptionChangeResponse?
                    } catch (e: Throwable) {
                        ja5(e)
                    }
                }
                // A null response sets "No billing data returned". ok == false uses the response
                // error, else its message, else "Plan change unavailable". Any other ok value,
                // null included, counts as success and refreshes the view model. For example, ok
                // null, no message and cancelAtPeriodEnd true gives "Cancellation scheduled",
                // while cancelAtPeriodEnd null gives "Plan changed".
                if (outcome !is ja5) {
                    val response = outcome as SubscriptionChangeResponse?
                    if (response == null) {
                        val billingState = viewModel.uiState
                        do {
                            val value = billingState.getValue()
                        } while (!billingState.i(
                                value,
                                BillingUiState.copyWith(
                                    value as BillingUiState, false, false, null, null, null, false,
                                    "No billing data returned", null, 189,
                                ),
                            )
                        )
                    } else if (response.ok == false) {
                        val billingState = viewModel.uiState
                        do {
                            val value = billingState.getValue()
                            val error = response.error ?: response.message ?: "Plan change unavailable"
                        } while (!billingState.i(
                                value,
                                BillingUiState.copyWith(value as BillingUiState, false, false, null, null, null, false, error, null, 189),
                            )
                        )
                    } else {
                        val billingState = viewModel.uiState
                        do {
                            val value = billingState.getValue()
                            val message = response.message
                                ?: if (cancelAtPeriodEnd == true) "Cancellation scheduled" else "Plan changed"
                        } while (!billingState.i(
                                value,
                                BillingUiState.copyWith(value as BillingUiState, false, false, null, null, null, false, null, message, 125),
                            )
                        )
                        viewModel.refresh()
                    }
                }
                // When ka5.a(outcome) returns a Throwable, its message is written into the billing
                // state after the branches above.
                val failure = ka5.a(outcome)
                if (failure != null) {
                    val billingState = viewModel.uiState
                    do {
                        val value = billingState.getValue()
                        val message = (failure as? ApiException)?.message ?: failure.message
                    } while (!billingState.i(
                            value,
                            BillingUiState.copyWith(value as BillingUiState, false, false, null, null, null, false, message, null, 189),
                        )
                    )
                }
                return unit
            }

            // Kind 5 polls gateway status for as long as cb0.Q(scope) holds. step mirrors the
            // label so resumed calls rejoin the loop: 0 waits pollIntervalMs, 1 fetches the status
            // unless the UI is loading, 2 fetches the usage, and 3 writes both into StatusUiState.
            // Step 4 marks a failed stage and is turned back into 0 by the else branch. Between
            // suspensions, firstArg holds the view model and secondArg the fetched status.
            5 -> {
                val viewModel = v as StatusViewModel
                val scope = state as ca1
                var status: GatewayStatus? = null
                var usage: Any? = null
                var owner: StatusViewModel? = null
                var statusResult: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        wn3.X(o)
                        step = 0
                    }

                    1 -> {
                        wn3.X(o)
                        step = 1
                    }

                    2 -> {
                        val restored = firstArg as StatusViewModel
                        step = try {
                            wn3.X(o)
                            owner = restored
                            statusResult = o
                            2
                        } catch (e: Throwable) {
                            4
                        }
                    }

                    3 -> {
                        status = secondArg as GatewayStatus?
                        val restored = firstArg as StatusViewModel
                        step = try {
                            wn3.X(o)
                            usage = o
                            owner = restored
                            3
                        } catch (e: Throwable) {
                            4
                        }
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Failed polls are skipped (step 4) and the loop waits for the next interval.
                while (true) {
                    when (step) {
                        0 -> {
                            if (!cb0.Q(scope)) {
                                return unit
                            }
                            val interval = viewModel.pollIntervalMs
                            state = scope
                            // Both slots are cleared before the wait, so the previous poll's view
                            // model reference and status are not held during it.
                            firstArg = null
                            secondArg = null
                            label = 1
                            if (j90.C(interval, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }

                        1 -> {
                            // When the UI is already loading, this poll is skipped and the loop
                            // goes straight back to the wait, so the next try comes a full
                            // pollIntervalMs later.
                            step = if (!(viewModel.uiState.getValue() as StatusUiState).isLoading) {
                                try {
                                    val api = viewModel.gatewayApi
                                    state = scope
                                    // The view model goes into firstArg so that resuming at label
                                    // 2 can restore it as owner.
                                    firstArg = viewModel
                                    label = 2
                                    statusResult = api.fetchStatus(this)
                                    if (statusResult === suspended) {
                                        return suspended
                                    }
                                    owner = viewModel
                                    2
                                } catch (e: Throwable) {
                                    4
                                }
                            } else {
                                0
                            }
                        }

                        2 -> {
                            step = try {
                                status = statusResult as GatewayStatus?
                                val current = owner!!
                                val api = current.gatewayApi
                                state = scope
                                firstArg = current
                                // The fetched status goes into secondArg so that resuming at label
                                // 3 still has it for the state write.
                                secondArg = status
                                label = 3
                                usage = api.fetchUsage(this)
                                if (usage === suspended) {
                                    return suspended
                                }
                                3
                            } catch (e: Throwable) {
                                4
                            }
                        }

                        3 -> {
                            step = try {
                                // A usage value that is not a UsageSummary, or a missing owner or
                                // status, throws here and lands in step 4 without changing the UI
                                // state.
                                val summary = usage as UsageSummary
                                val uiState = owner!!.uiState
                                do {
                                    val value = uiState.getValue()
                                    val current = value as StatusUiState
                                    val info = status!!
                                    val connected = info.connected
                                    val version = info.version
                                    val quota = info.quota
                                } while (!uiState.i(
                                        value,
                                        StatusUiState.copyWith(
                                            current, false, false, connected, version, null, null, quota.used,
                                            quota.limit, false, summary.primary, summary.secondary, false, null, 0, 0,
                                            false, false, null, 520807,
                                        ),
                                    )
                                )
                                0
                            } catch (e: Throwable) {
                                4
                            }
                        }

                        else -> step = 0
                    }
                }
            }

            // Kind 6 updates one roster entry and drops any Exception from the call or the resumed
            // value. The result is unit, or the suspension marker while the update is pending.
            6 -> {
                var result: Any? = unit
                when (label) {
                    0 -> {
                        wn3.X(o)
                        try {
                            val roster = state as BotRosterRepository
                            val botId = firstArg as String
                            val meta = secondArg as BotRosterMeta
                            val extra = v as String
                            label = 1
                            if (roster.updateBot(botId, meta, extra, this) === suspended) {
                                result = suspended
                            }
                        } catch (e: Exception) {
                            // Roster update failures are ignored.
                        }
                    }

                    1 -> {
                        try {
                            wn3.X(o)
                        } catch (e: Exception) {
                            // Roster update failures are ignored.
                        }
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
                return result
            }

            // Kind 7 shows the message from firstArg in a snackbar with the action label from
            // secondArg and my5.Long. Only when the result is zy5.ActionPerformed is the message
            // placed on the clipboard as plain text.
            7 -> {
                val message = firstArg as String
                val result: Any?
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val snackbarHost = state as sy5
                        val actionLabel = secondArg as String
                        label = 1
                        result = snackbarHost.a(qy5(message, actionLabel, true, my5.Long), this)
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        wn3.X(o)
                        result = o
                    }

                    2 -> {
                        wn3.X(o)
                        return unit
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if ((result as zy5) != zy5.ActionPerformed) {
                    return unit
                }
                val clipboard = v as ns0
                val data = ClipData.newPlainText(null, message)
                label = 2
                (clipboard as sd).a.a().setPrimaryClip(data)
                return unit
            }

            // Kind 8 waits 120000 ms (two minutes) only when the flag in firstArg is true at
            // start. After the wait it calls ub0.E with the session and the three holders if
            // session.b is non-null; the flag is not read again.
            8 -> {
                val session = state as kz6
                val active = firstArg as y24
                when (label) {
                    0 -> {
                        wn3.X(o)
                        if (!(active.getValue() as Boolean)) {
                            return unit
                        }
                        label = 1
                        if (j90.C(120000L, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> wn3.X(o)

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (session.b != null) {
                    ub0.E(session, active, secondArg as y24, v as y24)
                }
                return unit
            }

            // Kind 9 sends one queued chat message. It prepares it, waits for ensureConnected and,
            // when that returns true, sends a SENDING copy through sendQueued and waits on the
            // result through L. Failures other than cancellation mark the message failed with a
            // text chosen by exception type. releaseQueue runs after a success, after a handled
            // failure and before any rethrown error alike.
            9 -> {
                val target = v as ChatTarget
                val jobKey = x02.A
                val queued = secondArg as QueuedMessage
                val queuedId = queued.id
                val viewModel = firstArg as ChatViewModel
                val repository = viewModel.repository
                val context = this.n

                // Releases the queue job and keeps draining when nothing of this message is still queued.
                fun releaseQueue() {
                    // Nothing happens unless queueJob is the same object as context.E(jobKey); a
                    // different queueJob is left untouched.
                    if (viewModel.queueJob === context.E(jobKey)) {
                        viewModel.queueJob = null
                        val stillQueued = (repository.queuedMessages() as Iterable<*>).any {
                            val pending = it as QueuedMessage
                            pending.id == queuedId && pending.status == QueuedMessageStatus.QUEUED
                        }
                        // processQueue starts only when t90.o0(context) is true and no entry with
                        // this id is still QUEUED; a queued entry carrying the same id blocks the
                        // restart.
                        if (t90.o0(context) && !stillQueued) {
                            viewModel.processQueue()
                        }
                    }
                }

                when (label) {
                    0 -> wn3.X(o)

                    1, 2 -> {
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (label == 2) {
                        wn3.X(o)
                    } else {
                        val prepared: QueuedMessage
                        val connected: Any?
                        if (label == 1) {
                            prepared = state as QueuedMessage
                            wn3.X(o)
                            connected = o
                        } else {
                            prepared = viewModel.prepareQueued(queued)
                            val callback = ph6(17)
                            // The prepared message is kept in state so that resuming at label 1
                            // can still use its attachments.
                            state = prepared
                            label = 1
                            connected = viewModel.ensureConnected(target, callback, this)
                            if (connected === suspended) {
                                return suspended
                            }
                        }
                        // Only a result equal to true sends; false, null or any other value goes
                        // straight on to releaseQueue.
                        if (connected == true) {
                            // An existing chat message with this id is reused; otherwise a USER
                            // message with the queued text and prepared attachments is created for
                            // the send.
                            val existing = ((viewModel.uiState.getValue() as ChatUiState).messages as Iterable<*>)
                                .firstOrNull { (it as ChatMessage).id == queuedId } as ChatMessage?
                            val message = existing ?: ChatMessage(
                                id = queued.id,
                                role = MessageRole.USER,
                                content = queued.text,
                                attachments = prepared.attachments,
                            )
                            val text = queued.text
                            val attachments = prepared.attachments
                            val agentId = target.agentId
                            val modelId = target.modelId
                            val mode = BusySendMode.QUEUE
                            // The copy marks the message SENDING and counts this try: a message
                            // with 2 attempts is sent as attempt 3.
                            val sending = QueuedMessage.copyWith(
                                prepared, null, null, QueuedMessageStatus.SENDING, queued.attempts + 1, false, null,
                                false, null, 16063,
                            )
                            val send = ChatViewModel.sendQueued(
                                viewModel, text, attachments, false, agentId, modelId, message, mode, target, sending,
                                queued, 6144,
                            )
                            state = null
                            label = 2
                            // label 2 makes a resume after L go straight past the send to
                            // releaseQueue.
                            if (send.L(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (e: Exception) {
                    // CancellationException is rethrown inside this inner try, so releaseQueue
                    // still runs in its catch before the cancellation continues.
                    try {
                        if (e is CancellationException) {
                            throw e
                        }
                        // An HTTP error from the gateway is described by its status code; every
                        // other Exception is reported as a failure to retain the queued
                        // attachment.
                        val error = if (e is GatewayHttpException) {
                            ChatViewModel.describeHttpError(e.statusCode)
                        } else {
                            "Could not retain queued attachment"
                        }
                        // The failure is recorded against the active session key as read at this
                        // point, not at the time the message was queued.
                        viewModel.markQueueFailed(queuedId, viewModel.activeSessionKey, error)
                    } catch (e1: Throwable) {
                        releaseQueue()
                        throw e1
                    }
                } catch (e: Throwable) {
                    releaseQueue()
                    throw e
                }
                releaseQueue()
                return unit
            }

            // Kind 10 saves the messages in firstArg that have a persistent id, each under that id
            // with localId cleared, then removes the messages listed in thirdArg from the same
            // session. For example, three messages of which one has no persistent id save two
            // copies. The removal starts only after the save has completed.
            10 -> {
                val sessionId = secondArg as String
                val viewModel = state as ChatViewModel
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val store = viewModel.messageStore
                        val messages = firstArg as List<*>
                        val renamed = ArrayList<ChatMessage>()
                        for (item in messages) {
                            val message = item as ChatMessage
                            val newId = MessageIds.persistentId(message)
                            val copy = if (newId != null) message.copy(id = newId, localId = null) else null
                            if (copy != null) {
                                renamed.add(copy)
                            }
                        }
                        label = 1
                        if (store.saveMessages(this, sessionId, renamed) === suspended) {
                            return suspended
                        }
                    }

                    1 -> wn3.X(o)

                    2 -> {
                        wn3.X(o)
                        return unit
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val store = viewModel.messageStore
                val removed = v as ArrayList<*>
                label = 2
                if (store.removeMessages(this, sessionId, removed) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Kind 11 runs a pp call on the API dispatcher with the two strings and two callbacks
            // built from the xb2 in thirdArg, sk0 also receiving the view model. It returns unit
            // or the suspension marker.
            11 -> {
                var result: Any? = unit
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val viewModel = state as ChatViewModel
                        val api = viewModel.gatewayApi
                        val first = firstArg as String
                        val second = secondArg as String
                        val callback = v as xb2
                        val onResult = sk0(callback, viewModel)
                        val onError = yo0(0, callback)
                        label = 1
                        val call = b57.K(api.dispatcher as v91, pp(first, second, api, onError, onResult, null), this)
                        if (call === suspended) {
                            result = suspended
                        }
                    }

                    1 -> wn3.X(o)

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
                return result
            }

            // Kind 12 opens the session in firstArg and, once that returns, starts
            // SessionLoader.load for secondArg and thirdArg with an mk0 callback bound to the view
            // model.
            12 -> {
                val viewModel = state as ChatViewModel
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val sessionId = firstArg as String
                        label = 1
                        if (ChatViewModel.openSession(viewModel, sessionId, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> wn3.X(o)

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val first = secondArg as String
                val second = v as String
                val onLoaded = mk0(viewModel, 19)
                SessionLoader.load(first, second, onLoaded, false)
                return unit
            }

            // Kind 13 converts the capture bounds from Rect into tv2 using left, top, right and
            // bottom, and asks jz0.a for the captured area. It hands that area back to the
            // Consumer in thirdArg as a Rect through so3.P.
            13 -> {
                val result: Any?
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val capture = state as jz0
                        val session = firstArg as ScrollCaptureSession
                        val bounds = secondArg as Rect
                        val area = tv2(bounds.left, bounds.top, bounds.right, bounds.bottom)
                        label = 1
                        result = jz0.a(capture, session, area, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        wn3.X(o)
                        result = o
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val captured = result as tv2
                @Suppress("UNCHECKED_CAST")
                (v as Consumer<Rect>).accept(so3.P(captured))
                return unit
            }

            // Kind 14 runs the block in thirdArg inside an IMMEDIATE transaction of the receiver
            // transactor. It first asks transactor.c; when that is false it takes database.d() and
            // waits on its b.f, unless the closed flag is set, which ends in jt1.h and null. The
            // block then runs through transactor.a wrapped in ld1, and transactor.c is asked
            // again. database.d().b() runs only when that second answer is false, and the block's
            // value is returned. step maps each resume label to the stage it rejoins.
            14 -> {
                val block = v as jb2
                val database = secondArg as sb5
                var transactor: eo6? = null
                var type: do6? = null
                var blockResult: Any? = null
                var inTransaction: Any? = null
                var stillInTransaction: Any? = null
                var step: Int
                when (label) {
                    0 -> {
                        wn3.X(o)
                        transactor = state as eo6
                        state = transactor
                        type = do6.IMMEDIATE
                        firstArg = type
                        label = 1
                        // The first answer decides whether a connection must be taken and awaited
                        // before the block runs.
                        inTransaction = transactor.c(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                        step = 1
                    }

                    1 -> {
                        type = firstArg as do6
                        transactor = state as eo6
                        wn3.X(o)
                        inTransaction = o
                        step = 1
                    }

                    2 -> {
                        type = firstArg as do6
                        transactor = state as eo6
                        wn3.X(o)
                        step = 2
                    }

                    3 -> {
                        transactor = state as eo6
                        wn3.X(o)
                        blockResult = o
                        step = 3
                    }

                    4 -> {
                        // At label 4, state holds the block's result instead of the transactor,
                        // since only that result and the second check remain to be used.
                        blockResult = state
                        wn3.X(o)
                        stillInTransaction = o
                        step = 4
                    }

                    5 -> {
                        wn3.X(o)
                        return o
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    if (!(inTransaction as Boolean)) {
                        val connection = database.d()
                        state = transactor
                        firstArg = type
                        label = 2
                        // The closed check comes after label 2 is stored; a closed database ends
                        // the body with null before any wait.
                        if ((connection.a.e.p as AtomicBoolean).get()) {
                            jt1.h("Database is closed")
                            return null
                        }
                        if (connection.b.f(this) === suspended) {
                            return suspended
                        }
                    }
                    step = 2
                }
                if (step == 2) {
                    val action = ld1(null, block)
                    state = transactor
                    firstArg = null
                    label = 3
                    // firstArg was cleared just before this call, since the type is not read again
                    // after the block.
                    blockResult = transactor!!.a(type, action, this)
                    if (blockResult === suspended) {
                        return suspended
                    }
                    step = 3
                }
                if (step == 3) {
                    state = blockResult
                    label = 4
                    stillInTransaction = transactor!!.c(this)
                    if (stillInTransaction === suspended) {
                        return suspended
                    }
                }
                if (!(stillInTransaction as Boolean)) {
                    database.d().b()
                }
                return blockResult
            }

            // Kinds 15 to 28 are handled by the private methods above, which follow the same label
            // rules.
            15 -> return dispatchRequest(o)
            16 -> return applyFling(o)
            17 -> return processStatus(o)
            18 -> return runSuspendSequence(o)
            19 -> return fetchToStream(o)
            20 -> return loadCachedFile(o)
            21 -> return fetchAll(o)
            22 -> return loadScaleSetting(o)
            23 -> return runPulseLoop(o)
            24 -> return notifyAuthFailed(o)
            25 -> return exportBoard(o)
            26 -> return deleteTask(o)
            27 -> return pollPeriodically(o)
            28 -> return updateModel(o)
            else -> {
                // Kind 29 uploads the AttachmentUpload in thirdArg through n32 on the repository
                // dispatcher, passing firstArg before secondArg. It then writes "Attachment
                // uploaded" or the failure message into the task-board state.
                val second = secondArg as String
                val first = firstArg as String
                val viewModel = state as TaskBoardViewModel
                val uiState = viewModel.stateFlow
                val result: Any?
                when (label) {
                    0 -> {
                        wn3.X(o)
                        val repository = viewModel.repository
                        val upload = v as AttachmentUpload
                        label = 1
                        result = b57.K(repository.dispatcher as v91, n32(repository, first, second, upload, null), this)
                        if (result === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        wn3.X(o)
                        result = o
                    }

                    2 -> {
                        wn3.X(o)
                        return unit
                    }

                    else -> {
                        jt1.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val outcome = result as ApiResult<*>?
                if (outcome != null) {
                    if (outcome is ApiSuccess) {
                        do {
                            val value = uiState.getValue()
                        } while (!uiState.i(
                                value,
                                TaskBoardUiState.copyWith(
                                    value as TaskBoardUiState, false, null, null, null, null, null, null, false, false,
                                    null, "Attachment uploaded", false, false, false, false, false, false, false,
                                    false, false, false, false, null, null, null, null, 67042303,
                                ),
                            )
                        )
                        // Reload the detail only when it still shows the same task.
                        if (viewModel.currentTaskId == first && viewModel.currentBoardId == second) {
                            // Label 2 lets the detail reload suspend; resuming there returns unit
                            // without writing the state again.
                            label = 2
                            if (TaskBoardViewModel.loadTaskDetail(viewModel, second, first, this) === suspended) {
                                return suspended
                            }
                        }
                        return unit
                    }
                    if (outcome is ApiFailure) {
                        do {
                            val value = uiState.getValue()
                        } while (!uiState.i(
                                value,
                                TaskBoardUiState.copyWith(
                                    value as TaskBoardUiState, false, null, null, null, null, null, null, false, false,
                                    null, "Failed to upload: " + outcome.error.message, false, false, false, false,
                                    false, false, false, false, false, false, false, null, null, null, null, 67042303,
                                ),
                            )
                        )
                        return unit
                    }
                }
                qc1.a()
                return null
            }
        }
    }
}
