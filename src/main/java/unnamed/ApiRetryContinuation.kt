/*
 * Wraps Retrofit service calls in a retry loop that turns each outcome into a Success or Failure
 * value, and scrolls a lazy list so a chosen point of a row sits one third down the viewport. Each
 * retry method hands one service call to the shared inline loop, which retries 5xx and 429
 * responses and retryable I/O errors with doubling delays. The class is also a suspend function of
 * a CoroutineScope. Built through the secondary constructor, invoke scrolls the stored holder to
 * the stored row; built with no arguments, invoke returns at once because holder stays null.
 */
package unnamed

import androidx.compose.foundation.gestures.animateScrollBy
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private const val UNKNOWN_CONNECTION_ERROR = "Unknown connection error"
/**
 * Attempts run from 0 to MAX_RETRIES inclusive, so a value of 2 gives three tries in all.
 */
private const val MAX_RETRIES = 2

/**
 * Runs [call] up to MAX_RETRIES + 1 times. Server errors (5xx) and 429 responses as well as
 * retryable I/O errors are retried with an exponential backoff starting at 500 ms.
 */
private suspend inline fun <reified T> Continuation_retryCall(
    crossinline call: suspend () -> Response<T>
): Any {
    var lastError: IOException? = null
    for (attempt in 0..MAX_RETRIES) {
        try {
            val response = call()
            if (response.isSuccessful) {
                return Success(response.body() as T)
            }
            val code = response.code()
            // A failure while reading the error body is swallowed so that msg becomes null, and
            // the status code alone still decides between a retry and a Failure.
            val msg = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            // A retry happens only while attempts remain; a 503 waits retryDelay(500) after
            // attempt 0 and retryDelay(1000) after attempt 1, then turns into Failure on attempt
            // 2.
            if ((code in 500..599 || code == 429) && attempt < MAX_RETRIES) {
                delay(retryDelay((1 shl attempt) * 500L))
                continue
            }
            return Failure(httpError(code, msg))
        } catch (current: CancellationException) {
            throw current
        } catch (e: IOException) {
            lastError = e
            // The loop ends on the last attempt or when isRetryable rejects the error; otherwise
            // it waits with the same doubling delay as the HTTP path.
            if (attempt == MAX_RETRIES || !isRetryable(e)) {
                return Failure(
                    NetworkException(
                        "Network connection failure: ${e.message ?: UNKNOWN_CONNECTION_ERROR}",
                        e
                    )
                )
            }
            delay(retryDelay((1 shl attempt) * 500L))
        } catch (e: Exception) {
            // Any other exception is returned at once without a retry.
            return Failure(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
    }
    return Failure(
        NetworkException(
            "Network connection failure after $MAX_RETRIES attempts: ${lastError?.message}",
            lastError ?: IOException(UNKNOWN_CONNECTION_ERROR)
        )
    )
}

/**
 * API calls wrapped in the retry policy, plus scrolling a list to a given item.
 */
class ApiRetryContinuation() : suspend (CoroutineScope) -> Unit {
    /**
     * These fields are set only by the secondary constructor and are read by invoke.
     */
    private var holder: ListStateHolder? = null
    private var index = 0
    private var total = 0
    private var position = 0

    /** As a list job (RemoteActionCoroutine case 6): scrolls [holder] to row [index], its point [position]/[total] in view. */
    constructor(holder: ListStateHolder, index: Int, total: Int, position: Int, continuation: Continuation<*>?) : this() {
        this.holder = holder
        this.index = index
        this.total = total
        this.position = position
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // When holder is null, nothing is scrolled.
        scrollToItem(holder ?: return, index, total, position)
    }

    /**
     * Each retry method returns a Success or Failure from the shared loop, typed as Any, so
     * callers must check which one they received.
     */
    suspend fun retryMoaConfig(): Any = Continuation_retryCall { ServiceLocator.apiService().getMoaConfig() }

    suspend fun retryProfileList(): Any = Continuation_retryCall { ServiceLocator.apiService().getProfiles() }

    suspend fun retryActiveProfile(): Any = Continuation_retryCall { ServiceLocator.apiService().getActiveProfile() }

    suspend fun retryAuxiliaryModels(): Any = Continuation_retryCall { ServiceLocator.apiService().getAuxiliaryModels() }

    suspend fun retryProfiles(): Any = Continuation_retryCall { ServiceLocator.apiService().getProfiles() }

    suspend fun retryActiveProfileFetch(): Any = Continuation_retryCall { ServiceLocator.apiService().getActiveProfile() }

    suspend fun retryModelOptions(): Any = Continuation_retryCall { ServiceLocator.apiService().getModelOptions(false, false) }

    suspend fun retrySkills(): Any = Continuation_retryCall { ServiceLocator.apiService().getSkills() }

    suspend fun retryModelOptionsLoad(): Any = Continuation_retryCall { ServiceLocator.apiService().getModelOptions(false, false) }

    suspend fun retryActiveProfileLoad(): Any = Continuation_retryCall { ServiceLocator.apiService().getActiveProfile() }

    suspend fun retryProfilesAll(): Any = Continuation_retryCall { ServiceLocator.apiService().getProfiles() }

    suspend fun retryStatus(): Any = Continuation_retryCall { ServiceLocator.apiService().getStatus() }

    suspend fun retryCronBlueprints(): Any = Continuation_retryCall { ServiceLocator.apiService().getCronBlueprints() }

    suspend fun retryActiveProfileGet(): Any = Continuation_retryCall { ServiceLocator.apiService().getActiveProfile() }

    suspend fun retryAuxiliaryModelList(): Any = Continuation_retryCall { ServiceLocator.apiService().getAuxiliaryModels() }

    suspend fun retryActiveProfileRefresh(): Any = Continuation_retryCall { ServiceLocator.apiService().getActiveProfile() }

    suspend fun retrySessions(): Any = Continuation_retryCall { ServiceLocator.apiService().getSessions(100, 0, "recent", null, null, null) }

    suspend fun retryDeliveryTargets(): Any = Continuation_retryCall { ServiceLocator.apiService().getDeliveryTargets() }

    /**
     * Scrolls to the item at [index], then moves it so that the point [position]/[total] of the
     * item lies one third down the viewport.
     */
    suspend fun scrollToItem(holder: ListStateHolder, index: Int, total: Int, position: Int) {
        val listState = holder.listState
        // The jump brings the row into the layout first, so that its offset and size can be read
        // from layoutInfo.
        listState.scrollToItem(index)
        val layoutInfo = listState.layoutInfo
        // If the row is not among the visible items, the method ends after the jump and skips the
        // fine adjustment.
        val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        if (item != null) {
            val viewportSize = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
            // A total of zero or less gives a fraction of 0, which aligns the row's top edge and
            // avoids dividing by zero.
            val fraction = if (total > 0) position.toFloat() / total else 0.0f
            // Example: with a 900 px viewport, a 300 px row, position 1 and total 2, the fraction
            // is 0.5 and the target is 300 - 150 = 150.
            val target = viewportSize / 3 - (item.size * fraction).toInt()
            // With an offset of 0, delta is -150, and scrolling back by 150 px moves the row down
            // until its midpoint rests at 300 px.
            val delta = item.offset - target
            if (delta != 0) {
                listState.animateScrollBy(delta.toFloat())
            }
        }
    }
}
