package unnamed

import androidx.collection.LruCache
import kotlinx.serialization.json.Json

/** The server the app is set to: its base URL and agent profile. */
data class ServerConfig(val url: String, val profile: String) {
    val baseUrl: String get() = url

    /** A cache key that belongs to this server and profile. */
    fun scopedKey(key: String): String = "$url#$profile|$key"

    /** scopedKey as a preferences key: letters, digits and underscores only. */
    fun storageKey(key: String): String = scopedKey(key).replace(Regex("[^A-Za-z0-9]"), "_")
}

object ServerManager {
    /** The server of the app's settings; fails when none is set. */
    fun currentServer(): ServerConfig {
        val settings = SettingsRepository.settings().current()
        val url = ConnectionEffect.baseUrl(settings.endpoint, settings.secure) ?: throw IllegalStateException("No server is set")
        return ServerConfig(url.toString(), settings.profile)
    }
}

/** The JSON format of the server's bodies, for the API client and for copies kept on the device. */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
}

/** The sessions cache preferences. */
typealias AppPreferences = Preferences

/** A cache in memory that keeps the most recently used entries, up to maxSize of them. */
open class MemoryCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)

class ResultUtils<K : Any, V : Any>(maxSize: Int) : MemoryCache<K, V>(maxSize) {
    companion object {
        /** A failed resume result rethrows its exception (kotlin's throwOnFailure). */
        @JvmStatic
        fun throwOnFailure(result: Any?) = wn3.X(result)

        /** throwOnFailure under the name a suspend lambda's body calls it by. */
        @JvmStatic
        fun checkResult(result: Any?) = wn3.X(result)

        /** coil's Dimension(px) check: a size in pixels is above zero. */
        @JvmStatic
        fun requirePositive(px: Int) = require(px > 0) { "px must be > 0." }

        /** Compose's updateChangedFlags: the flags with the force bit set. */
        @JvmStatic
        fun a0(flags: Int): Int = flags or 1

        /**
         * Compose's positionToParentOf: the writer's groups are ended until the group at index lies
         * in the current parent, the applier moving up out of each node that is ended.
         */
        @JvmStatic
        fun place(slots: Placeable, applier: Paint2, index: Int) {
            while (!slots.indexInParent(index)) {
                slots.skipToGroupEnd()
                if (slots.isNode(slots.parent())) {
                    applier.up()
                }
                slots.finish()
            }
        }
    }
}
