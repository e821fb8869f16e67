package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.CreateWebhookRequest
import com.brilevik.hermesdroid.data.model.WebhookSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The webhooks screen's state: whether webhooks are on, their base URL, the subscriptions, the one a delete asks about. */
data class WebhooksUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val enabled: Boolean = false,
    @JvmField val baseUrl: String? = null,
    @JvmField val subscriptions: List<WebhookSubscription> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val confirmingName: String? = null,
)

/** The webhooks screen's view model: loads through McpDataLoader, switches, deletes after a confirmation, creates. */
class WebhooksViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<WebhooksUiState> = p36(WebhooksUiState())
    private val cache = ResponseCache()

    fun load(force: Boolean) {
        state.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("webhooks", cache, null, force, AuthManager.currentSession(), this@WebhooksViewModel, 9).load(this)
        }
    }

    /** Switches a subscription on or off; the list follows the server's answer. */
    fun setEnabled(sub: WebhookSubscription, enabled: Boolean) {
        viewModelScope.launch {
            when (val result = toggleWebhook(sub.name, enabled)) {
                is ApiFailure -> state.update { it.copy(errorMessage = "Failed to update webhook: ${result.error.message}") }
                else -> state.update { s ->
                    s.copy(subscriptions = s.subscriptions.map { if (it.name == sub.name) it.copy(enabled = enabled) else it })
                }
            }
        }
    }

    /** The first tap on a row's delete asks; the second deletes. */
    fun delete(sub: WebhookSubscription) {
        if (state.value.confirmingName != sub.name) {
            state.update { it.copy(confirmingName = sub.name) }
            return
        }
        viewModelScope.launch {
            val error = try {
                val response = ServiceLocator.getApiService().deleteWebhook(sub.name)
                if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string()).message
            } catch (e: java.io.IOException) {
                e.message
            }
            state.update { s ->
                if (error == null) {
                    s.copy(confirmingName = null, subscriptions = s.subscriptions.filter { it.name != sub.name })
                } else {
                    s.copy(confirmingName = null, errorMessage = "Failed to delete webhook: $error")
                }
            }
        }
    }

    fun create(name: String, prompt: String) {
        if (name.isBlank()) return
        viewModelScope.launch {
            val error = try {
                val response = ServiceLocator.getApiService().createWebhook(CreateWebhookRequest(name.trim(), prompt.ifBlank { null }))
                if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string()).message
            } catch (e: java.io.IOException) {
                e.message
            }
            if (error == null) load(true) else state.update { it.copy(errorMessage = "Failed to create webhook: $error") }
        }
    }
}

/** A webhook row's switch (kind 26): a function of the new enabled value. */
class ItemAction(private val kind: Int, private val viewModel: WebhooksViewModel, private val sub: WebhookSubscription) : jb2 {
    override fun b(arg: Any?): Any {
        viewModel.setEnabled(sub, arg as Boolean)
        return dt6.a
    }
}

/** A webhook row's delete (with the view model), or its details (with the state that shows them). */
class WebhookCallback private constructor(
    private val viewModel: WebhooksViewModel?,
    private val sub: WebhookSubscription,
    private val shown: y24?,
) : hb2 {
    constructor(viewModel: WebhooksViewModel, sub: WebhookSubscription) : this(viewModel, sub, null)
    constructor(sub: WebhookSubscription, shown: y24) : this(null, sub, shown)

    override fun a(): Any {
        if (viewModel != null) viewModel.delete(sub) else shown!!.value = sub
        return dt6.a
    }
}
