package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/** The model route's state: the active model, the providers with their models, the last error. */
data class ModelsUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val info: ModelInfoResponse? = null,
    @JvmField val providers: List<ModelProvider> = emptyList(),
    @JvmField val errorMessage: String? = null,
)

/**
 * The model route's view model: the active profile's model (ModelInfoFetchRetry) and the model
 * options (ConnectionRetry), loaded together; choosing a model sets it on the profile
 * (model_request_retry) and loads both again.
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
            state.value = state.value.copy(
                isLoading = false,
                info = (infoResult as? ApiSuccess<*>)?.value as ModelInfoResponse? ?: state.value.info,
                providers = ((optionsResult as? ApiSuccess<*>)?.value as ModelOptionsResponse?)?.providers ?: state.value.providers,
                errorMessage = (infoResult as? ApiFailure ?: optionsResult as? ApiFailure)?.let { "Failed to load models: ${it.error.message}" },
            )
        }
    }

    fun choose(model: String) {
        viewModelScope.launch {
            val result = model_request_retry(profile, 0, model, profile)
            if (result is ApiFailure) {
                state.value = state.value.copy(errorMessage = "Failed to set the model: ${result.error.message}")
            } else {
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

