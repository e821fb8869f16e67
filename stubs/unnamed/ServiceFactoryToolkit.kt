// Stand-ins for the library names that ServiceFactory's cases use: okhttp's logging interceptor
// (LoggingInterceptor, handing on to okhttp's, which logs nothing at its default level) and its
// duration check (g57.b, a duration in milliseconds; the builder's setter checks its range),
// Compose's path measure over the platform's (gh), and three of Compose's locals that its
// default-value cases read (ho4, in1, qm4).
package unnamed

import android.graphics.PathMeasure
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor : Interceptor by HttpLoggingInterceptor()

object g57 {
    @JvmStatic
    fun b(name: String, duration: Long, unit: TimeUnit): Int = unit.toMillis(duration).toInt()
}

class gh(@JvmField val pathMeasure: PathMeasure)

class dj1

object ho4 {
    @JvmField
    val a = j46(null)
}

object in1 {
    @JvmField
    val a = dj1()
}

object qm4 {
    @JvmField
    val a = n11()
}
