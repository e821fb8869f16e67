package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.model.McpOAuthClientRequest
import com.brilevik.hermesdroid.data.model.McpServer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/*
 * The program's own pieces that ActionDispatcher's and SessionDialogLambda's cases name, in their
 * plainest working form: a slot of content, a screen model and its layout, a value submitted once,
 * an editor's save, where a tap navigates, and the jobs those cases launch.
 */

/**
 * A slot's content, its callback and how many items it shows (ActionDispatcher 2); under kind 11
 * (SessionDialogLambda 15) the password field's trailing toggle over its visibility state.
 */
class ContentSlot(@JvmField val content: Any?, @JvmField val callback: Any?, @JvmField val count: Int, @JvmField val kind: Int) : xb2 {
    constructor(content: ContentBlock, callback: Action, count: Int) : this(content, callback, count, 0)

    constructor(state: Any?, kind: Int) : this(state, null, 0, kind)

    override fun n(p1: Any?, p2: Any?): Any? {
        val composer = p1 as sc2
        if (kind == 11) {
            val visible = content as y24
            val shown = visible.value as Boolean
            button(if (shown) "Hide" else "Show", true, composer) { visible.value = !shown }
        } else {
            (content as ComposableContent).invoke(composer, 0)
        }
        return kotlin.Unit
    }
}

/** A screen's layout settings, as its model's config state holds them. */
class LayoutConfig

/** A screen's laid-out parts. */
class ScreenLayout

/** What a screen's parts call back. */
class ScreenCallbacks

/** A screen's config: the layout settings as a state. */
class ScreenConfig(@JvmField val state: ObservableState<LayoutConfig> = ObservableState(LayoutConfig()))

/** A screen's model: its config and the items it shows. */
class ScreenModel(@JvmField val config: ScreenConfig = ScreenConfig()) {
    @JvmField
    val items = MutableStateFlow<List<*>>(emptyList<Any?>())
}

/** A layout bound to its settings. */
class LayoutBinding(@JvmField val config: LayoutConfig, @JvmField val layout: ScreenLayout)

/** A screen's content: its model, layout, callbacks and binding (ActionDispatcher 3). */
class ScreenContent(@JvmField val model: ScreenModel, @JvmField val layout: ScreenLayout, @JvmField val callbacks: ScreenCallbacks, @JvmField val binding: LayoutBinding)

/** Gives a screen model its items (kind 2). */
class ScreenModelJob(private val model: ScreenModel, private val items: List<*>, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.items.value = items
    }
}

/** A form's state by position; position 5 holds the value being submitted. */
class ActionUiState(values: List<Any?> = emptyList()) : MaskedState(values) {
    val pendingValue: String? get() = values.getOrNull(5) as String?

    companion object {
        /** The copy with a mask: a set bit keeps the current value. */
        @JvmStatic
        fun copyWith(state: ActionUiState, vararg args: Any?) = ActionUiState(state.copied(arrayOf(*args, 0)))
    }
}

/** A form's view model: the value it submits once, through [submit]. */
open class ActionViewModel : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(ActionUiState())

    /** Hands the value on; a form that sends it overrides this. */
    open suspend fun submit(value: String) {
    }
}

/** Submits a form's value (kind 5), then clears it so that another can be submitted. */
class ActionJob(private val viewModel: ActionViewModel, private val value: String, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.submit(value)
        } finally {
            viewModel.uiState.update { ActionUiState.copyWith(it, false, null, null, null, null, null, 31) }
        }
    }
}

/** An editor's view model: the saved text by the name it was typed for. */
open class EditorViewModel : ViewModel() {
    @JvmField
    val saved = MutableStateFlow<Map<String, String>>(emptyMap())
}

/** Saves an editor's text under its name (kind 2). */
class EditorJob(private val viewModel: EditorViewModel, private val name: String, private val text: String, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saved.update { it + (name to text) }
    }
}

/** A place to navigate to: its route. */
class Destination(@JvmField val route: a54)

/** Where a row's tap goes: a chat session (as ChatNavigation opens it) or a route. */
object Navigator {
    @JvmStatic
    fun openSession(sessionId: String, navigate: Boolean, replace: Boolean) = ChatNavigation.openSession(sessionId, navigate, replace)

    @JvmStatic
    fun navigateTo(route: a54) = ScreenNavigator.navigateTo(route)
}

/** The MCP servers' state under the name the OAuth and env cases read it by. */
typealias McpUiState = OAuthUiState

/** An OAuth start's client for the active server, and that server's connection. */
class AuthRequest(@JvmField val endpoint: AuthEndpoint, @JvmField val environment: AuthEnvironment)

typealias AuthEndpoint = ApiService
typealias AuthEnvironment = ConnectionInfo?

/**
 * An MCP server's job: kind 18 clears one of its env values (the argument) in the profile that
 * was active; with a target (no kind), starts its OAuth authorization (with the form's client,
 * once it has an ID), keeps the flow in the state and hands its URL on.
 */
class ActionContinuation private constructor(
    private val viewModel: McpServerViewModel,
    private val name: String,
    private val argument: String?,
    private val connection: ConnectionInfo?,
    private val profile: String?,
    private val client: HermesApi?,
    private val target: FlowTarget?,
    private val onResult: Action?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: McpServerViewModel, name: String, argument: String, connection: ConnectionInfo?, profile: String, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, name, argument, connection, profile, null, null, null, kind)

    constructor(client: HermesApi, viewModel: McpServerViewModel, target: FlowTarget, onResult: Action, server: McpServer, continuation: Continuation<*>?) :
        this(viewModel, server.name, null, target.connection, null, client, target, onResult, -1)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(busyServers = it.busyServers + name) }
        val message = try {
            if (kind == 18) {
                val response = viewModel.replaceEnvValue(name, argument!!, "", connection, profile!!)
                if (response.isSuccessful) "Cleared $argument for $name".also { viewModel.loadServers(true) }
                else viewModel.errorMessage(response.failure(), "Failed to clear $argument")
            } else {
                val form = viewModel.state.value
                val response = if (form.oauthClientId.isBlank()) client!!.authenticateMcpServer(name)
                    else target!!.api.authorizeMcpServer(name, McpOAuthClientRequest(form.oauthClientId.trim(), form.oauthClientSecret.ifBlank { null }))
                val flow = response.body()
                if (!response.isSuccessful || flow == null) {
                    viewModel.errorMessage(response.failure(), "Failed to start OAuth")
                } else {
                    viewModel.state.update { it.copy(pendingOAuth = flow) }
                    onResult!!.invoke(flow)
                    null
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            "Failed: ${e.message}"
        } finally {
            if (target != null && viewModel.pendingAuth === target) viewModel.pendingAuth = null
        }
        viewModel.state.update { it.copy(busyServers = it.busyServers - name, statusMessage = message ?: it.statusMessage) }
    }
}

/**
 * Exports the backup archive into the downloads' Download/Hermes (as a saved attachment is), then
 * hands the outcome on: no error and where it went, or why it failed.
 */
class BackupJob(private val viewModel: ReceiptViewModel, private val onArchiveReady: xb2, private val archive: java.io.File, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = try {
            MediaStoreDownloadLambda(android.os.Build.VERSION.SDK_INT, viewModel.app, archive.name, "Download/Hermes",
                android.net.Uri.fromFile(archive).toString()) { _, _, _ -> }.run(scope)
            null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorBody(e.message)
        }
        onArchiveReady.n(error, "Download/Hermes/" + archive.name)
    }
}
