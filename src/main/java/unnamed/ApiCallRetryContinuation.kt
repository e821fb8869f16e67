/*
 * Maps an integer case index and one string argument to a single server request and returns the
 * resulting ApiResult typed as Any. invokeCase picks the endpoint function. Each endpoint function
 * builds its request from the string, fetches the API service from ServiceLocator on every call,
 * and hands singleCall a call lambda plus a success mapper. singleCall turns the Retrofit Response
 * into one of four outcomes: a SuccessResult for 2xx, an HTTP failure from RetryPolicy for other
 * codes, a NetworkException for I/O errors, or an UnexpectedException for anything else.
 * Cancellation is allowed to escape.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.ActionStatusResponse
import com.brilevik.hermesdroid.data.model.EnvVarDeleteRequest
import com.brilevik.hermesdroid.data.model.EnvVarRevealRequest
import com.brilevik.hermesdroid.data.model.EnvVarRevealResponse
import com.brilevik.hermesdroid.data.model.ManagedDirectoryCreate
import com.brilevik.hermesdroid.data.model.ManagedFileActionResponse
import com.brilevik.hermesdroid.data.model.McpServerTestResponse
import com.brilevik.hermesdroid.data.model.OAuthCancelResponse
import com.brilevik.hermesdroid.data.model.ProfileDescribeAutoRequest
import com.brilevik.hermesdroid.data.model.ProfileDescribeAutoResponse
import com.brilevik.hermesdroid.data.model.SkillContentResponse
import com.brilevik.hermesdroid.data.model.SkillHubInstallRequest
import com.brilevik.hermesdroid.data.model.SkillHubPreviewResponse
import com.brilevik.hermesdroid.data.model.SkillHubUninstallRequest
import com.brilevik.hermesdroid.data.model.SkillScanResponse
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Indices 0 through 18 each select one endpoint. Every other value, including negatives and
 * anything from 19 up, falls to getActionStatus, so an out-of-range index still issues a request
 * instead of failing. The caller must cast the returned Any back to the ApiResult type of the
 * chosen case.
 */
internal suspend fun invokeCase(
    caseIndex: Int,
    argument: String,
): Any {
    return when (caseIndex) {
        0 -> cancelTelegramOnboarding(argument)
        1 -> deleteCronJob(argument)
        2 -> pauseCronJob(argument)
        3 -> resumeCronJob(argument)
        4 -> triggerCronJob(argument)
        5 -> createManagedDirectory(argument)
        6 -> deleteEnvVar(argument)
        7 -> revealEnvVar(argument)
        8 -> deleteMcpServer(argument)
        9 -> testMcpServer(argument)
        10 -> describeProfileAuto(argument)
        11 -> deleteProfile(argument)
        12 -> cancelOAuth(argument)
        13 -> installSkillHub(argument)
        14 -> fetchSkillContent(argument)
        15 -> previewSkillHub(argument)
        16 -> scanSkills(argument)
        17 -> uninstallSkillHub(argument)
        18 -> fetchResponseBody(argument)
        else -> getActionStatus(argument)
    }
}

private suspend inline fun <T : Any> singleCall(
    crossinline call: suspend () -> Response<T>,
    crossinline success: (T?) -> ApiResult<T>,
): ApiResult<T> {
    // With maxRetries at 0 the loop body runs exactly once and attempt is always 0. Both the
    // 5xx/429 check and the IOException check therefore take the immediate-failure branch, and no
    // delay is ever awaited.
    val maxRetries = 0
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val response = call()
            if (response.isSuccessful) {
                // Retrofit can give a null body on a successful reply with no content, so each
                // success mapper decides what null means.
                return success(response.body())
            }
            val code = response.code()
            // Reading the error body can throw an IOException. Catching it here keeps the outcome
            // an HTTP failure with a null raw body, instead of it falling into the IOException
            // handler below and being reported as a network failure.
            val rawError = try {
                response.errorBody()?.string()
            } catch (_: Exception) {
                null
            }
            // Server errors and rate limiting are retried with exponential backoff.
            if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                // The base delay doubles per attempt before being passed to
                // RetryPolicy.backoffDelay: attempt 0 gives 500 ms, 1 gives 1000 ms, 2 gives 2000
                // ms.
                delay(RetryPolicy.backoffDelay((1 shl attempt) * 500L))
                continue
            }
            return failure(RetryPolicy.httpFailure(code, rawError))
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: IOException) {
            if (attempt == maxRetries || !RetryPolicy.isRetryable(cause)) {
                return failure(NetworkException(message = "Network connection failure: ${cause.message ?: "Unknown connection error"}", cause = cause))
            }
            lastException = cause
            delay(RetryPolicy.backoffDelay((1 shl attempt) * 500L))
        } catch (cause: Exception) {
            return failure(UnexpectedException(message = "An unexpected error occurred: ${cause.localizedMessage ?: cause.message}", cause = cause))
        }
    }
    return failure(
        NetworkException(
            message = "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            cause = lastException ?: IOException("Unknown connection error"),
        )
    )
}

/**
 * Wraps any ApiError, including the NetworkException and UnexpectedException built above, in
 * FailureResult, so every path of singleCall yields the same result type.
 */
private suspend inline fun <T> failure(error: ApiError): ApiResult<T> = FailureResult(error)

/**
 * Endpoints typed as Unit map a null success body to Unit, so an empty successful reply still
 * yields SuccessResult.
 */
private suspend fun cancelTelegramOnboarding(sessionId: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().cancelTelegramOnboarding(sessionId)
    }) { SuccessResult(it ?: Unit) } }

private suspend fun deleteCronJob(jobId: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().deleteCronJob(jobId)
    }) { SuccessResult(it ?: Unit) } }

private suspend fun pauseCronJob(jobId: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().pauseCronJob(jobId)
    }) { SuccessResult(it ?: Unit) } }

private suspend fun resumeCronJob(jobId: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().resumeCronJob(jobId)
    }) { SuccessResult(it ?: Unit) } }

private suspend fun triggerCronJob(jobId: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().triggerCronJob(jobId)
    }) { SuccessResult(it ?: Unit) } }

/**
 * Typed endpoints cast the body directly. A successful reply with no body makes the cast throw,
 * which singleCall reports as an UnexpectedException rather than a success.
 */
private suspend fun createManagedDirectory(path: String): ApiResult<ManagedFileActionResponse> { return singleCall({
        ServiceLocator.instance.apiService().createManagedDirectory(ManagedDirectoryCreate(path))
    }) { SuccessResult(it as ManagedFileActionResponse) } }

private suspend fun deleteEnvVar(key: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().deleteEnvVar(EnvVarDeleteRequest(key))
    }) { SuccessResult(it ?: Unit) } }

private suspend fun revealEnvVar(key: String): ApiResult<EnvVarRevealResponse> { return singleCall({
        ServiceLocator.instance.apiService().revealEnvVar(EnvVarRevealRequest(key))
    }) { SuccessResult(it as EnvVarRevealResponse) } }

private suspend fun deleteMcpServer(serverName: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().deleteMcpServer(serverName)
    }) { SuccessResult(it ?: Unit) } }

private suspend fun testMcpServer(serverName: String): ApiResult<McpServerTestResponse> { return singleCall({
        ServiceLocator.instance.apiService().testMcpServer(serverName)
    }) { SuccessResult(it as McpServerTestResponse) } }

private suspend fun describeProfileAuto(name: String): ApiResult<ProfileDescribeAutoResponse> { return singleCall({
        // Only the name varies between calls; the request object always carries true.
        ServiceLocator.instance.apiService().describeProfileAuto(name, ProfileDescribeAutoRequest(true))
    }) { SuccessResult(it as ProfileDescribeAutoResponse) } }

private suspend fun deleteProfile(name: String): ApiResult<Unit> { return singleCall({
        ServiceLocator.instance.apiService().deleteProfile(name)
    }) { SuccessResult(it ?: Unit) } }

private suspend inline fun cancelOAuth(sessionId: String): ApiResult<OAuthCancelResponse> { return singleCall({
        ServiceLocator.instance.apiService().cancelProviderOAuth(sessionId)
    }) { SuccessResult(it as OAuthCancelResponse) } }

private suspend fun installSkillHub(identifier: String): ApiResult<ActionResponse> { return singleCall({
        ServiceLocator.instance.apiService().installSkillFromHub(SkillHubInstallRequest(identifier))
    }) { SuccessResult(it as ActionResponse) } }

private suspend fun fetchSkillContent(identifier: String): ApiResult<SkillContentResponse> { return singleCall({
        ServiceLocator.instance.apiService().getSkillContent(identifier)
    }) { SuccessResult(it as SkillContentResponse) } }

private suspend fun previewSkillHub(identifier: String): ApiResult<SkillHubPreviewResponse> { return singleCall({
        ServiceLocator.instance.apiService().previewSkillHub(identifier)
    }) { SuccessResult(it as SkillHubPreviewResponse) } }

private suspend fun scanSkills(identifier: String): ApiResult<SkillScanResponse> { return singleCall({
        ServiceLocator.instance.apiService().scanSkillHub(identifier)
    }) { SuccessResult(it as SkillScanResponse) } }

private suspend fun uninstallSkillHub(identifier: String): ApiResult<ActionResponse> { return singleCall({
        ServiceLocator.instance.apiService().uninstallSkillFromHub(SkillHubUninstallRequest(identifier))
    }) { SuccessResult(it as ActionResponse) } }

/**
 * The string goes to downloadBackup as its path. The ResponseBody is returned without being read
 * here, so the caller must consume and close it.
 */
private suspend fun fetchResponseBody(path: String): ApiResult<ResponseBody> { return singleCall({
        ServiceLocator.instance.apiService().downloadBackup(path)
    }) { SuccessResult(it as ResponseBody) } }

/**
 * This case is reached for index 19 and every index invokeCase does not list. The second argument
 * is fixed at 200 on every call.
 */
private suspend fun getActionStatus(name: String): ApiResult<ActionStatusResponse> { return singleCall({
        ServiceLocator.instance.apiService().getActionStatus(name, 200)
    }) { SuccessResult(it as ActionStatusResponse) } }
