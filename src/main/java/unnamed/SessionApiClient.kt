/*
 * Wraps three remote calls, listing plugins, removing an entry by device id and updating settings,
 * as suspend functions. Each builds an ApiRequest, sends it through the shared RemoteApi on
 * Dispatchers2.io and decodes the JSON reply with a kotlinx serializer. A blank or null session is
 * sent as null.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class SessionApiClient(variant: Int) {
    private val api: RemoteApi = Bridge.instance

    /**
     * Falls back to an empty list when the reply is not a JsonMap or has no "plugins" key;
     * decoding errors are not caught here.
     */
    suspend fun fetchPlugins(session: String?): Any {
        val io = Dispatchers2.io
        val request = ApiRequest("list", if (session != null && !session.isBlank()) session else null, null, null, null, 4092)
        val response = api.request(io, request)
        val jsonMap = response as? JsonMap
        if (jsonMap != null) {
            val plugins = jsonMap["plugins"]
            if (plugins != null) {
                return JsonDefaults.json.decode(ListCodec(PluginList.serializer(), 0), plugins)
            }
        }
        return emptyList<PluginList>()
    }

    suspend fun removeEntry(deviceId: String): Any {
        val io = Dispatchers2.io
        val request = ApiRequest("remove", null, null, deviceId, null, 4086)
        val response = api.request(io, request)
        val codec = JsonCodec.standard
        return codec.decode(RemoveResponse.serializer(), response)
    }

    suspend fun updateSettings(deviceId: String, map: Map<String, JsonElement>, session: String?): SettingsResponse {
        val jsonMap = JsonMap(map)
        val sessionArg = if (session != null && !session.isBlank()) session else null
        val request = ApiRequest("settings", sessionArg, deviceId, null, jsonMap, 2040)
        val io = Dispatchers2.io
        val response = api.request(io, request)
        return JsonDefaults.json.decode(SettingsResponse.serializer(), response)
    }
}
