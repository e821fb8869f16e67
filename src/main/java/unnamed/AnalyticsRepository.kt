package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A cached analytics answer: the usage and the models, as JSON. */
data class AnalyticsCacheEntry(@JvmField val analyticsJson: String, @JvmField val modelsJson: String)

/** The analytics cache: its entries by "<days>:<profile>". */
data class AnalyticsCache(@JvmField val entries: Map<Any?, Any?> = emptyMap())

/** Keeps the last analytics answers (ActionCoroutine's kind 0 makes each new cache from the current one). */
class AnalyticsRepository {
    @JvmField
    val cache = MutableStateFlow(AnalyticsCache())
}

/** The app's shared HTTP pieces: the JSON codec. */
object HttpClients {
    @JvmField
    val json = JsonText(JsonProvider.json)

    /** The client that the display viewer opens its socket with. */
    @JvmField
    val client: kotlin.Lazy<HttpClient> = lazy { HttpClient() }
}

/** kotlinx.serialization's Json under the name the analytics cache calls: c encodes to a string. */
class JsonText(private val json: kotlinx.serialization.json.Json) {
    fun <T> c(serializer: kotlinx.serialization.KSerializer<T>, value: T): String = json.encodeToString(serializer, value)
}
