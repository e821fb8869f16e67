// Stand-in for the Hermes agent server's environment keys (api/env), in memory; AgentServerStub
// hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/** The keys (list with set or not and a description, set, clear, reveal); seeded with one set key and one unset. */
internal class EnvStub {
    private class Key(val description: String?, var value: String?)

    private val keys = linkedMapOf("OPENAI_API_KEY" to Key("OpenAI", "sk-test"), "TAVILY_API_KEY" to Key(null, null))

    /** How many changes (PUT and DELETE) were asked for. */
    @Volatile
    var changes = 0
        private set

    /** Whether the key has a value (the toolsets' env vars are these keys). */
    fun isSet(name: String) = keys[name]?.value != null

    /** Sets the key's value, or clears it with null. */
    fun set(name: String, value: String?) {
        keys.getOrPut(name) { Key(null, null) }.value = value
    }

    private fun body(request: RecordedRequest): JsonObject? =
        runCatching { Json.parseToJsonElement(request.body!!.utf8()).jsonObject }.getOrNull()

    private fun JsonObject.string(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }

    private fun error(code: Int, detail: String) = Reply(code, buildJsonObject { put("detail", detail) })

    class Reply(val code: Int, val body: JsonElement)

    /** The reply to an api/env request, or null for another path. */
    fun handle(request: RecordedRequest, path: String): Reply? {
        if (path != "api/env" && path != "api/env/reveal") return null
        if (request.method == "GET" && path == "api/env") {
            return Reply(200, buildJsonObject {
                keys.forEach { (name, key) ->
                    put(name, buildJsonObject {
                        put("is_set", key.value != null)
                        put("description", key.description)
                    })
                }
            })
        }
        val params = body(request) ?: return error(400, "A JSON body is required")
        val name = params.string("key") ?: return error(400, "key is required")
        return when {
            request.method == "PUT" && path == "api/env" -> {
                val value = params.string("value") ?: return error(400, "value is required")
                changes++
                keys.getOrPut(name) { Key(null, null) }.value = value
                Reply(200, JsonObject(emptyMap()))
            }
            request.method == "DELETE" && path == "api/env" -> {
                val key = keys[name] ?: return error(404, "Unknown key: $name")
                changes++
                key.value = null
                Reply(200, JsonObject(emptyMap()))
            }
            request.method == "POST" && path == "api/env/reveal" -> {
                val value = keys[name]?.value ?: return error(404, "$name is not set")
                Reply(200, buildJsonObject {
                    put("key", name)
                    put("value", value)
                })
            }
            else -> error(405, "Method not allowed")
        }
    }
}
