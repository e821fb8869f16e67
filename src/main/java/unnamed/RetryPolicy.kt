package unnamed

import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** How server calls are retried: which failures earn another attempt, and how long to wait. */
object RetryPolicy {
    private const val MAX_DELAY_MILLIS = 30_000L

    /** A precondition, under the name media3's PositionInfo calls it by. */
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)

    /** Under the same name, Compose's Size times a ScaleFactor: each packed float dimension by its factor. */
    @JvmStatic
    fun scale(size: Long, factor: Long): Long {
        val width = Float.fromBits((size shr 32).toInt()) * Float.fromBits((factor shr 32).toInt())
        val height = Float.fromBits(size.toInt()) * Float.fromBits(factor.toInt())
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun capDelay(millis: Long): Long = millis.coerceAtMost(MAX_DELAY_MILLIS)

    /** A wrong host or a refused certificate will not mend itself by trying again. */
    fun isRetryable(e: IOException): Boolean = e !is UnknownHostException && e !is SSLException

    fun httpError(statusCode: Int, message: String?): Throwable = HttpError(statusCode, message)

    /** httpError under the name the retrying calls give it. */
    fun toHttpError(statusCode: Int, message: String?): Throwable = httpError(statusCode, message)

    /** backoffDelay and httpError under the names the session fetch calls. */
    fun retryDelay(base: Long): Long = backoffDelay(base)

    fun httpException(statusCode: Int, message: String?): Throwable = httpError(statusCode, message)

    /** httpError and the jittered wait under the names other calls use. */
    fun httpFailure(statusCode: Int, message: String?): Throwable = httpError(statusCode, message)

    fun errorFor(statusCode: Int, message: String?): Throwable = httpError(statusCode, message)

    fun backoffDelay(base: Long): Long = unnamed.backoffDelay(base)

    fun backoffMillis(base: Long): Long = unnamed.backoffDelay(base)

    fun withJitter(base: Long): Long = unnamed.backoffDelay(base)

    fun jitteredDelay(base: Long): Long = unnamed.backoffDelay(base)

    fun jitter(base: Long): Long = unnamed.backoffDelay(base)

    /** The jittered wait and the status's error under the names the model options fetch calls. */
    fun backoff(base: Long): Long = unnamed.backoffDelay(base)

    fun failureFor(statusCode: Int, message: String?): Throwable = httpError(statusCode, message)

    /** Compose's mutableStateOf under the name the remembered-state lambdas call: a new holder each time. */
    @JvmStatic
    fun stateOf(value: Any?): StateHolder = States.mutable(value)

    /** The clock's time in milliseconds, under the name a snapshot's start time reads it by. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
