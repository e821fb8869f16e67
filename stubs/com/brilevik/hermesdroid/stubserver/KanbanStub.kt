// Stand-in for the Hermes agent server's kanban plugin (api/plugins/kanban/…), in memory;
// AgentServerStub hands its requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import mockwebserver3.MockResponseBody
import mockwebserver3.RecordedRequest
import okio.BufferedSink

/**
 * One board ("main") whose tasks sit in the columns triage, ready, running, blocked and done, and
 * one archived task, listed only with include_archived: list by column, create, move (into done only with a summary), detail with comments and events,
 * comment, attach a file (multipart; one without a name is refused), delete, the board's export, and the board's
 * events after an id (each change is one), as a stream held open that sends each new event. The
 * orchestration settings (GET and PUT at api/plugins/kanban/orchestration) turn the dispatcher on:
 * it claims each task in ready for its assignee (or the default one) and completes it two seconds
 * later. The profiles to assign to are the server's; the projects are its projects. [lock] is what
 * the server holds while it answers a request, which the dispatcher takes too.
 */
internal class KanbanStub(private val lock: Any, private val profiles: () -> List<String>, private val projects: () -> List<String>) : AutoCloseable {
    private class Task(val id: String, var title: String, val body: String?, var status: String, var assignee: String?) {
        var summary: String? = null
        var model: String? = null
        var provider: String? = null
        var reasoningEffort: String? = null
        val comments = mutableListOf<String>()
        val events = mutableListOf<JsonObject>()
        val attachments = mutableListOf<Pair<String, Int>>()
    }

    private val columns = listOf("triage", "ready", "running", "blocked", "done")
    private val tasks = LinkedHashMap<String, Task>()
    private var nextTaskId = 1
    /** The board's events, in order: each with its id, task, kind, what it carries and when (epoch ms). */
    private val events = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
    /** Whether the event streams end once they have sent what there is, as a dropped connection does. */
    @Volatile
    var dropStreams = false
    /** The orchestration settings: the dispatcher on, and who takes an unassigned task. */
    private var dispatching = false
    private var defaultAssignee: String? = null
    /** When each running task was claimed, by the dispatcher's clock. */
    private val claimed = HashMap<String, Long>()
    private val dispatcher = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "kanban-stub-dispatcher").apply { isDaemon = true } }

    init {
        add("Write release notes", null, "triage", null)
        add("Fix login timeout", "Sessions end after a minute", "ready", "default")
        add("Archive old logs", null, "done", "work").summary = "Moved to cold storage"
        add("Old roadmap", null, "archived", null)
        dispatcher.scheduleWithFixedDelay({ synchronized(lock) { dispatch() } }, 1, 1, java.util.concurrent.TimeUnit.SECONDS)
    }

    override fun close() {
        dispatcher.shutdownNow()
    }

    private fun resolvedDefaultAssignee() = defaultAssignee ?: profiles().firstOrNull()

    /** While dispatching: a task claimed two seconds ago is completed, and each task in ready is claimed. */
    private fun dispatch() {
        if (!dispatching) return
        val now = System.nanoTime()
        tasks.values.filter { it.status == "running" && claimed[it.id]?.let { at -> now - at >= 2_000_000_000L } == true }.forEach {
            claimed.remove(it.id)
            it.status = "done"
            it.summary = "Done by ${it.assignee}"
            moved(it)
        }
        tasks.values.filter { it.status == "ready" }.forEach {
            it.assignee = it.assignee ?: resolvedDefaultAssignee()
            it.status = "running"
            claimed[it.id] = now
            event(it, "claimed", buildJsonObject { put("assignee", it.assignee) })
        }
    }

    private fun orchestration() = buildJsonObject {
        put("enabled", dispatching)
        put("default_assignee", defaultAssignee)
        put("resolved_default_assignee", resolvedDefaultAssignee())
    }

    /**
     * The board's events after [since], each as a server-sent event; the stream stays open for new
     * ones (a comment line each second finds one the app closed). Its connection closes when it ends.
     */
    private fun stream(since: Long) = object : MockResponseBody {
        override val contentLength = -1L

        override fun writeTo(sink: BufferedSink) {
            var sent = since.toInt().coerceIn(0, events.size)
            var idle = 0
            while (true) {
                val next = events.drop(sent)
                next.forEach { sink.writeUtf8("id: ${it["id"]}\ndata: $it\n\n") }
                sent += next.size
                if (dropStreams) return sink.flush()
                if (next.isNotEmpty() || ++idle % 10 == 0) sink.writeUtf8(if (next.isEmpty()) ":\n\n" else "").flush()
                Thread.sleep(100)
            }
        }
    }

    private fun add(title: String, body: String?, status: String, assignee: String?) =
        Task("t_%04d".format(nextTaskId++), title, body, status, assignee).also {
            tasks[it.id] = it
            event(it, "created")
        }

    private fun event(task: Task, kind: String, payload: JsonObject = JsonObject(emptyMap())) {
        val event = buildJsonObject {
            put("id", events.size + 1L)
            put("task_id", task.id)
            put("kind", kind)
            put("payload", payload)
            put("created_at", System.currentTimeMillis())
        }
        task.events += event
        events += event
    }

    /** A task's move as its event tells it: into done it is completed (with its summary), into blocked blocked. */
    private fun moved(t: Task) = when (t.status) {
        "done" -> event(t, "completed", buildJsonObject { put("summary", t.summary) })
        "blocked" -> event(t, "blocked")
        else -> event(t, "moved", buildJsonObject { put("status", t.status) })
    }

    /** How many moves were asked for. */
    @Volatile
    var moves = 0
        private set

    class Reply(val code: Int, val body: JsonElement?, val eventStream: MockResponseBody? = null)

    private fun error(code: Int, detail: String) = Reply(code, buildJsonObject { put("detail", detail) })

    private fun JsonObject.text(name: String) = (this[name] as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }

    private fun names(list: List<String>) = Reply(200, buildJsonObject { put("names", JsonArray(list.map(::JsonPrimitive))) })

    private fun task(t: Task) = buildJsonObject {
        put("id", t.id)
        put("title", t.title)
        put("status", t.status)
        put("assignee", t.assignee)
    }

    /** The reply to a kanban request, or null for another path. */
    fun handle(request: RecordedRequest, segments: List<String>, path: String): Reply? {
        if (!path.startsWith("api/plugins/kanban/")) return null
        val method = request.method
        val multipart = request.headers["Content-Type"].orEmpty().startsWith("multipart/")
        val body = request.body?.utf8()?.takeIf { it.isNotBlank() && !multipart }
            ?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() ?: return error(400, "A JSON body is required") }
            ?: JsonObject(emptyMap())
        val rest = segments.drop(3)
        return when {
            method == "GET" && rest == listOf("boards") -> Reply(200, buildJsonObject {
                put("boards", buildJsonArray { add(buildJsonObject { put("id", "main"); put("name", "Main") }) })
            })
            method == "GET" && rest == listOf("assignees") -> names(tasks.values.mapNotNull { it.assignee }.distinct())
            method == "GET" && rest == listOf("labels") -> names(emptyList())
            method == "GET" && rest == listOf("columns") -> names(columns)
            method == "GET" && rest == listOf("stats") -> Reply(200, buildJsonObject {
                columns.forEach { c -> put(c, tasks.values.count { it.status == c }) }
            })
            method == "GET" && rest == listOf("events") -> {
                if (request.url.queryParameter("board") != "main") return error(404, "Unknown board")
                Reply(200, null, stream(request.url.queryParameter("since")?.toLongOrNull() ?: events.size.toLong()))
            }
            method == "GET" && rest == listOf("orchestration") -> Reply(200, orchestration())
            method == "PUT" && rest == listOf("orchestration") -> {
                val settings = body["settings"] as? JsonObject ?: return error(400, "settings is required")
                settings.keys.firstOrNull { it != "enabled" && it != "default_assignee" }?.let { return error(400, "Unknown setting: $it") }
                val assignee = settings["default_assignee"]?.let { (it as? JsonPrimitive)?.contentOrNull?.trim() }
                if (!assignee.isNullOrEmpty() && assignee !in profiles()) return error(400, "Unknown profile: $assignee")
                settings["enabled"]?.let { dispatching = (it as? JsonPrimitive)?.booleanOrNull ?: return error(400, "enabled is true or false") }
                if ("default_assignee" in settings) defaultAssignee = assignee?.takeIf { it.isNotEmpty() }
                Reply(200, buildJsonObject { put("success", true) })
            }
            method == "GET" && rest == listOf("profiles") -> Reply(200, buildJsonObject {
                put("profiles", buildJsonArray { profiles().forEach { add(buildJsonObject { put("name", it) }) } })
            })
            method == "GET" && rest == listOf("projects") -> Reply(200, buildJsonObject { put("projects", JsonArray(projects().map(::JsonPrimitive))) })
            method == "GET" && rest.size == 3 && rest[0] == "boards" && rest[2] == "export" -> {
                if (rest[1] != "main") return error(404, "Unknown board")
                Reply(200, buildJsonObject {
                    put("board", "main")
                    put("columns", buildJsonArray {
                        columns.forEach { c ->
                            add(buildJsonObject {
                                put("name", c)
                                put("tasks", buildJsonArray { tasks.values.filter { it.status == c }.forEach { add(task(it)) } })
                            })
                        }
                    })
                })
            }
            rest.size >= 3 && rest[0] == "boards" && rest[2] == "tasks" -> {
                if (rest[1] != "main") return error(404, "Unknown board")
                boardTasks(request, method, rest.drop(3), body)
            }
            else -> error(404, "Not Found")
        }
    }

    private fun boardTasks(request: RecordedRequest, method: String, rest: List<String>, body: JsonObject): Reply = when {
        rest.isEmpty() && method == "GET" -> {
            val hideDone = request.url.queryParameter("hide_done") == "true"
            // The archived tasks are listed, in a column of their own, only when asked for.
            val archived = if (request.url.queryParameter("include_archived") == "true") listOf("archived") else emptyList()
            Reply(200, buildJsonObject {
                put("columns", buildJsonArray {
                    (columns.filter { !(hideDone && it == "done") } + archived).forEach { c ->
                        add(buildJsonObject {
                            put("name", c)
                            put("tasks", buildJsonArray { tasks.values.filter { it.status == c }.forEach { add(task(it)) } })
                        })
                    }
                })
                put("latest_event_id", events.size)
            })
        }
        rest.isEmpty() && method == "POST" -> {
            val title = body.text("title") ?: return error(400, "title is required")
            val status = body.text("status") ?: columns.first()
            if (status !in columns) return error(400, "Unknown column: $status")
            val created = add(title, body.text("body"), status, body.text("assignee"))
            Reply(200, buildJsonObject { put("success", true); put("name", created.id) })
        }
        rest == listOf("move") && method == "POST" -> {
            moves++
            val ids = (body["task_ids"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
            val status = body.text("status")?.lowercase() ?: return error(400, "status is required")
            val summary = body.text("summary")
            when {
                ids.isEmpty() -> error(400, "task_ids is required")
                status !in columns -> error(400, "Unknown column: $status")
                status == "done" && summary == null -> error(400, "A completion summary is required")
                ids.any { it !in tasks } -> error(404, "Unknown task")
                else -> {
                    ids.forEach { id ->
                        val t = tasks.getValue(id)
                        t.status = status
                        if (summary != null) t.summary = summary
                        moved(t)
                    }
                    Reply(200, buildJsonObject { put("success", true) })
                }
            }
        }
        else -> {
            val t = tasks[rest[0]] ?: return error(404, "Task not found")
            when {
                rest.size == 1 && method == "GET" -> Reply(200, buildJsonObject {
                    put("task", buildJsonObject {
                        put("id", t.id)
                        put("title", t.title)
                        put("status", t.status)
                        put("assignee", t.assignee)
                        put("body", t.body)
                        put("summary", t.summary)
                        put("model", t.model)
                        put("provider", t.provider)
                        put("reasoning_effort", t.reasoningEffort)
                    })
                    put("comments", JsonArray(t.comments.map { buildJsonObject { put("author", "you"); put("body", it) } }))
                    put("events", JsonArray(t.events))
                    put("runs", JsonArray(emptyList()))
                    put("attachments", JsonArray(t.attachments.map { (name, size) -> buildJsonObject { put("filename", name) } }))
                })
                rest == listOf(t.id, "estimate") && method == "GET" -> Reply(200, buildJsonObject {
                    // Ten minutes, and five more for each word of its title, body and comments.
                    val words = (listOf(t.title, t.body.orEmpty()) + t.comments).sumOf { text -> text.split(Regex("\\s+")).count { it.isNotEmpty() } }
                    put("estimate", buildJsonObject { put("minutes", 10 + 5 * words) })
                })
                rest.size == 1 && method == "PATCH" -> {
                    val model = body.text("model")
                    if (model == null && body.text("provider") != null) return error(400, "A provider needs a model")
                    if (model != null || body["clear_model"] == JsonPrimitive(true)) {
                        t.model = model
                        t.provider = body.text("provider")
                    }
                    if (body.text("reasoning_effort") != null || body["clear_reasoning_effort"] == JsonPrimitive(true)) {
                        t.reasoningEffort = body.text("reasoning_effort")
                    }
                    event(t, "updated", buildJsonObject { put("model", t.model) })
                    Reply(200, buildJsonObject { put("success", true) })
                }
                rest.size == 1 && method == "DELETE" -> {
                    tasks.remove(t.id)
                    event(t, "deleted")
                    Reply(200, buildJsonObject { put("success", true) })
                }
                rest == listOf(t.id, "comments") && method == "POST" -> {
                    val comment = body.text("body") ?: return error(400, "body is required")
                    t.comments += comment
                    event(t, "commented", buildJsonObject { put("body", comment) })
                    Reply(200, buildJsonObject { put("success", true) })
                }
                rest == listOf(t.id, "attachments") && method == "POST" -> {
                    val (name, size) = filePart(request) ?: return error(400, "A file with a name is required")
                    t.attachments += name to size
                    event(t, "attached", buildJsonObject { put("filename", name) })
                    Reply(200, buildJsonObject { put("success", true) })
                }
                else -> error(405, "Method not allowed")
            }
        }
    }

    /** The multipart form's file part: its name and size, or null when it has no name. */
    private fun filePart(request: RecordedRequest): Pair<String, Int>? {
        val boundary = request.headers["Content-Type"]?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return null
        val part = String(request.body?.toByteArray() ?: ByteArray(0), Charsets.ISO_8859_1).split("--$boundary")
            .firstOrNull { Regex("name=\"file\"").containsMatchIn(it.substringBefore("\r\n\r\n")) } ?: return null
        val name = Regex("filename=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
        if (name.isNullOrBlank()) return null
        return name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").length
    }
}
