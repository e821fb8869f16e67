// Stand-in for the Hermes agent server's automation endpoints (cron jobs and webhooks) and its
// messaging pairing requests, in memory; AgentServerStub hands their requests on to it.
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
import kotlinx.serialization.json.putJsonArray
import mockwebserver3.RecordedRequest

/**
 * Cron jobs (list, create, update, delete, pause, resume, trigger, made from one of two blueprints), webhook subscriptions (list,
 * create, switch, delete) and pairing requests (list, approve by code, revoke, clear pending).
 */
/** The stand-ins' error reply: its status code and the detail that the server gives. */
internal fun error(code: Int, detail: String) = AutomationStub.Reply(buildJsonObject { put("detail", detail) }, code)

/** A request body's field as text, none when it is missing or blank. */
internal fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

internal class AutomationStub(private val baseUrl: () -> String) {
    private class Job(val id: String, var name: String?, var schedule: String, var prompt: String) {
        var state = "scheduled"
        var lastRunStatus: String? = null
    }

    /** A job's blueprint: the job made from it takes its name, schedule and prompt. */
    private class Blueprint(val key: String, val name: String, val description: String, val schedule: String, val prompt: String)

    private val blueprints = listOf(
        Blueprint("daily-digest", "Daily digest", "A summary of yesterday's sessions, each morning", "0 7 * * *", "Summarize yesterday's sessions"),
        Blueprint("weekly-review", "Weekly review", "The open tasks, each Monday morning", "0 9 * * 1", "List the open tasks"),
    )

    /** Whether the blueprint list answers 500 (as with STUB_CRON_BLUEPRINTS_DOWN set). */
    private val blueprintsDown = System.getenv("STUB_CRON_BLUEPRINTS_DOWN") != null

    private class Hook(val name: String, var enabled: Boolean, val prompt: String?)

    private data class Pairing(val platform: String, val userId: String, val userName: String?, val code: String?)

    private val jobs = LinkedHashMap<String, Job>()
    private val hooks = LinkedHashMap<String, Hook>()
    private var nextJobId = 1
    private val pending = mutableListOf(Pairing("telegram", "42", "ann", "ABC123"))
    private val approved = mutableListOf<Pairing>()

    init {
        addJob("Morning briefing", "0 8 * * *", "Summarize my unread mail")
        hooks["deploy"] = Hook("deploy", true, "Report the deployment")
    }

    private fun addJob(name: String?, schedule: String, prompt: String) =
        Job("job${nextJobId++}", name, schedule, prompt).also { jobs[it.id] = it }

    /** The response for [path] (segments joined by "/"), or null when it isn't an automation path. */
    fun handle(request: RecordedRequest, segments: List<String>, path: String): Reply? {
        val method = request.method
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        return when {
            path == "api/cron/jobs" && method == "GET" -> Reply(buildJsonArray { jobs.values.forEach { add(job(it)) } })
            path == "api/cron/jobs" && method == "POST" -> {
                val schedule = body.text("schedule") ?: return error(400, "schedule is required")
                Reply(job(addJob(body.text("name"), schedule, body.text("prompt") ?: "")))
            }
            path == "api/cron/blueprints" && method == "GET" -> if (blueprintsDown) error(500, "Blueprints unavailable") else Reply(buildJsonObject {
                putJsonArray("blueprints") {
                    blueprints.forEach { add(buildJsonObject { put("key", it.key); put("name", it.name); put("description", it.description) }) }
                }
            })
            path == "api/cron/blueprints/instantiate" && method == "POST" -> {
                val blueprint = blueprints.firstOrNull { it.key == body.text("key") } ?: return error(404, "Unknown blueprint")
                Reply(job(addJob(blueprint.name, blueprint.schedule, blueprint.prompt)))
            }
            path == "api/cron/delivery-targets" && method == "GET" -> Reply(buildJsonObject { putJsonArray("targets") {} })
            segments.size >= 4 && path.startsWith("api/cron/jobs/") -> {
                val job = jobs[segments[3]] ?: return error(404, "Job not found")
                when {
                    segments.size == 4 && method == "GET" -> Reply(job(job))
                    segments.size == 4 && method == "PUT" -> {
                        body.text("name")?.let { job.name = it }
                        body.text("schedule")?.let { job.schedule = it }
                        body.text("prompt")?.let { job.prompt = it }
                        Reply(job(job))
                    }
                    segments.size == 4 && method == "DELETE" -> {
                        jobs.remove(job.id)
                        Reply(buildJsonObject { put("ok", true) })
                    }
                    segments.size == 5 && method == "POST" && segments[4] == "pause" -> {
                        job.state = "paused"
                        Reply(buildJsonObject { put("ok", true) })
                    }
                    segments.size == 5 && method == "POST" && segments[4] == "resume" -> {
                        job.state = "scheduled"
                        Reply(buildJsonObject { put("ok", true) })
                    }
                    segments.size == 5 && method == "POST" && segments[4] == "trigger" -> {
                        job.lastRunStatus = "ok"
                        Reply(buildJsonObject { put("ok", true) })
                    }
                    else -> null
                }
            }
            path == "api/webhooks" && method == "GET" -> Reply(buildJsonObject {
                put("enabled", true)
                put("base_url", baseUrl() + "hooks")
                put("subscriptions", buildJsonArray { hooks.values.forEach { add(hook(it)) } })
            })
            path == "api/webhooks" && method == "POST" -> {
                val name = body.text("name") ?: return error(400, "name is required")
                if (name in hooks) return error(409, "Webhook $name exists")
                Reply(hook(Hook(name, true, body.text("prompt")).also { hooks[name] = it }))
            }
            segments.size == 4 && path.startsWith("api/webhooks/") && segments[3] == "enabled" && method == "PUT" -> {
                val hook = hooks[segments[2]] ?: return error(404, "Webhook not found")
                hook.enabled = (body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: return error(400, "enabled is required")
                Reply(null)
            }
            segments.size == 3 && path.startsWith("api/webhooks/") && method == "DELETE" ->
                if (hooks.remove(segments[2]) != null) Reply(buildJsonObject { put("ok", true) }) else error(404, "Webhook not found")
            path == "api/pairing" && method == "GET" -> Reply(buildJsonObject {
                put("pending", buildJsonArray { pending.forEach { add(pairing(it)) } })
                put("approved", buildJsonArray { approved.forEach { add(pairing(it)) } })
            })
            path == "api/pairing/approve" && method == "POST" -> {
                val item = pending.firstOrNull { it.platform == body.text("platform") && it.code == body.text("code") }
                    ?: return error(404, "Unknown code")
                pending.remove(item)
                approved += item.copy(code = null)
                Reply(JsonObject(emptyMap()))
            }
            path == "api/pairing/revoke" && method == "POST" -> {
                approved.removeAll { it.platform == body.text("platform") && it.userId == body.text("user_id") }
                Reply(JsonObject(emptyMap()))
            }
            path == "api/pairing/clear-pending" && method == "POST" -> {
                pending.clear()
                Reply(JsonObject(emptyMap()))
            }
            else -> null
        }
    }

    private fun pairing(item: Pairing) = buildJsonObject {
        put("platform", item.platform)
        put("user_id", item.userId)
        put("user_name", item.userName)
        put("code", item.code)
    }

    /** A reply's JSON body (none when null) and status code. */
    class Reply(val body: JsonElement?, val code: Int = 200)

    private fun job(job: Job) = buildJsonObject {
        put("id", job.id)
        put("name", job.name)
        put("schedule", job.schedule)
        put("prompt", job.prompt)
        put("state", job.state)
        put("last_run_status", job.lastRunStatus)
        putJsonArray("context_from") {}
    }

    private fun hook(hook: Hook) = buildJsonObject {
        put("name", hook.name)
        put("enabled", hook.enabled)
        put("url", baseUrl() + "hooks/" + hook.name)
        put("prompt", hook.prompt)
    }
}
