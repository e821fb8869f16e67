package unnamed

/** A loader's outcome: the response's value, or the error that ended the call. */
sealed class DataResult<out T> {
    class Success<out T>(val value: T) : DataResult<T>()

    class Failure(val error: Throwable) : DataResult<Nothing>()
}

/** The last good responses of McpDataLoader's loads, by cache key. */
class ResponseCache(maxSize: Int = 16) : MemoryCache<String, Any>(maxSize) {
    companion object {
        private val raw = ResponseCache()

        /** The raw response kept under [key], or cz2 when none is. */
        fun read(key: CacheKey, type: RawJsonType): Any = raw.get(key.name) ?: cz2
    }
}

/** A response kept under its key where its type may be null, as SkillsLoadTask puts it: a null one isn't kept. */
fun ResponseCache.put(key: String, value: Any?) {
    if (value != null) put(key, value)
}

/** The same cache, under the name the file and log fetches put their responses in. */
typealias FetchCache = ResponseCache

/** The server session that a load was started for; AuthManager's currentSession is one. */
interface CertificateFingerprint

/** What McpDataLoader loads for: the view model that its load type casts to. */
typealias ContinuationArgs = androidx.lifecycle.ViewModel

/** The error that a failed call carries. */
typealias ApiError = Throwable

/** A messaging-platform update's outcome: the server's answer, or the error that ended the call. */
sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()

    class Failure(val error: Throwable) : Result<Nothing>()
}
