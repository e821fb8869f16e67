// Stand-in for the Hermes agent server's models, model providers and local models, in memory;
// AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/**
 * Models: each profile's model (info, set), the providers' models, OAuth providers (their sign-in:
 * a session started, the code pasted, polled until connected; cancel and disconnect), the
 * credential pool, local models and their download jobs.
 */
internal class ModelsStub {
    /** A provider and its models; a metered one has a quota per window, of which it has used some. */
    private class Provider(val slug: String, val name: String, val models: List<String>, val used: Long = 0, val quota: Long? = null)

    private class OAuthProvider(val id: String, val name: String, var connected: Boolean)

    /** A sign-in under way: the stand-in has no sign-in page, so the code to paste is the user code that its start gave. */
    private class OAuthSession(val provider: OAuthProvider, val code: String) {
        var status = "pending"
    }

    private class Credential(val provider: String, val key: String, val label: String?)

    private class Job(val id: String, val model: String, var state: String, val progress: Double)

    private val providers = listOf(Provider("openai", "OpenAI", listOf("gpt-x", "gpt-y"), 920, 1000), Provider("local", "Local", listOf("llama3-8b")))
    private val profileModels = HashMap<String, String>()

    /** When the metered providers' window resets: the next full hour (epoch seconds). */
    private val resetsAt get() = (System.currentTimeMillis() / 3_600_000 + 1) * 3600
    private val jobs = mutableListOf(Job("j1", "qwen2-7b", "downloading", 0.4), Job("j2", "phi3-mini", "applying", 1.0))
    private val oauthProviders = listOf(OAuthProvider("anthropic", "Anthropic", false), OAuthProvider("openai", "OpenAI", true))
    private val oauthSessions = HashMap<String, OAuthSession>()
    private var nextSession = 1
    private val credentials = mutableListOf<Credential>()
    private val auxiliary = linkedMapOf("vision" to "gpt-x", "compression" to "gpt-x")
    private var moa: JsonObject = buildJsonObject {
        put("default_preset", "balanced")
        put("presets", buildJsonObject {
            put("balanced", buildJsonObject { put("aggregator", "gpt-x"); put("reference_models", buildJsonArray { add(JsonPrimitive("gpt-x")); add(JsonPrimitive("gpt-y")) }) })
        })
    }

    /** False for a server without local-model support: its local-model endpoints are not found. */
    @Volatile
    var localModels = System.getenv("STUB_NO_LOCAL_MODELS") == null

    fun handle(request: RecordedRequest, path: String): AutomationStub.Reply? {
        val method = request.method
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        val profile = request.url.queryParameter("profile") ?: "default"
        return when {
            path == "api/model/info" && method == "GET" -> {
                val model = profileModels[profile] ?: "gpt-x"
                AutomationStub.Reply(buildJsonObject {
                    put("model", model)
                    put("provider", providerOf(model)?.slug)
                    put("effective_context_length", if (model == "llama3-8b") 8192 else 128000)
                })
            }
            path == "api/model/options" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("providers", buildJsonArray {
                    providers.forEach { p ->
                        add(buildJsonObject {
                            put("slug", p.slug)
                            put("name", p.name)
                            put("models", buildJsonArray { p.models.forEach { add(JsonPrimitive(it)) } })
                            if (p.quota != null) {
                                put("usage", buildJsonObject { put("used", p.used); put("quota", p.quota) })
                                put("limit", buildJsonObject { put("limited", p.used >= p.quota); put("resets_at", resetsAt) })
                            }
                        })
                    }
                })
            })
            path == "api/model/auxiliary" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("tasks", buildJsonObject {
                    auxiliary.forEach { (task, model) -> put(task, buildJsonObject { put("provider", providerOf(model)?.slug); put("model", model) }) }
                })
            })
            path == "api/model/set" && method == "POST" -> {
                val task = body.text("task") ?: return error(400, "task is required")
                if (body.text("role") != "auxiliary") return error(400, "Unknown role: ${body.text("role")}")
                if (task == "__reset__") {
                    auxiliary.keys.forEach { auxiliary[it] = "gpt-x" }
                    return AutomationStub.Reply(buildJsonObject { put("ok", true) })
                }
                if (task !in auxiliary) return error(400, "Unknown auxiliary task: $task")
                val model = body.text("model") ?: return error(400, "model is required")
                val provider = providerOf(model) ?: return error(400, "Unknown model: $model")
                auxiliary[task] = model
                AutomationStub.Reply(buildJsonObject { put("ok", true); put("provider", provider.slug); put("model", model) })
            }
            path == "api/model/moa" && method == "GET" -> AutomationStub.Reply(moa)
            path == "api/model/moa" && method == "PUT" -> {
                val presets = body["presets"] as? JsonObject ?: return error(400, "presets are required")
                if (presets.isEmpty()) return error(400, "At least one preset is required")
                presets.forEach { (name, preset) ->
                    if (name.isBlank()) return error(400, "A preset needs a name")
                    val models = listOfNotNull((preset.jsonObject["aggregator"] as? JsonPrimitive)?.content) +
                        ((preset.jsonObject["reference_models"] as? kotlinx.serialization.json.JsonArray)?.map { (it as JsonPrimitive).content } ?: emptyList())
                    models.firstOrNull { providerOf(it) == null }?.let { return error(400, "Unknown model in preset $name: ${it.ifBlank { "(none)" }}") }
                }
                val default = body.text("default_preset")?.takeIf { it in presets } ?: presets.keys.first()
                moa = buildJsonObject { put("default_preset", default); put("presets", presets) }
                AutomationStub.Reply(moa)
            }
            path.startsWith("api/profiles/") && path.endsWith("/model") && method == "PUT" -> {
                val model = body.text("model") ?: return error(400, "model is required")
                if (providerOf(model) == null) return error(400, "Unknown model: $model")
                profileModels[path.removePrefix("api/profiles/").removeSuffix("/model")] = model
                AutomationStub.Reply(buildJsonObject {})
            }
            path == "api/providers/oauth" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("providers", buildJsonArray {
                    oauthProviders.forEach { p -> add(buildJsonObject { put("id", p.id); put("name", p.name); put("connected", p.connected) }) }
                })
            })
            path.startsWith("api/providers/oauth/sessions/") && method == "DELETE" ->
                if (oauthSessions.remove(path.substringAfterLast('/')) != null) AutomationStub.Reply(buildJsonObject { put("ok", true) })
                else error(404, "Unknown sign-in session")
            path.startsWith("api/providers/oauth/") -> oauth(path.removePrefix("api/providers/oauth/").split('/'), method, body, request)
            path == "api/credentials/pool" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("providers", buildJsonArray {
                    credentials.groupBy { it.provider }.forEach { (provider, entries) ->
                        add(buildJsonObject {
                            put("provider", provider)
                            put("entries", buildJsonArray {
                                entries.forEachIndexed { i, c -> add(buildJsonObject { put("index", i); put("label", c.label ?: "…" + c.key.takeLast(4)) }) }
                            })
                        })
                    }
                })
            })
            path == "api/credentials/pool" && method == "POST" -> {
                val provider = body.text("provider") ?: return error(400, "provider is required")
                val key = body.text("api_key") ?: return error(400, "api_key is required")
                credentials += Credential(provider, key, body.text("label"))
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            path.startsWith("api/credentials/pool/") && method == "DELETE" -> {
                val (provider, index) = path.removePrefix("api/credentials/pool/").split('/').let { it[0] to it.getOrNull(1)?.toIntOrNull() }
                val entry = credentials.filter { it.provider == provider }.getOrNull(index ?: -1) ?: return error(404, "No credential $index for $provider")
                credentials.remove(entry)
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            path.startsWith("api/local-models/") && !localModels -> error(404, "Not Found")
            path == "api/local-models/status" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("models", buildJsonArray {
                    add(buildJsonObject { put("id", "llama3-8b"); put("name", "Llama 3 8B"); put("size", 4700000000L) })
                })
                put("paused", jobs.any { it.state == "paused" } && jobs.none { it.state == "downloading" })
            })
            path == "api/local-models/hardware" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("ram_gb", 16.0)
                put("gpu", "none")
            })
            path == "api/local-models/jobs" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("jobs", buildJsonArray {
                    jobs.forEach { j ->
                        add(buildJsonObject { put("job_id", j.id); put("model", j.model); put("state", j.state); put("progress", j.progress) })
                    }
                })
            })
            (path == "api/local-models/download/pause" || path == "api/local-models/download/resume") && method == "POST" -> {
                val job = jobs.firstOrNull { it.id == body.text("job_id") }
                    ?: return AutomationStub.Reply(buildJsonObject { put("ok", false); put("error", "unknown job") })
                if (job.state == "applying") return AutomationStub.Reply(buildJsonObject { put("ok", false); put("error", "job is being applied") })
                job.state = if (path.endsWith("pause")) "paused" else "downloading"
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            else -> null
        }
    }

    /** A provider's sign-in: start, submit the pasted code, poll, and disconnect (DELETE). */
    private fun oauth(segments: List<String>, method: String, body: JsonObject, request: RecordedRequest): AutomationStub.Reply {
        val provider = oauthProviders.firstOrNull { it.id == segments[0] } ?: return error(404, "Unknown provider: ${segments[0]}")
        return when {
            segments.size == 1 && method == "DELETE" -> {
                if (!provider.connected) return error(400, "${provider.name} is not connected")
                provider.connected = false
                AutomationStub.Reply(buildJsonObject {})
            }
            segments.getOrNull(1) == "start" && method == "POST" -> {
                val id = "s${nextSession++}"
                val session = OAuthSession(provider, "%04d-%04d".format(nextSession * 37 % 10000, nextSession * 7919 % 10000))
                oauthSessions[id] = session
                AutomationStub.Reply(buildJsonObject {
                    put("session_id", id)
                    put("auth_url", "http://${request.url.host}:${request.url.port}/oauth/${provider.id}/authorize?session=$id")
                    put("user_code", session.code)
                })
            }
            segments.getOrNull(1) == "submit" && method == "POST" -> {
                val session = oauthSessions[body.text("session_id")]?.takeIf { it.provider == provider } ?: return error(404, "Unknown sign-in session")
                val code = body.text("code") ?: return error(400, "code is required")
                if (code.trim() != session.code) return AutomationStub.Reply(buildJsonObject { put("ok", false); put("error", "Invalid authorization code") })
                session.status = "success"
                provider.connected = true
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            segments.getOrNull(1) == "poll" && method == "GET" -> {
                val session = oauthSessions[segments.getOrNull(2)]?.takeIf { it.provider == provider } ?: return error(404, "Unknown sign-in session")
                if (session.status != "pending") oauthSessions.remove(segments[2])
                AutomationStub.Reply(buildJsonObject { put("status", session.status) })
            }
            else -> error(405, "Method Not Allowed")
        }
    }

    private fun providerOf(model: String) = providers.firstOrNull { model in it.models }

    /** Whether provider [slug] serves [model]. */
    fun serves(slug: String, model: String) = providers.any { it.slug == slug && model in it.models }

    /** Profile [profile]'s model. */
    fun modelOf(profile: String) = profileModels[profile] ?: "gpt-x"
}
