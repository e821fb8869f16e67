package unnamed

import com.brilevik.hermesdroid.data.model.ActiveProfileResponse
import com.brilevik.hermesdroid.data.model.CronJob
import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse
import com.brilevik.hermesdroid.data.model.ModelProvider

// The status surfaces' fetches as refreshStatusSurfaces (StatusRefreshCoroutine) makes them.

/** A failed fetch that says why (its error's message), which the status surfaces show. */
class ViewEntity(error: Throwable) : ApiFailure(error) {
    val reason: String? get() = error.message
}

/** Any other failed fetch: it says nothing, and the status surfaces show "Unknown error". */
typealias ClearActionEntity = ApiFailure

/** The cron jobs as the status surfaces read them. */
class CronJobsResult(@JvmField val jobs: List<CronJob>?)

/** Gmail's sign-in and the web browsing backend as the status surfaces read them: no server path answers either (README). */
class GmailAuthStatus(@JvmField val isAuthenticated: Boolean?, @JvmField val userEmail: String?)

class WebBrowsingStatus(@JvmField val backend: String?)

/** A failure whose error has a message, as a ViewEntity. */
private fun <T> ApiResult<T>.withReason(): ApiResult<T> =
    if (this is ApiFailure && this !is ViewEntity && error.message != null) ViewEntity(error) else this

internal suspend fun ReceiptViewModel.fetchCurrentProfileInfo(): ApiResult<ActiveProfileResponse> =
    send { ServiceLocator.getApiService().getActiveProfile() }.withReason()

internal suspend fun ReceiptViewModel.getCronJobs(): ApiResult<CronJobsResult> =
    when (val result = send { ServiceLocator.getApiService().getCronJobs() }) {
        is ApiSuccess -> ApiSuccess(CronJobsResult(result.data))
        is ApiFailure -> result.withReason()
    }

/** The active profile's model. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ReceiptViewModel.getModelInfo(): ApiResult<ModelInfoResponse> =
    (modelInfoFetchRetry(AppGraph.profiles.active.value.ifBlank { "default" }) as ApiResult<ModelInfoResponse>).withReason()

/** The providers configured with their models (the model options'); none when they can't be had. */
internal suspend fun ReceiptViewModel.getConfiguredModelProviders(): List<ModelProvider> =
    ((ConnectionRetry(false) as? ApiSuccess<*>)?.value as ModelOptionsResponse?)?.providers.orEmpty()

internal fun ReceiptViewModel.fetchGmailAuthStatus(): ApiResult<GmailAuthStatus> = ClearActionEntity(UnsupportedOperationException())

internal fun ReceiptViewModel.fetchWebBrowsingStatus(): ApiResult<WebBrowsingStatus> = ClearActionEntity(UnsupportedOperationException())
