// Stand-in for the Hermes agent server's agent profiles, in memory; AgentServerStub hands their
// requests (and the socket's profiles.list) on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/** Agent profiles: list, the active one, create (a taken name 409), rename, delete, describe (from its title and model, kept if applied). */
internal class ProfilesStub {
    private class Profile(var name: String, val title: String?, val model: String?, var description: String?)

    private val profiles = mutableListOf(Profile("default", "Default", "m1", null), Profile("work", "Work", null, null))

    fun handle(request: RecordedRequest, segments: List<String>, path: String): AutomationStub.Reply? {
        val method = request.method
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        return when {
            path == "api/profiles" && method == "GET" -> AutomationStub.Reply(list())
            // The server's own active profile is its default; a request names another with ?profile=.
            path == "api/profiles/active" && method == "GET" ->
                AutomationStub.Reply(buildJsonObject { put("active", request.url.queryParameter("profile") ?: "default") })
            path == "api/profiles" && method == "POST" -> {
                val name = body.text("name") ?: return error(400, "name is required")
                if (find(name) != null) return error(409, "Profile already exists: $name")
                val source = body.text("clone_from")?.let { find(it) ?: return error(404, "Profile not found: $it") }
                profiles += Profile(name, null, source?.model, body.text("description") ?: source?.description)
                AutomationStub.Reply(buildJsonObject {})
            }
            segments.size == 4 && path.startsWith("api/profiles/") && segments[3] == "describe-auto" && method == "POST" -> {
                val profile = find(segments[2]) ?: return error(404, "Profile not found: ${segments[2]}")
                val description = "${profile.title ?: profile.name}: an agent profile on ${profile.model ?: "the server's default model"}"
                if ((body["apply"] as? kotlinx.serialization.json.JsonPrimitive)?.content == "true") profile.description = description
                AutomationStub.Reply(buildJsonObject { put("ok", true); put("description", description) })
            }
            segments.size == 3 && path.startsWith("api/profiles/") && (method == "PATCH" || method == "DELETE") -> {
                val profile = find(segments[2]) ?: return error(404, "Profile not found: ${segments[2]}")
                if (method == "DELETE") {
                    if (profile.name == "default") return error(400, "The default profile can't be deleted")
                    profiles -= profile
                } else {
                    val newName = body.text("new_name") ?: return error(400, "new_name is required")
                    if (find(newName) != null) return error(409, "Profile already exists: $newName")
                    profile.name = newName
                }
                AutomationStub.Reply(buildJsonObject {})
            }
            else -> null
        }
    }

    /** The list, as GET api/profiles and the socket's profiles.list give it. */
    fun list(): JsonElement = buildJsonObject {
        put("profiles", buildJsonArray {
            profiles.forEach { p ->
                add(buildJsonObject {
                    put("name", p.name)
                    if (p.name == "default") put("is_default", true)
                    put("effective_title", p.title ?: p.name)
                    p.model?.let { put("model", it) }
                    p.description?.let { put("description", it) }
                })
            }
        })
    }

    private fun find(name: String) = profiles.firstOrNull { it.name == name }
}
