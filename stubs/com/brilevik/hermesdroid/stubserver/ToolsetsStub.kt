// Stand-in for the Hermes agent server's toolsets (api/tools/toolsets/...) and their post-setup
// runs (api/actions/{name}/status), in memory; AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/**
 * The toolsets (list, enable), each one's env vars (the server's env keys, set or not), providers and post-setup; seeded
 * with web (on, no keys) and image_gen (off, FAL_KEY not set, providers fal and replicate). A post-setup needs
 * the toolset's env vars set; it runs as an action that has finished when its status is asked.
 */
internal class ToolsetsStub(private val keys: EnvStub) {
    /** A toolset; its env vars (by key, with their descriptions) are the server's env keys. */
    private class Toolset(val name: String, val description: String, var enabled: Boolean, val env: Map<String, String>,
        val providers: List<String>, var provider: String?)

    private val toolsets = linkedMapOf(
        "web" to Toolset("web", "Web tools", true, emptyMap(), emptyList(), null),
        "image_gen" to Toolset("image_gen", "Images", false, mapOf("FAL_KEY" to "fal.ai key"), listOf("fal", "replicate"), "fal"),
    )
    private val runs = HashMap<String, String>()

    fun handle(request: RecordedRequest, segments: List<String>, path: String): AutomationStub.Reply? {
        val method = request.method
        if (segments.size == 4 && path.startsWith("api/actions/") && segments[3] == "status" && segments[2] in runs) {
            return AutomationStub.Reply(buildJsonObject {
                put("name", segments[2]); put("running", false); put("exit_code", 0)
                put("lines", buildJsonArray { add(JsonPrimitive(runs[segments[2]])) })
            })
        }
        if (!path.startsWith("api/tools/toolsets")) return null
        if (path == "api/tools/toolsets" && method == "GET") {
            return AutomationStub.Reply(buildJsonArray {
                toolsets.values.forEach { t -> add(buildJsonObject { put("name", t.name); put("description", t.description); put("enabled", t.enabled) }) }
            })
        }
        val toolset = toolsets[segments.getOrNull(3)] ?: return error(404, "Unknown toolset: ${segments.getOrNull(3)}")
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: JsonObject(emptyMap())
        return when (segments.getOrNull(4)?.let { "$method $it" } ?: method) {
            "PUT" -> {
                toolset.enabled = (body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: return error(400, "enabled is required")
                AutomationStub.Reply(JsonObject(emptyMap()))
            }
            "GET config" -> AutomationStub.Reply(buildJsonObject {
                put("name", toolset.name)
                put("env", buildJsonArray {
                    toolset.env.forEach { (key, description) ->
                        add(buildJsonObject { put("key", key); put("description", description); put("is_set", keys.isSet(key)) })
                    }
                })
                put("provider", toolset.provider)
                put("providers", buildJsonArray { toolset.providers.forEach { add(buildJsonObject { put("name", it); put("is_active", it == toolset.provider) }) } })
                put("active_provider", toolset.provider)
            })
            "PUT env" -> {
                val env = body["env"] as? JsonObject ?: return error(400, "env is required")
                env.forEach { (key, value) ->
                    if (key !in toolset.env) return error(400, "${toolset.name} has no env var $key")
                    keys.set(key, (value as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() })
                }
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            "PUT provider" -> {
                val provider = (body["provider"] as? JsonPrimitive)?.contentOrNull
                if (provider !in toolset.providers) return error(400, "Unknown provider: $provider")
                toolset.provider = provider
                AutomationStub.Reply(buildJsonObject { put("ok", true); put("provider", provider) })
            }
            "POST post-setup" -> {
                val missing = toolset.env.keys.filter { !keys.isSet(it) }
                if (missing.isNotEmpty()) return error(400, "${missing.joinToString()} not set")
                val name = "tools-post-setup-${toolset.name}"
                runs[name] = "${toolset.name}: ${(body["step"] as? JsonPrimitive)?.contentOrNull ?: "setup"} done"
                AutomationStub.Reply(buildJsonObject { put("ok", true); put("name", name) })
            }
            else -> error(405, "Method not allowed")
        }
    }
}
