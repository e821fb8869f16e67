package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigUpdateRequest
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupRequest
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupResponse
import com.brilevik.hermesdroid.data.model.MemoryProviderStatusRow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** MemoryProviderDetailUiState's copy by field name, as the Kotlin loaders make it (fieldValues are its edits, error its errorMessage). */
@Suppress("UNCHECKED_CAST")
fun MemoryProviderDetailUiState.copy(
    isLoading: Boolean = this.isLoading,
    providerName: String = this.providerName,
    config: MemoryProviderConfigResponse? = this.config,
    status: MemoryProviderStatusRow? = this.status,
    error: String? = this.errorMessage,
    toastMessage: String? = this.toastMessage,
    fieldValues: Map<String, String?> = this.edits as Map<String, String?>,
    saving: Boolean = this.saving,
    runningSetup: Boolean = this.runningSetup,
    setupResult: MemoryProviderSetupResponse? = this.setupResult,
) = MemoryProviderDetailUiState(isLoading, providerName, config, status, error, toastMessage, fieldValues, saving, runningSetup, setupResult)

/** One call of the server: its body, or the error it answered with (or that ended it). */
internal suspend fun <T> send(call: suspend () -> retrofit2.Response<T>): ApiResult<T> = try {
    val response = call()
    if (response.isSuccessful) ApiSuccess(response.body() as T) else ApiFailure(httpError(response.code(), response.errorBody()?.string()))
} catch (e: java.io.IOException) {
    ApiFailure(NetworkException("Network connection failure: ${e.message}", e))
}

/**
 * A memory provider's detail view model: its state (status row, config fields, the values being
 * edited), loaded for one provider; an edit, Save (the edited values to the provider's config,
 * then a reload) and Setup (the provider's setup with those values).
 */
class MemoryProviderDetailViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(MemoryProviderDetailUiState("", 2))

    @Suppress("UNCHECKED_CAST")
    private val values: Map<String, String>
        get() = (state.value.edits as Map<String, String?>).filterValues { it != null } as Map<String, String>

    /** The provider's detail afresh: its earlier messages and edits dropped. */
    fun open(providerName: String) {
        state.value = MemoryProviderDetailUiState(providerName, 0)
        load(providerName)
    }

    fun load(providerName: String) {
        state.update { it.copy(isLoading = true, providerName = providerName) }
        viewModelScope.launch {
            fetchMemory(this@MemoryProviderDetailViewModel, providerName)
            when (val result = send { HermesApi.service.getMemoryProviderConfig(providerName) }) {
                is ApiSuccess -> state.update { s ->
                    s.copy(isLoading = false, config = result.value, error = null,
                        // Secret fields are never pre-filled.
                        fieldValues = result.value.fields.filter { it.kind != "secret" }.associate { it.key to it.value })
                }
                is ApiFailure -> state.update { it.copy(isLoading = false, error = result.error.message) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun edit(key: String, value: String) = state.update { it.copy(fieldValues = (it.edits as Map<String, String?>) + (key to value)) }

    fun save() {
        val name = state.value.providerName
        state.update { it.copy(saving = true, toastMessage = null) }
        viewModelScope.launch {
            when (val result = send { HermesApi.service.updateMemoryProviderConfig(name, MemoryProviderConfigUpdateRequest(values)) }) {
                is ApiSuccess -> {
                    state.update { it.copy(saving = false, error = result.value.error, toastMessage = if (result.value.ok) "Saved" else null) }
                    if (result.value.ok) load(name)
                }
                is ApiFailure -> state.update { it.copy(saving = false, error = result.error.message) }
            }
        }
    }

    fun runSetup() {
        val name = state.value.providerName
        state.update { it.copy(runningSetup = true, setupResult = null) }
        viewModelScope.launch {
            when (val result = send { HermesApi.service.setupMemoryProvider(name, MemoryProviderSetupRequest(values)) }) {
                is ApiSuccess -> state.update { it.copy(runningSetup = false, setupResult = result.value, error = result.value.error) }
                is ApiFailure -> state.update { it.copy(runningSetup = false, error = result.error.message) }
            }
        }
    }
}
