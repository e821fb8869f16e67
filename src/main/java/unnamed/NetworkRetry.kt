package unnamed

import java.io.IOException

/** The retry rules of ApiErrors.kt under the names RetryingRequestCoroutine calls them by. */
object NetworkRetry {
    fun backoff(base: Long): Long = backoffDelay(base)

    fun httpError(code: Int, errorBody: String?): ApiException = unnamed.httpError(code, errorBody)

    fun isRetryable(e: IOException): Boolean = unnamed.isRetryable(e)
}

/** The server could not be reached (NetworkException under another name). */
typealias ConnectionException = NetworkException

/**
 * Sends one request to an endpoint, with its method, body and tag, for a server session. Named
 * CertificateChain where RetryingRequestCoroutine takes it, a name the first commit gives a lambda
 * class too, so that line says RequestClient.
 */
interface RequestClient {
    suspend fun fetch(
        endpoint: String,
        httpMethod: String,
        body: String,
        request: CertificateFingerprint,
        tag: String,
    ): retrofit2.Response<*>
}
