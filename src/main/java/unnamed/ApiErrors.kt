package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.random.Random

/** A failed call to the server. */
open class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The server answered with an error status; body is its error body, as given. */
class HttpError(val code: Int, body: String?) : ApiException("HTTP $code${if (body.isNullOrBlank()) "" else ": $body"}") {
    val body: String = body.orEmpty()

    /** The retry rules below under the names HermesRequestContinuation calls them by (as HttpErrorDetail). */
    companion object {
        fun from(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

        fun retryDelay(base: Long): Long = backoffDelay(base)

        fun isRetryable(e: java.io.IOException): Boolean = unnamed.isRetryable(e)
    }
}

/** The server could not be reached. */
class NetworkException(message: String, cause: Throwable) : ApiException(message, cause)

/** Anything else that went wrong with a call. */
class UnknownException(message: String, cause: Throwable) : ApiException(message, cause)

/** A call's outcome: its data or the error it ended in. */
sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val exception: ApiException) : Resource<Nothing>()
}

fun httpError(code: Int, errorBody: String?): ApiException = HttpError(code, errorBody ?: "")

/** A time-out or a dropped connection is worth another try; a host that isn't found or a TLS failure is not. */
fun isRetryable(e: IOException): Boolean =
    e is SocketTimeoutException || (e !is UnknownHostException && e !is SSLException && e !is InterruptedIOException)

/** The wait before a retry: the exponential base with up to a quarter more, so clients don't retry in step. */
fun backoffDelay(base: Long): Long = base + Random.nextLong(base / 4 + 1)

/** The same wait and error under the names other loaders use. */
fun backoffMillis(base: Long): Long = backoffDelay(base)

fun httpFailure(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun httpErrorFor(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun retryDelayMs(base: Long): Long = backoffDelay(base)

fun jitter(base: Long): Long = backoffDelay(base)

fun toAppException(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun shouldRetryIoException(e: IOException): Boolean = isRetryable(e)

/** The errors under the names the session and update fetches create. */
typealias NetworkError = NetworkException
typealias UnknownError = UnknownException
typealias UnexpectedError = UnexpectedException

/** The error status under the name the system operations' retry gives it. */
typealias HTTPResponse = HttpError

fun Int.toApiError(errorBody: String?): ApiException = httpError(this, errorBody)

@JvmName("isRetryableError")
fun IOException.isRetryable(): Boolean = isRetryable(this)

/** The same, as the system operations' retry reads it. */
val IOException.isRetryable: Boolean
    @JvmName("isRetryableFailure") get() = isRetryable(this)

/** backoffDelay under the name the retrying calls use. */
fun retryDelay(base: Long): Long = backoffDelay(base)

fun applyJitter(base: Long): Long = backoffDelay(base)

fun backoffWithJitter(base: Long): Long = backoffDelay(base)

fun errorFromResponse(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

fun isTransient(e: IOException): Boolean = isRetryable(e)

fun httpException(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

/** The retry rules above, under the name the analytics calls use. */
object NetworkUtils {
    fun backoffDelay(base: Long): Long = unnamed.backoffDelay(base)

    fun toHttpError(code: Int, errorBody: String?): ApiException = httpError(code, errorBody)

    fun isRetryable(e: IOException): Boolean = unnamed.isRetryable(e)
}
