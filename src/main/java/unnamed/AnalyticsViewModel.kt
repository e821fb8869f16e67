package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.AnalyticsResponse
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The analytics screen's state: the usage and models of the last [days] days, or the error that ended their load. */
data class AnalyticsUiState(
    @JvmField val days: Int = 30,
    @JvmField val isLoading: Boolean = true,
    @JvmField val analytics: AnalyticsResponse? = null,
    @JvmField val models: ModelsAnalyticsResponse? = null,
    @JvmField val errorMessage: String? = null,
)

/** The analytics screen's view model: loads the usage (RetryCall variant 1) and the models (variant 0) of a number of days. */
class AnalyticsViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(AnalyticsUiState())

    private var loadJob: Job? = null

    fun load(days: Int) {
        state.update { it.copy(days = days, isLoading = true, errorMessage = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val usage = RetryCall(ApiClient.instance, days, 1).invoke(this)
            val models = RetryCall(ApiClient.instance, days, 0).invoke(this)
            ensureActive()
            state.update {
                it.copy(
                    isLoading = false,
                    analytics = (usage as? SuccessResult<*>)?.value as AnalyticsResponse?,
                    models = (models as? SuccessResult<*>)?.value as ModelsAnalyticsResponse?,
                    errorMessage = ((usage as? ApiFailure) ?: (models as? ApiFailure))?.error?.message,
                )
            }
        }
    }
}
