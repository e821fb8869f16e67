package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.AuxiliaryModelsResponse
import com.brilevik.hermesdroid.data.model.MoaConfigResponse
import com.brilevik.hermesdroid.data.model.PinnedModel
import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import okhttp3.ResponseBody

/**
 * The model route's state: the active model, the providers with their models, the last error; the
 * auxiliary tasks' models, the mixture-of-agents presets and what the last change gave.
 */
data class ModelsUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val info: ModelInfoResponse? = null,
    @JvmField val providers: List<ModelProvider> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val auxiliary: Map<String, JsonObject> = emptyMap(),
    @JvmField val moa: MoaConfigResponse? = null,
    @JvmField val notice: String? = null,
) {
    /** The state of a model resolved, as the status surfaces make it. */
    constructor(resolved: ModelInfoResponse) : this(isLoading = false, info = resolved)

    /** copy under the name the status surfaces give the error. */
    fun copy(isLoading: Boolean, error: String?): ModelsUiState = copy(isLoading = isLoading, errorMessage = error)
}

/**
 * The model route's view model: the active profile's model (ModelInfoFetchRetry) and the model
 * options (ConnectionRetry), loaded together with the auxiliary models and the mixture-of-agents
 * config (ApiRetryContinuation); choosing a model sets it on the profile (model_request_retry 0)
 * or on an auxiliary task (model_request_retry 1) and loads again; the auxiliary models reset
 * (setModelAssignmentRetry); the presets saved (updateMoaConfig); a model pinned or unpinned.
 */
class ModelsViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<ModelsUiState> = p36(ModelsUiState())

    private val profile: String get() = AppGraph.profiles.active.value.ifBlank { "default" }

    fun load(force: Boolean) {
        viewModelScope.launch {
            val info = async { modelInfoFetchRetry(profile) }
            val options = async { ConnectionRetry(force) }
            val infoResult = info.await()
            val optionsResult = options.await()
            val api = ApiRetryContinuation()
            val auxiliary = (api.retryAuxiliaryModels() as? Success<*>)?.value as AuxiliaryModelsResponse?
            val moa = (api.retryMoaConfig() as? Success<*>)?.value as MoaConfigResponse?
            state.value = state.value.copy(
                auxiliary = auxiliary?.tasks ?: state.value.auxiliary,
                moa = moa ?: state.value.moa,
                isLoading = false,
                info = (infoResult as? ApiSuccess<*>)?.value as ModelInfoResponse? ?: state.value.info,
                providers = ((optionsResult as? ApiSuccess<*>)?.value as ModelOptionsResponse?)?.providers ?: state.value.providers,
                errorMessage = (infoResult as? ApiFailure ?: optionsResult as? ApiFailure)?.let { "Failed to load models: ${it.error.message}" },
            )
        }
    }

    fun choose(model: String) = change("Failed to set the model: ") { model_request_retry(profile, 0, model, profile) }

    /** Pins the provider's model, or unpins it when it is pinned (the first equal one). */
    fun togglePin(provider: String, model: String) {
        val pinned = AppGraph.pinnedModels.pinned.value.toMutableList()
        val entry = PinnedModel(provider, model)
        if (!pinned.remove(entry)) pinned.add(entry)
        AppGraph.pinnedModels.save(pinned)
    }

    /** Makes the model the auxiliary task's. */
    fun assignAuxiliary(task: String, model: String) = change("Failed to set the $task model: ") { model_request_retry(task, 1, model, profile) }

    fun resetAuxiliary() = change("Failed to reset the auxiliary models: ") { setModelAssignmentRetry() }

    /** Sends the presets as edited; the server's config comes back and is shown. */
    fun saveMoa(config: MoaConfigResponse) = change("Failed to save the presets: ") {
        send { ServiceLocator.instance.api().updateMoaConfig(config) }.also { if (it is ApiSuccess) state.value = state.value.copy(notice = "Presets saved") }
    }

    private fun change(failure: String, call: suspend () -> Any) {
        viewModelScope.launch {
            val result = call()
            if (result is ApiFailure) {
                state.value = state.value.copy(errorMessage = failure + result.error.message, notice = null)
            } else {
                state.value = state.value.copy(errorMessage = null)
                load(false)
            }
        }
    }
}

/** The errors ConnectionRetry creates, under the names it gives them. */
object AppException {
    fun NetworkException(message: String, cause: Throwable): ApiException = unnamed.NetworkException(message, cause)

    fun UnexpectedException(message: String, cause: Throwable?): Exception = unnamed.UnexpectedException(message, cause)
}

/** The retry rules under the names the model calls use. */
fun calculateDelayWithJitter(base: Long): Long = backoffDelay(base)

fun httpFailureOf(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun httpErrorDetail(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun isRetryableError(e: IOException): Boolean = isRetryable(e)

fun isRetryableNetworkError(e: IOException): Boolean = isRetryable(e)

/** A response's error text under the name the model info fetch reads. */
fun ResponseBody.errorMessage(): String = string()

