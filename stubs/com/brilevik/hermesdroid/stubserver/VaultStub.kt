// Stand-in for the secrets vault that the app's Vault page imports from, in memory, served by
// AgentServerStub under vault/ (its own service: its own token, "vault-token", not the agent's):
// its images, each the names of the secrets it holds, sealed by the vault's unlock key (the vault
// password, "open sesame"), and its backups of an image, which a restore puts back.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import mockwebserver3.RecordedRequest

internal class VaultStub(private val unlockKey: String) {
    /** The token that each request needs as "Authorization: Bearer …". */
    val token = "vault-token"

    /** Each image's secret names, by image name. */
    private val images = linkedMapOf("team-secrets" to listOf("GITHUB_TOKEN", "OPENAI_API_KEY", "SLACK_WEBHOOK"))

    /** Each backup's image and that image's secret names when it was taken, by backup name. */
    private val backups = linkedMapOf(
        "team-secrets-2024-06-01" to ("team-secrets" to listOf("GITHUB_TOKEN", "OPENAI_API_KEY")),
        "team-secrets-2024-05-01" to ("team-secrets" to listOf("GITHUB_TOKEN")),
    )

    private fun items(names: List<String>) = buildJsonObject { putJsonArray("items") { names.forEach { add(JsonPrimitive(it)) } } }

    @Synchronized
    fun handle(request: RecordedRequest, segments: List<String>): AutomationStub.Reply? {
        if (segments.firstOrNull() != "vault") return null
        if (request.headers["Authorization"] != "Bearer $token") return error(401, "Unauthorized")
        val method = request.method
        val path = segments.drop(1)
        return when {
            // An image's secrets, given its unlock key.
            path.size == 3 && path[0] == "images" && path[2] == "import" && method == "POST" -> {
                val names = images[path[1]] ?: return error(404, "No vault image ${path[1]}")
                val body = request.body?.utf8()?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() } ?: JsonObject(emptyMap())
                if (body.text("unlock_key") != unlockKey) return error(403, "Wrong unlock key")
                AutomationStub.Reply(items(names))
            }
            path == listOf("backups") && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                putJsonArray("backups") { backups.keys.forEach { add(JsonPrimitive(it)) } }
            })
            path.size == 3 && path[0] == "backups" && path[2] == "restore" && method == "POST" -> {
                val (image, names) = backups[path[1]] ?: return error(404, "No backup ${path[1]}")
                images[image] = names
                AutomationStub.Reply(items(names))
            }
            path.size == 2 && path[0] == "backups" && method == "DELETE" -> {
                backups.remove(path[1]) ?: return error(404, "No backup ${path[1]}")
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            else -> null
        }
    }
}
