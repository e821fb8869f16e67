// Stand-in for the Hermes agent server's system endpoints, in memory: the machine's stats, the
// curator (paused or not, its last run), the operations (each started as an action with a pid) and
// the log files with their lines; the gateway (running or not, start, stop, restart) and its
// migration to one multiplexed gateway (its plan, then the migration); a backup's import (a multipart
// file), the actions' status, the backups made (each an archive to download), the debug reports shared (each a link) and the hooks (a command run on an event). AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

internal class SystemStub {
    private var curatorPaused = false
    private var curatorLastRun: Double? = null
    private var nextPid = 4100
    var gatewayRunning = true
        private set
    private var multiplexed = false

    /** The backups imported (their file names) and the debug reports shared (their links). */
    val imports = mutableListOf<String>()
    val debugReports = mutableListOf<String>()

    /** The actions started, each by its name with the line it wrote; the backups made, each archive by its name. */
    private val actions = linkedMapOf<String, String>()
    private val backups = linkedMapOf<String, ByteArray>()

    /** The hooks: each an event and the command run on it. */
    private val hooks = mutableListOf("session_start" to "notify-send 'Session started'")

    /** The log files and their lines, oldest first: "time LEVEL [component] message". */
    private val logs = linkedMapOf(
        "agent" to mutableListOf(
            "2026-12-16 09:00:01 INFO [agent] Agent started",
            "2026-12-16 09:00:02 INFO [tools] 12 tools loaded",
            "2026-12-16 09:05:40 WARNING [memory] Memory provider slow to answer",
            "2026-12-16 09:06:12 ERROR [tools] web_search failed: timeout",
        ),
        "gateway" to mutableListOf(
            "2026-12-16 09:00:03 INFO [gateway] Gateway listening",
            "2026-12-16 09:10:00 INFO [telegram] Platform connected",
        ),
        "errors" to mutableListOf(
            "2026-12-16 09:06:12 ERROR [tools] web_search failed: timeout",
        ),
    )

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        val method = request.method
        return when {
            path == "api/system/stats" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("cpu_percent", 12.5)
                put("memory", buildJsonObject { put("percent", 40.0) })
                put("disk", buildJsonObject { put("percent", 55.0) })
            })
            path == "api/curator" && method == "GET" -> AutomationStub.Reply(curator())
            path == "api/curator/paused" && method == "PUT" -> {
                val paused = request.body?.utf8()?.let { Json.parseToJsonElement(it).jsonObject["paused"] as? JsonPrimitive }?.booleanOrNull
                    ?: return error(400, "paused is required")
                curatorPaused = paused
                AutomationStub.Reply(buildJsonObject { put("success", true); put("message", if (paused) "Curator paused" else "Curator resumed") })
            }
            path == "api/curator/run" && method == "POST" -> {
                if (curatorPaused) return error(409, "Curator is paused")
                curatorLastRun = System.currentTimeMillis() / 1000.0
                action("curator", "Curator run started")
            }
            path == "api/ops/doctor" && method == "POST" -> AutomationStub.Reply(buildJsonObject {
                actions["doctor"] = "All checks passed"
                put("ok", true); put("name", "doctor"); put("pid", nextPid++)
            })
            path == "api/ops/security-audit" && method == "POST" -> action("security-audit", "Security audit started")
            path == "api/ops/dump" && method == "POST" -> action("dump", "State dumped")
            path == "api/ops/prompt-size" && method == "POST" -> action("prompt-size", "Prompt size check started")
            path == "api/ops/config-migrate" && method == "POST" -> action("config-migrate", "Config is up to date")
            path == "api/ops/backup" && method == "POST" -> {
                val archive = "hermes-backup-${backups.size + 1}.tar.gz"
                val bytes = java.io.ByteArrayOutputStream()
                java.util.zip.GZIPOutputStream(bytes).use { it.write("Hermes backup ${backups.size + 1}\n".toByteArray()) }
                backups[archive] = bytes.toByteArray()
                action(archive, "Backup created: $archive")
            }
            path.startsWith("api/actions/") && path.endsWith("/status") && method == "GET" -> {
                val name = path.removePrefix("api/actions/").removeSuffix("/status")
                val line = actions[name] ?: return null
                AutomationStub.Reply(buildJsonObject {
                    put("name", name); put("running", false); put("exit_code", 0)
                    put("lines", buildJsonArray { add(JsonPrimitive(line)) })
                })
            }
            path == "api/ops/import-upload" && method == "POST" -> {
                val parts = multipartParts(request) ?: return error(400, "multipart body expected")
                val (fileName, content) = parts["file"] ?: return error(400, "file is required")
                if (content.isEmpty()) return error(400, "The backup file is empty")
                imports += fileName ?: "backup"
                action("import", "Import started")
            }
            path == "api/ops/debug-share" && method == "POST" -> {
                debugReports += request.url.newBuilder().encodedPath("/debug/${debugReports.size + 1}").query(null).build().toString()
                AutomationStub.Reply(buildJsonObject { put("url", debugReports.last()) })
            }
            path == "api/ops/hooks" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("hooks", buildJsonArray { hooks.forEach { (event, command) -> add(buildJsonObject { put("event", event); put("command", command) }) } })
            })
            path == "api/ops/hooks" && (method == "POST" || method == "DELETE") -> {
                val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
                val hook = (body?.text("event") ?: return error(400, "event is required")) to (body.text("command") ?: return error(400, "command is required"))
                when {
                    method == "DELETE" && !hooks.remove(hook) -> error(404, "No such hook")
                    method == "DELETE" -> AutomationStub.Reply(buildJsonObject { put("ok", true); put("message", "Hook deleted") })
                    hook in hooks -> error(409, "Hook already exists")
                    else -> {
                        hooks += hook
                        AutomationStub.Reply(buildJsonObject { put("ok", true); put("message", "Hook created") })
                    }
                }
            }
            path == "api/skills/hub/update" && method == "POST" -> action("skills-update", "Skills update started")
            path == "api/logs" && method == "GET" -> logLines(request)
            path == "api/gateway/start" && method == "POST" ->
                if (gatewayRunning) error(409, "Gateway is already running") else { gatewayRunning = true; AutomationStub.Reply(null) }
            path == "api/gateway/stop" && method == "POST" ->
                if (!gatewayRunning) error(409, "Gateway is not running") else { gatewayRunning = false; AutomationStub.Reply(null) }
            path == "api/gateway/restart" && method == "POST" -> { gatewayRunning = true; AutomationStub.Reply(null) }
            path == "api/gateway/migrate/plan" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("already_multiplexed", multiplexed)
                put("blockers", buildJsonArray { if (!gatewayRunning) add(JsonPrimitive("The gateway is not running")) })
                put("steps", buildJsonArray {
                    if (!multiplexed) listOf("Stop the per-platform gateways", "Start one multiplexed gateway").forEach { add(JsonPrimitive(it)) }
                })
            })
            path == "api/gateway/migrate" && method == "POST" ->
                if (multiplexed || !gatewayRunning) error(409, "Nothing to migrate") else {
                    multiplexed = true
                    AutomationStub.Reply(buildJsonObject { put("ok", true); put("name", "gateway-migrate") })
                }
            else -> null
        }
    }

    private fun curator() = buildJsonObject {
        put("paused", curatorPaused)
        curatorLastRun?.let { put("last_run", it) }
    }

    /** A backup archive made, by its name. */
    fun backup(archive: String?): ByteArray? = backups[archive]

    /** An operation started on the server, with the name its status is polled by. */
    private fun action(name: String, message: String) = AutomationStub.Reply(buildJsonObject {
        actions[name] = message
        put("name", name); put("pid", nextPid++); put("ok", true); put("success", true); put("message", message)
    })

    /** The last `lines` lines of a log file (agent by default) at the level and of the component asked for; an unknown file is 404. */
    private fun logLines(request: RecordedRequest): AutomationStub.Reply {
        val file = request.url.queryParameter("file") ?: "agent"
        val lines = logs[file] ?: return error(404, "Unknown log file: $file")
        val count = request.url.queryParameter("lines")?.toIntOrNull() ?: 100
        val level = request.url.queryParameter("level")
        val component = request.url.queryParameter("component")
        val matching = lines.filter { line ->
            (level == null || line.split(' ').getOrNull(2).equals(level, ignoreCase = true)) &&
                (component == null || line.contains("[$component]", ignoreCase = true))
        }
        return AutomationStub.Reply(buildJsonObject {
            put("file", file)
            put("lines", buildJsonArray { matching.takeLast(count).forEach { add(JsonPrimitive(it)) } })
        })
    }
}
