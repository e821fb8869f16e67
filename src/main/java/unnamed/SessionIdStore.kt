package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The gateway's runtime session ids by the stored session ids that they run, as learned in this process. */
object SessionIdStore {
    private val runtimeIds = ConcurrentHashMap<String, String>()

    fun runtimeIdFor(storedId: String): String? = runtimeIds[storedId]

    fun put(runtimeId: String, storedId: String) {
        runtimeIds[storedId] = runtimeId
    }
}
