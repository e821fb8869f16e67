// Stand-in for the Hermes agent server's messaging platforms (api/messaging/...), in memory: the
// platforms the gateway serves (on or off, their env keys, whether they are configured), a test of
// one, and Telegram's onboarding (a pairing that the bot's owner confirms a moment after it starts).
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

/** Seeded with Telegram (on, with its ingress URL, its bot not set up yet) and Slack (off, not configured). */
internal class MessagingStub(private val gatewayRunning: () -> Boolean) {
    private class Platform(val id: String, val name: String, var enabled: Boolean, val keys: List<Pair<String, String>>, val ingressUrl: String?) {
        val env = linkedMapOf<String, String>()
        val configured get() = keys.all { (key, _) -> env[key] != null }
    }

    private class Pairing(val id: String, val started: Long)

    private val platforms = linkedMapOf(
        "telegram" to Platform("telegram", "Telegram", true, listOf("TELEGRAM_BOT_TOKEN" to "Bot token"), "https://gateway.example/telegram/webhook"),
        "slack" to Platform("slack", "Slack", false, listOf("SLACK_BOT_TOKEN" to "Bot token", "SLACK_APP_TOKEN" to "App token",
            "SLACK_ALLOWED_USERS" to "Allowed users"), null),
    )
    private val pairings = mutableMapOf<String, Pairing>()
    private var nextPairing = 1

    /** How many updates (PUT) were asked for. */
    @Volatile
    var updates = 0
        private set

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        if (!path.startsWith("api/messaging/")) return null
        val segments = path.split('/')
        val method = request.method
        return when {
            path == "api/messaging/platforms" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("platforms", buildJsonArray { platforms.values.forEach { add(platform(it)) } })
                put("gateway_start_command", "hermes gateway start")
                put("env_path", "~/.hermes/.env")
            })
            segments.size == 4 && segments[2] == "platforms" && method == "PUT" -> {
                val platform = platforms[segments[3]] ?: return error(404, "Unknown platform: ${segments[3]}")
                val body = runCatching { Json.parseToJsonElement(request.body!!.utf8()).jsonObject }.getOrNull()
                    ?: return error(400, "A JSON body is required")
                updates++
                (body["enabled"] as? JsonPrimitive)?.booleanOrNull?.let { platform.enabled = it }
                (body["env"] as? JsonObject)?.forEach { (key, value) -> (value as? JsonPrimitive)?.contentOrNull?.let { platform.env[key] = it } }
                AutomationStub.Reply(buildJsonObject { put("ok", true); put("hot_served", gatewayRunning()) })
            }
            segments.size == 5 && segments[2] == "platforms" && segments[4] == "test" && method == "POST" -> {
                val platform = platforms[segments[3]] ?: return error(404, "Unknown platform: ${segments[3]}")
                val problem = when {
                    !platform.configured -> "${platform.name} is not configured"
                    !platform.enabled -> "${platform.name} is disabled"
                    !gatewayRunning() -> "The gateway is not running"
                    else -> null
                }
                AutomationStub.Reply(buildJsonObject { put("ok", problem == null); put("message", problem ?: "${platform.name} answered") })
            }
            path == "api/messaging/telegram/onboarding/start" && method == "POST" -> {
                val pairing = Pairing("p${nextPairing++}", System.currentTimeMillis())
                pairings[pairing.id] = pairing
                AutomationStub.Reply(buildJsonObject {
                    put("pairing_id", pairing.id)
                    put("qr_payload", "https://t.me/BotFather?start=hermes-${pairing.id}")
                    put("expires_at", java.time.Instant.ofEpochMilli(pairing.started + 600_000).toString())
                })
            }
            segments.size == 5 && segments[3] == "onboarding" && method == "GET" -> {
                val pairing = pairings[segments[4]] ?: return error(404, "Unknown pairing")
                // The owner confirms the new bot in Telegram a moment after the pairing starts.
                val ready = System.currentTimeMillis() - pairing.started >= 2000
                AutomationStub.Reply(buildJsonObject {
                    put("status", if (ready) "ready" else "pending")
                    if (ready) put("bot_username", "hermes_agent_bot")
                })
            }
            segments.size == 6 && segments[3] == "onboarding" && segments[5] == "apply" && method == "POST" -> {
                val pairing = pairings.remove(segments[4]) ?: return error(404, "Unknown pairing")
                if (System.currentTimeMillis() - pairing.started < 2000) return error(409, "The bot is not ready yet")
                platforms.getValue("telegram").apply { env["TELEGRAM_BOT_TOKEN"] = "bot-${pairing.id}"; enabled = true }
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            segments.size == 5 && segments[3] == "onboarding" && method == "DELETE" ->
                if (pairings.remove(segments[4]) != null) AutomationStub.Reply(null) else error(404, "Unknown pairing")
            else -> null
        }
    }

    private fun platform(platform: Platform) = buildJsonObject {
        put("id", platform.id)
        put("name", platform.name)
        put("enabled", platform.enabled)
        put("configured", platform.configured)
        put("status", if (!platform.enabled) "disabled" else if (platform.configured && gatewayRunning()) "connected" else "not_connected")
        platform.ingressUrl?.let { put("ingress_url", it) }
        put("env_vars", buildJsonArray { platform.keys.forEach { (key, prompt) -> add(buildJsonObject { put("key", key); put("prompt", prompt) }) } })
    }
}
