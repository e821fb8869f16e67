// Stand-in for the Hermes agent server's MCP servers and their catalog (api/mcp/...), in memory;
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
 * The MCP servers (list, enable, test, delete) and the catalog to install from; seeded with fs
 * (stdio, npx) and gh (sse, owned by a plugin, so not deleted here) and the catalog entries brave,
 * which needs BRAVE_KEY and takes BRAVE_COUNTRY, and postgres, which needs DATABASE_URL; an OAuth authorization of a server that isn't stdio
 * (with the client given, if any, in its URL), completed 2 s after it
 * begins. Installing an installed entry is 409; so is adding a server by a name in
 * use, and one with no name, or with no URL (no command for stdio), is 400. The saved configuration
 * (api/mcp/config) is the servers that no plugin owns with their env values (listed redacted, a set
 * one as ***); replacing it (PUT api/mcp/servers) with a needed value empty is 400. With STUB_NO_MCP_SERVERS set it
 * starts with no servers.
 */
internal class McpStub {
    private class Server(val name: String, val transport: String, val command: String?, val url: String?, val plugin: String?, var enabled: Boolean,
        val args: List<String> = emptyList(), var env: Map<String, String> = emptyMap())

    /** The catalog's entries: description and the env vars each takes (whether needed), by name. */
    private val catalog = linkedMapOf("brave" to ("Search" to mapOf("BRAVE_KEY" to true, "BRAVE_COUNTRY" to false)),
        "postgres" to ("Database queries" to mapOf("DATABASE_URL" to true)))

    /** The OAuth authorizations begun: server name and start time, by flow id. */
    private val flows = linkedMapOf<String, Pair<String, Long>>()

    private val servers = linkedMapOf(
        "fs" to Server("fs", "stdio", "npx", null, null, true),
        "gh" to Server("gh", "sse", null, "https://mcp.example/gh", "github", true),
    ).apply { if (System.getenv("STUB_NO_MCP_SERVERS") != null) clear() }

    /** Takes every server away, as a server with none installed (STUB_NO_MCP_SERVERS set) starts. */
    fun clear() = servers.clear()

    fun handle(request: RecordedRequest, segments: List<String>, path: String): AutomationStub.Reply? {
        if (!path.startsWith("api/mcp/")) return null
        val method = request.method
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: JsonObject(emptyMap())
        if (path == "api/mcp/servers" && method == "GET") {
            return AutomationStub.Reply(buildJsonObject {
                put("servers", buildJsonArray {
                    servers.values.forEach { s ->
                        add(buildJsonObject {
                            put("name", s.name); put("transport", s.transport); put("command", s.command); put("url", s.url)
                            put("args", buildJsonArray { s.args.forEach { add(JsonPrimitive(it)) } })
                            put("enabled", s.enabled); put("plugin", s.plugin); put("plugin_owned", s.plugin != null)
                            put("env", buildJsonObject { s.env.forEach { (k, v) -> put(k, if (v.isEmpty()) "" else "***") } })
                        })
                    }
                })
            })
        }
        if (path == "api/mcp/catalog" && method == "GET") {
            return AutomationStub.Reply(buildJsonObject {
                put("entries", buildJsonArray {
                    catalog.forEach { (name, entry) ->
                        add(buildJsonObject {
                            put("name", name); put("description", entry.first)
                            put("env", buildJsonArray { entry.second.forEach { (key, needed) -> add(buildJsonObject { put("key", key); put("required", needed) }) } })
                        })
                    }
                })
            })
        }
        if (path == "api/mcp/catalog/install" && method == "POST") {
            val name = (body["name"] as? JsonPrimitive)?.contentOrNull.orEmpty()
            val keys = catalog[name]?.second ?: return error(404, "Unknown catalog entry: $name")
            if (name in servers) return error(409, "$name is already installed")
            val env = keys.keys.associateWith { ((body["env"] as? JsonObject)?.get(it) as? JsonPrimitive)?.contentOrNull.orEmpty() }
            missing(name, env)?.let { return error(400, "$it is required") }
            servers[name] = Server(name, "stdio", "npx", null, null, true, env = env)
            return AutomationStub.Reply(buildJsonObject { put("success", true); put("message", "Installed $name") })
        }
        if (path == "api/mcp/servers" && method == "POST") {
            fun string(key: String) = (body[key] as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }
            val name = string("name") ?: return error(400, "name is required")
            val transport = string("transport") ?: "http"
            if (name in servers) return error(409, "$name already exists")
            val command = string("command")
            val url = string("url")
            if (transport == "stdio" && command == null) return error(400, "command is required for stdio")
            if (transport != "stdio" && url == null) return error(400, "url is required for $transport")
            val args = (body["args"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
            servers[name] = Server(name, transport, command, url, null, true, args)
            return AutomationStub.Reply(buildJsonObject {
                put("name", name); put("transport", transport); put("command", command); put("url", url); put("enabled", true)
            })
        }
        if (path == "api/mcp/config" && method == "GET") {
            val redact = request.url.queryParameter("redact") == "true"
            return AutomationStub.Reply(buildJsonObject {
                put("servers", buildJsonArray {
                    servers.values.filter { it.plugin == null }.forEach { s ->
                        add(buildJsonObject {
                            put("name", s.name); put("transport", s.transport); put("command", s.command); put("url", s.url)
                            put("args", buildJsonArray { s.args.forEach { add(JsonPrimitive(it)) } })
                            put("env", buildJsonObject { s.env.forEach { (k, v) -> put(k, if (redact && v.isNotEmpty()) "***" else v) } })
                        })
                    }
                })
            })
        }
        if (path == "api/mcp/servers" && method == "PUT") {
            val saved = (body["servers"] as? kotlinx.serialization.json.JsonArray)?.map { it.jsonObject } ?: return error(400, "servers is required")
            val replaced = saved.map { s ->
                fun string(key: String) = (s[key] as? JsonPrimitive)?.contentOrNull
                val name = string("name") ?: return error(400, "name is required")
                val env = (s["env"] as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull.orEmpty() }.orEmpty()
                missing(name, env)?.let { return error(400, "$it is required for $name") }
                Server(name, string("transport") ?: "stdio", string("command"), string("url"), null, servers[name]?.enabled ?: true,
                    (s["args"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty(), env)
            }
            servers.values.removeAll { it.plugin == null }
            replaced.forEach { servers[it.name] = it }
            return AutomationStub.Reply(JsonObject(emptyMap()))
        }
        if (segments.getOrNull(2) == "oauth" && segments.getOrNull(3) == "flows") {
            val id = segments.getOrNull(4)
            val (name, started) = flows[id] ?: return error(404, "Unknown flow: $id")
            if (method == "DELETE") {
                flows.remove(id)
                return AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            // The server's owner signs in at the authorization URL 2 s after the flow begins.
            return AutomationStub.Reply(buildJsonObject {
                put("flow_id", id); put("status", if (System.currentTimeMillis() - started >= 2000) "completed" else "pending")
                put("auth_url", "https://auth.example/authorize?flow=$id&server=$name")
            })
        }
        val server = servers[segments.getOrNull(3)] ?: return error(404, "Unknown MCP server: ${segments.getOrNull(3)}")
        return when ("$method ${segments.getOrNull(4).orEmpty()}") {
            "PUT enabled" -> {
                server.enabled = (body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: return error(400, "enabled is required")
                AutomationStub.Reply(JsonObject(emptyMap()))
            }
            "POST test" -> AutomationStub.Reply(buildJsonObject {
                put("ok", server.enabled)
                if (server.enabled) put("tools", buildJsonArray { add(buildJsonObject { put("name", "read") }) })
                else put("error", "${server.name} is disabled")
            })
            "POST auth" -> {
                if (server.transport == "stdio") return error(400, "${server.name} runs over stdio and takes no OAuth")
                val id = "flow-${flows.size + 1}"
                flows[id] = server.name to System.currentTimeMillis()
                val client = (body["client_id"] as? JsonPrimitive)?.contentOrNull?.let { "&client_id=$it" }.orEmpty()
                AutomationStub.Reply(buildJsonObject {
                    put("flow_id", id); put("status", "pending"); put("auth_url", "https://auth.example/authorize?flow=$id&server=${server.name}$client")
                })
            }
            "DELETE " -> {
                if (server.plugin != null) return error(409, "${server.name} is managed by the plugin ${server.plugin}")
                servers.remove(server.name)
                AutomationStub.Reply(JsonObject(emptyMap()))
            }
            else -> error(405, "Method not allowed")
        }
    }

    /** The first env var that the catalog entry [name] needs and [env] leaves empty. */
    private fun missing(name: String, env: Map<String, String>) = catalog[name]?.second?.entries?.firstOrNull { it.value && env[it.key].isNullOrBlank() }?.key
}
