package unnamed

import kotlinx.serialization.json.Json

/** The JSON settings that the server's replies are read with. */
object JsonDefaults {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
}
