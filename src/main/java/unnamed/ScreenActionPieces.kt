package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

// The targets of ViewActionLambda's cases for screens whose own content isn't in the first
// commit: each in its plainest working form, with the members that the cases call.

/** A callback given the value picked (a send mode, an option, a blueprint's key). */
fun interface ResultCallback {
    fun invoke(value: Any?): Any?
}

/** Two- and three-argument callbacks (a connection's cancel with its reason; a connector's launch). */
fun interface BiCallback {
    fun invoke(first: Any?, second: Any?): Any?
}

fun interface TriCallback {
    fun invoke(first: Any?, second: Any?, third: Any?): Any?
}

/** Picks a credential pool entry (its provider and index as a pair). */
fun interface EntrySelector {
    fun select(entry: CacheEntry)
}

/** One option of a picker. */
data class OptionItem(@JvmField val label: String)

/** What a session dialog confirms: whether it may go on, and the work it then runs. */
interface SessionController {
    fun canProceed(): Boolean

    suspend fun proceed()
}

/** Runs a session dialog's confirmed work (kind 2). */
class SessionTask(private val controller: SessionController, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.proceed()
}

/** A model download or switch that may be under way: its job, cancelled on demand. */
class ModelSession {
    @JvmField
    var pendingJob: Job? = null

    fun cancel() {
        pendingJob?.cancel()
        pendingJob = null
    }
}

/** A view model's scope, as Java reaches it. */
object CrossProfileTargets {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The chat's history pager, for the session it pages. */
data class HistoryLoader(@JvmField val sessionId: String?)

/** The chat's input: the history loader it belongs to. */
class ChatInputState(@JvmField val historyLoader: Any?)

/** Sends the chat's typed text (kind 10); the client id marks the send. */
class ChatSendTask(
    private val viewModel: ChatViewModel,
    private val text: String,
    private val clientId: String,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.withContext(Dispatchers.Main) { viewModel.sendMessage(text) }
    }
}

/** Builds a message's content from its details and items. */
fun interface ContentBuilder {
    fun build(details: Any?, items: List<*>): Any?
}

fun interface ItemSource {
    fun items(): List<*>
}

/** A message's address in the list: its details. */
class MessageAddress(@JvmField val details: MessageDetails)

class MessageDetails(@JvmField val value: Any?)

/** Disconnects an account connection (kind 0): DELETE api/connectors/accounts/{id}, then the accounts again. */
class ConnectorDisconnectTask(
    private val viewModel: ConnectorViewModel,
    private val connectionId: String,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.disconnect(connectionId)
    }
}

/** The profiles list's search: the query typed, and the agent instances shown. */
data class ProfileListState(@JvmField val query: String = "", @JvmField val instances: List<InstanceItem> = emptyList())

/** A running agent instance. */
data class InstanceItem(@JvmField val id: String)

/** The profiles list with its search and instances, over the profiles' view model. */
class ProfileListViewModel : ProfilesViewModel() {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val listState = p36(ProfileListState())

    fun updateQuery(query: String) = listState.update { it.copy(query = query) }
}

/** Deletes the profile named, then closes its dialog. */
class ApiCallCoroutine(
    private val viewModel: ProfileListViewModel,
    private val onDone: hb2,
    private val name: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteProfile(name)
        kotlinx.coroutines.withContext(Dispatchers.Main) { onDone.a() }
    }
}

/** Stops an agent instance (kind 2): it leaves the list, then its dialog closes. */
class InstanceTask(
    private val viewModel: ProfileListViewModel,
    private val onDone: hb2,
    private val id: String,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listState.update { s -> s.copy(instances = s.instances.filter { it.id != id }) }
        kotlinx.coroutines.withContext(Dispatchers.Main) { onDone.a() }
    }
}

/** A dialog state's callback (kind 26: the dialog closes). */
class StateCallbackLambda(private val state: MutableState<Any?>, private val kind: Int) : ValueSupplier2 {
    override fun invoke(): Any? {
        state.setValue(null)
        return dt6.a
    }
}

/** Why a connection operation failed. */
data class OperationError(@JvmField val message: String)
