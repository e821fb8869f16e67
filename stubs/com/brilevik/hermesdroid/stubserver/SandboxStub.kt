// Stand-in for the Hermes agent server's bot sandboxes (api/profiles/{name}/sandbox...), in memory;
// AgentServerStub hands their requests on to it, and a display observe's ticket opens RfbDisplayStub.
package com.brilevik.hermesdroid.stubserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/**
 * Each profile's sandbox: supported and installed, stopped until started. A display observe is
 * refused (409) while the sandbox is stopped; else it gives a one-time ticket for the display's
 * socket, a viewer id, and the lease to that viewer.
 */
internal class SandboxStub(private val isProfile: (String) -> Boolean) {
    private class Sandbox {
        var running = false
        var leaseHolder = ""
        var leaseEpoch = 0
    }

    private val sandboxes = HashMap<String, Sandbox>()
    private val tickets = ConcurrentHashMap.newKeySet<String>()
    private var nextViewer = 1

    /** The display socket's path of [profile]'s sandbox. */
    private fun displayPath(profile: String) = "api/profiles/$profile/sandbox/display/ws"

    /** Whether [path] is a display socket's and [ticket] one that was given for it (used up here). */
    fun takeDisplayTicket(path: String, ticket: String?): Boolean = path.endsWith("/sandbox/display/ws") && ticket != null && tickets.remove("$path?$ticket")

    fun handle(request: RecordedRequest, segments: List<String>, path: String): AutomationStub.Reply? {
        if (segments.size < 4 || !path.startsWith("api/profiles/") || segments[3] != "sandbox") return null
        val name = segments[2]
        if (!isProfile(name)) return error(404, "Profile not found: $name")
        val sandbox = sandboxes.getOrPut(name) { Sandbox() }
        return when ("${request.method} ${segments.drop(4).joinToString("/")}") {
            "GET " -> AutomationStub.Reply(status(sandbox))
            "POST start" -> {
                sandbox.running = true
                AutomationStub.Reply(status(sandbox))
            }
            "POST stop" -> {
                sandbox.running = false
                sandbox.leaseHolder = ""
                AutomationStub.Reply(buildJsonObject { put("status", status(sandbox)) })
            }
            "POST display/observe" -> {
                if (!sandbox.running) return error(409, "Sandbox is not running")
                val viewer = "v${nextViewer++}"
                sandbox.leaseHolder = viewer
                sandbox.leaseEpoch++
                val ticket = "d" + UUID.randomUUID()
                tickets += "${displayPath(name)}?$ticket"
                AutomationStub.Reply(buildJsonObject {
                    put("status", status(sandbox))
                    put("ticket", ticket)
                    put("path", displayPath(name))
                    put("viewer_id", viewer)
                })
            }
            else -> error(404, "Not Found")
        }
    }

    private fun status(sandbox: Sandbox): JsonObject = buildJsonObject {
        put("supported", true)
        put("installed", true)
        put("running", sandbox.running)
        put("memory_limit_mb", 1024)
        put("memory_available_mb", if (sandbox.running) 768 else 1024)
        put("lease_holder", sandbox.leaseHolder)
        put("lease_epoch", sandbox.leaseEpoch)
    }
}
