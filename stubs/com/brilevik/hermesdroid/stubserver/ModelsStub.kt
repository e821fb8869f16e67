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

/** Models: each profile's model (info, set), the providers' models, OAuth providers, local models and their download jobs. */
internal class ModelsStub {
    private class Provider(val slug: String, val name: String, val models: List<String>)

    private class Job(val id: String, val model: String, var state: String, val progress: Double)

    private val providers = listOf(Provider("openai", "OpenAI", listOf("gpt-x", "gpt-y")), Provider("local", "Local", listOf("llama3-8b")))
    private val profileModels = HashMap<String, String>()
    private val jobs = mutableListOf(Job("j1", "qwen2-7b", "downloading", 0.4))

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
                    put("effective_context_length", 128000)
                })
            }
            path == "api/model/options" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("providers", buildJsonArray {
                    providers.forEach { p ->
                        add(buildJsonObject {
                            put("slug", p.slug)
                            put("name", p.name)
                            put("models", buildJsonArray { p.models.forEach { add(JsonPrimitive(it)) } })
                        })
                    }
                })
            })
            path.startsWith("api/profiles/") && path.endsWith("/model") && method == "PUT" -> {
                val model = body.text("model") ?: return error(400, "model is required")
                if (providerOf(model) == null) return error(400, "Unknown model: $model")
                profileModels[path.removePrefix("api/profiles/").removeSuffix("/model")] = model
                AutomationStub.Reply(buildJsonObject {})
            }
            path == "api/providers/oauth" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("providers", buildJsonArray {
                    add(buildJsonObject { put("id", "anthropic"); put("name", "Anthropic"); put("connected", false) })
                    add(buildJsonObject { put("id", "openai"); put("name", "OpenAI"); put("connected", true) })
                })
            })
            path.startsWith("api/local-models/") && !localModels -> error(404, "Not Found")
            path == "api/local-models/status" && method == "GET" -> AutomationStub.Reply(buildJsonObject {
                put("models", buildJsonArray {
                    add(buildJsonObject { put("id", "llama3-8b"); put("name", "Llama 3 8B"); put("size", 4700000000L) })
                })
                put("paused", jobs.none { it.state == "downloading" } && jobs.isNotEmpty())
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
                job.state = if (path.endsWith("pause")) "paused" else "downloading"
                AutomationStub.Reply(buildJsonObject { put("ok", true) })
            }
            else -> null
        }
    }

    private fun providerOf(model: String) = providers.firstOrNull { model in it.models }
}
