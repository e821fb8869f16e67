// Stand-in for kotlinx's MutableStateFlow.compareAndSet and Json.decodeFromString under the
// obfuscated names that the bots loader calls them by.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** compareAndSet: the value becomes [update] only while it is still [expect]. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.i(expect: Any?, update: Any?): Boolean = compareAndSet(expect as T, update as T)

/** decodeFromString (or from a parsed element). */
fun <T> Json.a(deserializer: DeserializationStrategy<T>, raw: Any): T =
    if (raw is JsonElement) decodeFromJsonElement(deserializer, raw) else decodeFromString(deserializer, raw.toString())
