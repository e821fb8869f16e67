package unnamed

/** The outcome of a server call: its data, or the error that ended it. */
sealed class ApiResult<out T> {
    class Success<out T>(data: T) : ApiSuccess<T>(data)

    class Failure(error: Throwable) : ApiFailure(error)
}

open class ApiSuccess<out T>(val data: T) : ApiResult<T>() {
    val value: T get() = data
}

open class ApiFailure(val error: Throwable) : ApiResult<Nothing>()

/** The server answered with a status that is not a success. */
class HttpError(val code: Int, message: String?) : Exception("HTTP $code" + (message?.takeIf { it.isNotBlank() }?.let { ": $it" } ?: ""))

/** The server could not be reached, or the connection broke. */
class NetworkException(message: String, cause: Throwable?) : Exception(message, cause)

/** Any other failure of a call, such as a reply that could not be read. */
class UnexpectedException(message: String, cause: Throwable?) : Exception(message, cause)
