package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/** The cookies of each server, kept in the app's preferences as JSON under a key per host (CoroutineTask variant 15 writes them). */
class CookieStore(context: Context) {
    @JvmField
    val prefs: Lazy = CloseableUtils.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) { context.getSharedPreferences("cookies", Context.MODE_PRIVATE) as SharedPreferences }

    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    companion object {
        @JvmStatic
        fun keyFor(store: CookieStore, host: String): String = "cookies:$host"
    }
}
