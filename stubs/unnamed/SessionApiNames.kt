// Stand-ins for the kotlinx.serialization names that SessionApiClient uses: a list's serializer
// (ListCodec; [kind] 0, the list, is the one called) and the default JSON (JsonCodec.standard).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Suppress("FunctionName")
fun <T> ListCodec(element: KSerializer<T>, kind: Int): KSerializer<List<T>> = ListSerializer(element)

val Json.Default.standard: Json get() = this
