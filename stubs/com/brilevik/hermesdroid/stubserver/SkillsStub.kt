// Stand-in for the Hermes agent server's skills and their hub (api/skills/...), in memory;
// AgentServerStub hands their requests on to it.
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
 * The installed skills (list, switch, content read and saved) and the hub (sources, search,
 * preview, scan, install, uninstall); seeded with web-search (on) and pdf (off) and two hub
 * skills. With the environment variable STUB_SKILLS_DOWN set, the skills list answers 500.
 */
internal class SkillsStub {
    private class Skill(val name: String, val description: String, val category: String, var enabled: Boolean, var content: String)

    private class HubSkill(val identifier: String, val name: String, val description: String, val source: String)

    private val skills = linkedMapOf(
        "web-search" to Skill("web-search", "Search the web", "research", true, "# Web search\nSearch the web for the question."),
        "pdf" to Skill("pdf", "Read PDFs", "docs", false, "# PDF"),
    )
    private val sources = linkedMapOf("official" to "Official", "community" to "Community")
    private val hub = listOf(
        HubSkill("official/summarize", "summarize", "Summarize long text", "official"),
        HubSkill("community/translate", "translate", "Translate text", "community"),
    )

    @Volatile
    var down = System.getenv("STUB_SKILLS_DOWN") != null

    private fun path(skill: Skill) = "skills/${skill.name}/SKILL.md"

    private fun ok(message: String) = AutomationStub.Reply(buildJsonObject { put("success", true); put("message", message) })

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        if (!path.startsWith("api/skills")) return null
        val method = request.method
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: JsonObject(emptyMap())
        fun string(name: String) = (body[name] as? JsonPrimitive)?.contentOrNull
        fun query(name: String) = request.url.queryParameter(name)
        return when {
            path == "api/skills" && method == "GET" -> if (down) error(500, "Skills directory unreadable") else AutomationStub.Reply(buildJsonArray {
                skills.values.forEach { s ->
                    add(buildJsonObject {
                        put("name", s.name); put("description", s.description); put("category", s.category); put("enabled", s.enabled)
                    })
                }
            })
            path == "api/skills/toggle" && method == "PUT" -> {
                val skill = skills[string("name")] ?: return error(404, "Unknown skill: ${string("name")}")
                skill.enabled = (body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: return error(400, "enabled is required")
                AutomationStub.Reply(JsonObject(emptyMap()))
            }
            path == "api/skills/content" && method == "GET" -> {
                val skill = skills[query("name")] ?: return error(404, "Unknown skill: ${query("name")}")
                AutomationStub.Reply(buildJsonObject { put("name", skill.name); put("path", path(skill)); put("content", skill.content) })
            }
            path == "api/skills/content" && method == "PUT" -> {
                val skill = skills.values.firstOrNull { path(it) == string("path") } ?: return error(404, "Unknown skill file: ${string("path")}")
                skill.content = string("content") ?: return error(400, "content is required")
                AutomationStub.Reply(JsonObject(emptyMap()))
            }
            path == "api/skills/hub/sources" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("sources", buildJsonArray { sources.forEach { (id, name) -> add(buildJsonObject { put("id", id); put("name", name) }) } })
            })
            path == "api/skills/hub/search" && method == "GET" -> {
                val q = query("q").orEmpty().trim()
                val source = query("source")
                AutomationStub.Reply(buildJsonObject {
                    put("results", buildJsonArray {
                        hub.filter { (source == null || it.source == source) && (it.name.contains(q, true) || it.description.contains(q, true)) }
                            .forEach { h ->
                                add(buildJsonObject {
                                    put("identifier", h.identifier); put("name", h.name); put("description", h.description); put("source", h.source)
                                })
                            }
                    })
                })
            }
            path == "api/skills/hub/preview" && method == "GET" -> {
                val h = hub.firstOrNull { it.identifier == query("identifier") } ?: return error(404, "Unknown hub skill: ${query("identifier")}")
                AutomationStub.Reply(buildJsonObject { put("identifier", h.identifier); put("name", h.name); put("content", "# ${h.name}\n${h.description}.") })
            }
            path == "api/skills/hub/scan" && method == "GET" -> {
                val h = hub.firstOrNull { it.identifier == query("identifier") } ?: return error(404, "Unknown hub skill: ${query("identifier")}")
                // Only the official source is reviewed; a skill from any other is scanned with a caution.
                val reviewed = h.source == "official"
                AutomationStub.Reply(buildJsonObject {
                    put("verdict", if (reviewed) "safe" else "caution")
                    put("findings", buildJsonArray { if (!reviewed) add(JsonPrimitive("Not reviewed: from the ${h.source} source")) })
                })
            }
            path == "api/skills/hub/install" && method == "POST" -> {
                val h = hub.firstOrNull { it.identifier == string("identifier") } ?: return error(404, "Unknown hub skill: ${string("identifier")}")
                if (h.name in skills) return error(409, "${h.name} is already installed")
                skills[h.name] = Skill(h.name, h.description, h.source, true, "# ${h.name}\n${h.description}.")
                ok("Installed ${h.name}")
            }
            path == "api/skills/hub/uninstall" && method == "POST" -> {
                val id = string("identifier")
                val name = hub.firstOrNull { it.identifier == id }?.name ?: id
                skills.remove(name) ?: return error(404, "$name is not installed")
                ok("Uninstalled $name")
            }
            else -> null
        }
    }
}
