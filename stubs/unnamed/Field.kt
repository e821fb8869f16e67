// Stand-in for kotlinx.serialization's JsonPrimitive(String) factory under a renamed name.
package unnamed

import kotlinx.serialization.json.JsonPrimitive

object Field {
    @JvmStatic
    fun of(value: String?): JsonPrimitive = JsonPrimitive(value)
}
