package unnamed

/** The outcome of a server call: its data, or the error that ended it. */
sealed class ApiResult<out T> {
    open class Success<out T>(data: T) : SuccessResult<T>(data)

    open class Failure(error: Throwable) : FailureResult(error)

    /** Failure under the name the session fetches give it. */
    class Error(error: Throwable) : Failure(error)
}

open class ApiSuccess<out T>(val data: T) : ApiResult<T>() {
    @JvmField
    val value: T = data
}

/**
 * ApiSuccess and ApiFailure under the other names that calls create and test for: the same
 * classes, so a result is always one of the two (a `when` over both is complete).
 */
typealias SuccessResult<T> = ApiSuccess<T>

open class ApiFailure(val error: Throwable) : ApiResult<Nothing>() {
    val exception: Throwable get() = error

    /** The error under the name the plugin visibility task reads. */
    val throwable: Throwable get() = error

    /** The error under the name the file and log fetches read. */
    val value: Throwable get() = error
}

typealias FailureResult = ApiFailure

typealias ErrorResult = ApiFailure


// HttpError and NetworkException: in ApiErrors.kt.

/** Any other failure of a call, such as a reply that could not be read. */
class UnexpectedException(message: String, cause: Throwable?) : Exception(message, cause)

/** ApiResult under the name the retrying config fetches return: each of its results is an ApiResult's. */
sealed interface AppResult<out T> {
    class Success<out T>(data: T) : ApiResult.Success<T>(data), AppResult<T>

    class Failure(error: Throwable) : ApiResult.Failure(error), AppResult<Nothing>
}

/** ApiResult under the name the system operations' retry returns: each of its results is an ApiResult's. */
sealed interface HermesResult<out T> {
    class Success<out T>(data: T) : ApiResult.Success<T>(data), HermesResult<T>

    class Failure(error: Throwable) : ApiResult.Failure(error), HermesResult<Nothing>
}

/** ApiResult under the name the worker log fetch returns: each of its results is an ApiResult's. */
sealed interface NetworkResult<out T> {
    class Success<out T>(data: T) : ApiResult.Success<T>(data), NetworkResult<T>

    class Failure(error: Throwable) : ApiResult.Failure(error), NetworkResult<Nothing>
}

/** The result as the ApiResult that it is. */
@Suppress("UNCHECKED_CAST")
fun <T> AppResult<T>.asApiResult(): ApiResult<T> = this as ApiResult<T>

/** ApiResult under the name the retrying calls return (their error is always an ApiException's kind). */
typealias DomainResult<T, E> = ApiResult<T>

typealias DataRepositoryException = ApiException
