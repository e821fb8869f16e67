// Stand-in for the Hermes agent server's config endpoints, in memory: the config (nested by
// category), its schema and defaults; a PUT merges its dotted keys into the config.
// AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

internal class ConfigStub {
    /** Each field's category, type and default, by dotted key. */
    private val schema = buildJsonObject {
        put("fields", buildJsonObject {
            put("agent.max_turns", buildJsonObject { put("type", "int"); put("category", "agent"); put("default", 20) })
            put("general.display_name", buildJsonObject { put("type", "string"); put("category", "general") })
        })
        put("category_order", Json.parseToJsonElement("""["general","agent"]"""))
    }

    /** The config as the server keeps it: dotted keys, shown nested. */
    private val values = linkedMapOf<String, JsonElement>(
        "general.display_name" to JsonPrimitive("Hermes"),
        "agent.max_turns" to JsonPrimitive(30),
    )

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        val method = request.method
        return when {
            path == "api/config" && method == "GET" -> AutomationStub.Reply(nested())
            path == "api/config" && method == "PUT" -> {
                val body = request.body?.utf8()?.let { Json.parseToJsonElement(it).jsonObject }
                val config = body?.get("config") as? JsonObject
                    ?: return AutomationStub.Reply(buildJsonObject { put("detail", "config is required") }, 400)
                values.putAll(config)
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            path == "api/config/schema" && method == "GET" -> AutomationStub.Reply(schema)
            path == "api/config/defaults" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                schema["fields"]!!.jsonObject.forEach { (key, field) -> field.jsonObject["default"]?.let { put(key, it) } }
            })
            else -> null
        }
    }

    private fun nested(): JsonObject {
        val groups = LinkedHashMap<String, LinkedHashMap<String, JsonElement>>()
        values.forEach { (key, value) ->
            groups.getOrPut(key.substringBefore('.')) { LinkedHashMap() }[key.substringAfter('.')] = value
        }
        return JsonObject(groups.mapValues { JsonObject(it.value) })
    }
}
