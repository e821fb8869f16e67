// Stand-in for the Hermes agent server's memory providers, plugins and learned nodes, in memory;
// AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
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
 * Memory (the providers and which is active, each provider's config fields, setup, reset), plugins
 * (the hub with its providers, the catalog, install, enable, disable, update, visibility) and the
 * learning graph's nodes (read, edit, delete).
 */
class MemoryStub {
    private class Field(val key: String, val label: String, val kind: String, var value: String? = null)

    private class Provider(val name: String, val description: String?, val fields: List<Field>)

    /** A plugin setting: a secret's value goes to the environment variable named, and is never sent back. */
    private class Setting(val key: String, val label: String, val type: String, var value: JsonElement? = null, val envVar: String? = null)

    private class Plugin(val name: String, val description: String, var version: String, var enabled: Boolean, var hidden: Boolean = false,
        val settings: List<Setting> = emptyList())

    private class Node(val id: String, val label: String, val kind: String, var content: String, val pinned: Boolean = false)

    private val providers = listOf(
        Provider("builtin", "Local memory", emptyList()),
        Provider("mem0", null, listOf(Field("api_key", "API key", "secret"), Field("user_id", "User ID", "text"))),
    )
    private var active = "builtin"
    private val catalog = linkedMapOf("weather" to "Forecasts", "hermes-achievements" to "Badges")
    private val latest = mapOf("weather" to "1.0", "hermes-achievements" to "1.1")
    private val plugins = mutableListOf(Plugin("hermes-achievements", "Badges", "1.0", true, settings = listOf(
        Setting("title", "Badge title", "text", JsonPrimitive("Hermes")),
        Setting("max_badges", "Max badges", "number", JsonPrimitive(10)),
        Setting("token", "API token", "secret", envVar = "ACHIEVEMENTS_TOKEN"),
    )))
    private var contextEngine = "compressor"
    private val nodes = mutableListOf(Node("m1", "Prefers tea", "memory", "User prefers tea"), Node("s1", "Deploys with make", "skill", "Run make deploy"))

    /** True to make the plugins hub fail with a server error, as a broken server would. */
    @Volatile
    var hubFails = false

    /** How many of the next learning graph reads fail with 503, as a server restarting would. */
    @Volatile
    var graphFailures = 0

    private fun ok(vararg extra: Pair<String, String>) = AutomationStub.Reply(buildJsonObject {
        put("ok", true)
        extra.forEach { put(it.first, it.second) }
    })

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull

    internal fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        val method = request.method
        val mine = listOf("api/memory", "api/dashboard/plugins/", "api/dashboard/agent-plugins/", "api/dashboard/plugin-providers", "api/learning/")
        if (mine.none { path.startsWith(it) }) return null
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() } ?: JsonObject(emptyMap())
        val segments = path.split("/")
        return when {
            path == "api/memory" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("active", active)
                put("providers", buildJsonArray {
                    providers.forEach { p ->
                        add(buildJsonObject {
                            put("name", p.name)
                            put("active", p.name == active)
                            put("available", p.fields.none { it.kind == "secret" && it.value == null })
                            put("description", p.description)
                        })
                    }
                })
            })
            path.startsWith("api/memory/providers/") && segments.size == 5 -> {
                val provider = providers.firstOrNull { it.name == segments[3] } ?: return error(404, "Unknown provider: ${segments[3]}")
                val values = (body["values"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull } ?: emptyMap()
                when {
                    segments[4] == "config" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                        put("provider", provider.name)
                        put("fields", buildJsonArray {
                            provider.fields.forEach { f ->
                                add(buildJsonObject {
                                    put("key", f.key)
                                    put("label", f.label)
                                    put("kind", f.kind)
                                    // A secret's value is never sent back.
                                    put("value", if (f.kind == "secret") null else f.value)
                                })
                            }
                        })
                    })
                    segments[4] == "config" && method == "PUT" -> {
                        val unknown = values.keys.firstOrNull { key -> provider.fields.none { it.key == key } }
                        if (unknown != null) return error(400, "Unknown field: $unknown")
                        provider.fields.forEach { f -> if (f.key in values) f.value = values[f.key]?.takeIf { it.isNotEmpty() } }
                        ok()
                    }
                    segments[4] == "setup" && method == "POST" -> {
                        val missing = provider.fields.firstOrNull { it.kind == "secret" && it.value == null && values[it.key].isNullOrEmpty() }
                        AutomationStub.Reply(buildJsonObject {
                            put("ok", missing == null)
                            put("lines", buildJsonArray { if (missing == null) add(JsonPrimitive("${provider.name} is ready")) })
                            if (missing != null) put("error", "${missing.label} is required")
                        })
                    }
                    else -> error(405, "Method not allowed")
                }
            }
            path == "api/memory/reset" && method == "POST" -> {
                val target = body.text("target") ?: return error(400, "target is required")
                if (target != "all" && target != "memory") return error(400, "Unknown target: $target")
                // "all" clears every learned node, "memory" only the memory entries.
                val cleared = nodes.filter { target == "all" || it.kind == "memory" }
                nodes.removeAll(cleared)
                AutomationStub.Reply(buildJsonObject {
                    put("ok", true)
                    put("cleared", buildJsonArray { cleared.forEach { add(JsonPrimitive(it.id)) } })
                })
            }
            path == "api/dashboard/plugins/hub" && method == "GET" ->
                if (hubFails) error(500, "The plugin hub is unavailable") else AutomationStub.Reply(hub())
            path == "api/dashboard/plugins/catalog" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("entries", buildJsonArray {
                    catalog.forEach { (name, description) ->
                        add(buildJsonObject {
                            put("name", name)
                            put("description", description)
                            put("source", "hub:$name")
                            put("installed", plugins.any { it.name == name })
                        })
                    }
                })
            })
            path == "api/dashboard/agent-plugins/install" && method == "POST" -> {
                val name = body.text("source")?.removePrefix("hub:") ?: return error(400, "source is required")
                val description = catalog[name] ?: return error(404, "Not in the catalog: $name")
                if (plugins.any { it.name == name }) return error(409, "$name is already installed")
                plugins += Plugin(name, description, latest.getValue(name), true)
                AutomationStub.Reply(null)
            }
            path.startsWith("api/dashboard/agent-plugins/") && segments.size == 5 && method == "POST" -> {
                val plugin = plugins.firstOrNull { it.name == segments[3] } ?: return error(404, "Unknown plugin: ${segments[3]}")
                when (segments[4]) {
                    "enable" -> plugin.enabled = true
                    "disable" -> plugin.enabled = false
                    "update" -> {
                        plugin.version = latest.getValue(plugin.name)
                        return ok("version" to plugin.version)
                    }
                    else -> return error(404, "Not found")
                }
                AutomationStub.Reply(null)
            }
            path.startsWith("api/dashboard/agent-plugins/") && segments.size == 5 && segments[4] == "settings" && method == "PUT" -> {
                val plugin = plugins.firstOrNull { it.name == segments[3] } ?: return error(404, "Unknown plugin: ${segments[3]}")
                val unknown = body.keys.firstOrNull { key -> plugin.settings.none { it.key == key && it.type != "secret" } }
                if (unknown != null) return error(400, "Unknown setting: $unknown")
                plugin.settings.forEach { setting -> body[setting.key]?.let { setting.value = it } }
                AutomationStub.Reply(buildJsonObject {
                    put("success", true)
                    put("schema", buildJsonObject { put("fields", settings(plugin)) })
                })
            }
            path == "api/dashboard/plugin-providers" && method == "PUT" -> {
                body.text("memory_provider")?.let { name ->
                    val provider = providers.firstOrNull { it.name == name } ?: return error(400, "Unknown memory provider: $name")
                    val missing = provider.fields.firstOrNull { it.kind == "secret" && it.value == null }
                    if (missing != null) return error(400, "$name is not set up: ${missing.label} is required")
                    active = name
                }
                body.text("context_engine")?.let { contextEngine = it }
                AutomationStub.Reply(null)
            }
            path.startsWith("api/dashboard/plugins/") && segments.size == 5 && segments[4] == "visibility" && method == "POST" -> {
                val plugin = plugins.firstOrNull { it.name == segments[3] } ?: return error(404, "Unknown plugin: ${segments[3]}")
                plugin.hidden = (body["hidden"] as? JsonPrimitive)?.booleanOrNull ?: return error(400, "hidden is required")
                AutomationStub.Reply(null)
            }
            path == "api/learning/graph" && method == "GET" && graphFailures > 0 -> { graphFailures--; error(503, "The learning graph is loading") }
            path == "api/learning/graph" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("nodes", buildJsonArray {
                    nodes.forEach { n ->
                        add(buildJsonObject {
                            put("id", n.id)
                            put("label", n.label)
                            put("kind", n.kind)
                            put("pinned", n.pinned)
                        })
                    }
                })
                put("edges", buildJsonArray {})
            })
            path == "api/learning/node" -> {
                val id = (if (method == "GET") request.url.queryParameter("id") else body.text("id")) ?: return error(400, "id is required")
                val node = nodes.firstOrNull { it.id == id } ?: return error(404, "Unknown node: $id")
                when (method) {
                    "GET" -> AutomationStub.Reply(buildJsonObject {
                        put("id", node.id)
                        put("label", node.label)
                        put("kind", node.kind)
                        put("content", node.content)
                    })
                    "PUT" -> {
                        val content = body.text("content") ?: return error(400, "content is required")
                        node.content = content
                        ok()
                    }
                    "DELETE" -> {
                        nodes.remove(node)
                        ok()
                    }
                    else -> error(405, "Method not allowed")
                }
            }
            else -> null
        }
    }

    private fun settings(plugin: Plugin) = buildJsonArray {
        plugin.settings.forEach { s ->
            add(buildJsonObject {
                put("key", s.key)
                put("label", s.label)
                put("type", s.type)
                put("env_var", s.envVar)
                if (s.type != "secret") s.value?.let { put("value", it) }
            })
        }
    }

    private fun hub() = buildJsonObject {
        put("plugins", buildJsonArray {
            plugins.forEach { p ->
                add(buildJsonObject {
                    put("name", p.name)
                    put("description", p.description)
                    put("version", p.version)
                    put("source", "hub:${p.name}")
                    put("enabled", p.enabled)
                    put("user_hidden", p.hidden)
                    put("config_fields", settings(p))
                })
            }
        })
        put("providers", buildJsonObject {
            put("memory_provider", active)
            put("memory_options", buildJsonArray {
                providers.forEach { p ->
                    add(buildJsonObject {
                        put("name", p.name)
                        put("label", p.name)
                        put("description", p.description)
                    })
                }
            })
            put("context_engine", contextEngine)
            put("context_options", buildJsonArray { add(buildJsonObject { put("name", "compressor") }) })
        })
        put("orphan_dashboard_plugins", buildJsonArray {})
    }
}
