// Stand-in for the Hermes agent server: REST under api/ and JSON-RPC over api/ws, in memory, on 127.0.0.1.
package com.brilevik.hermesdroid.stubserver

import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * Serves on 127.0.0.1 at [requestedPort] (0 picks a free one; see [port]) once [start]ed, until
 * [close]d. It holds sessions and their messages; a prompt sent over the socket is stored, and
 * the assistant's turn (the stand-in's agent answers by echoing the prompt) is streamed back as
 * notifications to every open socket. A prompt that mentions approval makes the agent ask for it
 * first (approval.request), and wait for approval.respond with that request's id; one that asks it
 * to clarify, a question (clarify.request), which an empty answer dismisses. One that asks
 * for a table is answered with one (a markdown pipe table of the prompt's words). One that mentions
 * sudo, a secret, the vault, "vault code" or "save login" makes the agent ask for that value
 * (secret.request, sudo.request, vault.unlock/code/save_login.request), wait for its answer and
 * check it (the sudo password is "letmein", the vault's "open sesame", a code 6 digits). One that
 * mentions a tool makes the agent run one first (it edits docs/index.html: a tool message with the
 * file and its diff, tool.complete); one that asks it to think or reason sends its reasoning with the
 * reply.
 */
class AgentServerStub(private val requestedPort: Int = 0) : Closeable {
    private class Message(val role: String, val content: String, val timestamp: Long, val reasoning: String? = null, val toolName: String? = null)

    private class Session(val id: String, var title: String, val createdAt: Long) {
        val messages = mutableListOf<Message>()
        var pinned = false
        var archived = false
        /** The session this one was branched from. */
        var parentId: String? = null
        var seq = 0
        @Volatile var running = false
        @Volatile var interrupted = false
        /** Guidance for the running turn (/steer). */
        @Volatile var steering: String? = null
        /** Files attached (image.attach_bytes) for the next prompt: name and size in bytes. */
        val attachments = mutableListOf<Pair<String, Int>>()
        /** The model the session runs (/model), its agent's folder (session.set_cwd) and its subagents' tasks by task id: goal and status. */
        var model: String? = null
        var cwd: String? = null
        val subagents = LinkedHashMap<String, Pair<String, String>>()
        /** The background processes that its turns started, by id; each runs until it is killed. */
        val processes = mutableListOf<String>()
    }

    private val server = MockWebServer()
    /** The https listener (startSecure), which requires a client certificate. */
    private val secureServer = MockWebServer()

    /**
     * The stand-in's certificate authority: it issued the https listener's certificate (for
     * 127.0.0.1), and the listener accepts the client certificates it issued.
     */
    val certificateAuthority: HeldCertificate by lazy {
        HeldCertificate.Builder().certificateAuthority(0).commonName("Hermes stand-in CA").build()
    }
    private val sessions = LinkedHashMap<String, Session>()
    private val sockets = CopyOnWriteArraySet<WebSocket>()
    /** The open sandbox display sockets (RfbDisplayStub's). */
    private val displays = CopyOnWriteArraySet<WebSocket>()
    private val turns = Executors.newSingleThreadExecutor { r -> Thread(r, "agent-stub-turns").apply { isDaemon = true } }
    private var nextSessionId = 1
    private val automation = AutomationStub { baseUrl }
    private val config = ConfigStub()
    private val profiles = ProfilesStub()
    private val groups = GroupsStub({ name ->
        profiles.list().jsonObject["profiles"]!!.jsonArray.any { (it.jsonObject["name"] as? JsonPrimitive)?.contentOrNull == name }
    }) { room -> config.roundsOf(room) }
    private val system = SystemStub()
    private val sandboxes = SandboxStub { name ->
        profiles.list().jsonObject["profiles"]!!.jsonArray.any { (it.jsonObject["name"] as? JsonPrimitive)?.contentOrNull == name }
    }
    private val projects = ProjectsStub()
    private val env = EnvStub()
    private val toolsets = ToolsetsStub(env)
    private val mcp = McpStub()
    private val connectors = ConnectorsStub { message -> sockets.forEach { it.send(message) } }
    private val files = FilesStub()
    private val kanban = KanbanStub(this, {
        profiles.list().jsonObject["profiles"]!!.jsonArray.mapNotNull { (it.jsonObject["name"] as? JsonPrimitive)?.contentOrNull }
    }, { projects.call("projects.list", JsonObject(emptyMap())) { error(it) }!!.jsonObject["projects"]!!.jsonArray.map { (it.jsonObject["name"] as JsonPrimitive).content } })
    internal val models = ModelsStub()
    private val skills = SkillsStub()
    internal val messaging = MessagingStub { system.gatewayRunning }
    val memory = MemoryStub()
    /** The approvals that the agent waits for, by request id: their session and the answer. */
    private val approvals = HashMap<String, Pair<Session, CompletableFuture<String>>>()
    private var nextApprovalId = 1
    /** The questions the agent waits to have answered, by request id: their session and the answer. */
    private val clarifications = HashMap<String, Pair<Session, CompletableFuture<String>>>()
    /** The values the agent waits for (secret, sudo and vault requests), by request id: their session, request and answer. */
    private val valueRequests = HashMap<String, Triple<Session, String, CompletableFuture<String>>>()
    /** The agent's requests still waiting for their answer, by request id: their session, method and params. */
    private val openRequests = LinkedHashMap<String, Triple<Session, String, JsonObject>>()
    /** The machine's sudo password and the vault's, which the agent checks the answers against. */
    private val sudoPassword = "letmein"
    private val vaultPassword = "open sesame"
    /** The secrets vault that the Vault page imports from: its unlock key is the vault's password. */
    private val vault = VaultStub(vaultPassword)
    /** The turn that the request being answered on this thread started. */
    private val startedTurn = ThreadLocal<Runnable>()
    /** The background processes started so far, for the next one's id. */
    private var processCount = 0

    init {
        val now = System.currentTimeMillis()
        val welcome = newSession("Welcome", now)
        welcome.messages += Message("user", "Hello", now)
        welcome.messages += Message("assistant", "Hello! Send me a message and I will answer it.", now)
        // Earlier conversations, enough for a second page of the history (50 a page).
        for (n in 1..54) {
            val earlier = now - n * 3_600_000L
            newSession("Earlier chat $n", earlier).messages += Message("user", "Question $n", earlier)
        }
    }

    val port: Int get() = server.port

    /**
     * The token that the server requires, if one is set: then each request but api/status needs it
     * as "Authorization: Bearer …" (the socket as its token or a ticket from api/auth/ws-ticket),
     * else it gets 401.
     */
    @Volatile
    var token: String? = null

    /** The Authorization header of the latest REST request, if any. */
    @Volatile
    var lastAuthorization: String? = null
        private set

    /** The WebSocket tickets given out and not yet used. */
    private val tickets = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /** The token that the latest WebSocket connection gave, if any. */
    @Volatile
    var socketToken: String? = null
        private set

    /** How many session changes (PATCH api/sessions/{id}) were asked for. */
    @Volatile
    var patchCount = 0
        private set

    /** How many env key changes (PUT and DELETE api/env) were asked for. */
    val envChanges: Int get() = env.changes

    /** Whether the skills list answers 500 (as with STUB_SKILLS_DOWN set). */
    var skillsDown: Boolean
        get() = skills.down
        set(value) {
            skills.down = value
        }

    /** No MCP server installed, as with STUB_NO_MCP_SERVERS set. */
    fun clearMcpServers() = mcp.clear()

    /** How many kanban moves were asked for. */
    val kanbanMoves: Int get() = kanban.moves

    /** Whether the kanban event streams end once they have sent what there is, as a dropped connection does. */
    var kanbanStreamsDrop: Boolean
        get() = kanban.dropStreams
        set(drop) {
            kanban.dropStreams = drop
        }

    /** The address the app is given: http://127.0.0.1:PORT/ */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): AgentServerStub {
        serverLog.level = Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), requestedPort)
        return this
    }

    /**
     * Serves the same API on https at another free port of 127.0.0.1 as well, asking each client
     * for a certificate and refusing the connection without one (or, with [requireCertificate]
     * false, taking it without); returns its https://127.0.0.1:PORT/.
     */
    fun startSecure(requireCertificate: Boolean = true): String {
        val certificate = HeldCertificate.Builder().signedBy(certificateAuthority).addSubjectAlternativeName("127.0.0.1").build()
        val handshake = HandshakeCertificates.Builder().heldCertificate(certificate, certificateAuthority.certificate)
            .addTrustedCertificate(certificateAuthority.certificate).build()
        secureServer.useHttps(handshake.sslSocketFactory())
        if (requireCertificate) secureServer.requireClientAuth() else secureServer.requestClientAuth()
        secureServer.dispatcher = server.dispatcher
        secureServer.start(InetAddress.getByName("127.0.0.1"), 0)
        return "https://127.0.0.1:${secureServer.port}/"
    }

    override fun close() {
        if (secureServer.started) secureServer.close()
        sockets.forEach { it.close(1001, "server stopping") }
        displays.forEach { it.close(1001, "server stopping") }
        turns.shutdownNow()
        groups.close()
        kanban.close()
        server.close()
    }

    private fun newSession(title: String, now: Long): Session =
        Session("s${nextSessionId++}", title, now).also { sessions[it.id] = it }

    // ----- REST -----

    private fun handle(request: RecordedRequest): MockResponse {
        val segments = request.url.pathSegments
        val path = segments.joinToString("/")
        val required = token
        if (path == "api/ws") {
            val given = request.url.queryParameter("token")
            val ticket = request.url.queryParameter("ticket")
            if (required != null && given != required && (ticket == null || !tickets.remove(ticket))) {
                return json(buildJsonObject { put("detail", "Unauthorized") }, 401)
            }
            socketToken = given
            return MockResponse.Builder().webSocketUpgrade(SocketListener()).build()
        }
        // A sandbox's display socket needs the one-time ticket that its observe gave.
        if (path.endsWith("/sandbox/display/ws")) {
            if (!sandboxes.takeDisplayTicket(path, request.url.queryParameter("display_ticket"))) {
                return json(buildJsonObject { put("detail", "Unauthorized") }, 401)
            }
            return MockResponse.Builder().webSocketUpgrade(RfbDisplayStub(displays)).build()
        }
        // The vault is a service of its own, with its own token.
        vault.handle(request, segments)?.let { return json(it.body ?: JsonObject(emptyMap()), it.code) }
        if (path != "api/status") {
            lastAuthorization = request.headers["Authorization"]
            // An event stream may carry it as its token instead, as the socket does.
            val streamToken = request.url.queryParameter("token").takeIf { path == "api/plugins/kanban/events" }
            if (required != null && lastAuthorization != "Bearer $required" && streamToken != required) {
                return json(buildJsonObject { put("detail", "Unauthorized") }, 401)
            }
        }
        if (request.method == "POST" && path == "api/auth/ws-ticket") {
            val ticket = "t" + java.util.UUID.randomUUID()
            tickets += ticket
            return json(buildJsonObject { put("ticket", ticket) })
        }
        synchronized(this) {
            return when {
                request.method == "GET" && path == "api/status" -> json(status())
                path.startsWith("api/env") -> env.handle(request, path)?.let { json(it.body, it.code) } ?: notFound()
                path.startsWith("api/profiles/") && segments.getOrNull(3) == "sandbox" ->
                    sandboxes.handle(request, segments, path)!!.let { json(it.body ?: JsonObject(emptyMap()), it.code) }
                path.startsWith("api/plugins/kanban/") -> kanban.handle(request, segments, path)!!.let {
                    if (it.eventStream != null) MockResponse.Builder().setHeader("Content-Type", "text/event-stream").body(it.eventStream)
                        .onResponseEnd(mockwebserver3.SocketEffect.CloseSocket()).build()
                    else json(it.body!!, it.code)
                }
                request.method == "GET" && path == "api/sessions" -> sessionPage(request)
                request.method == "GET" && path == "api/sessions/search" -> searchSessions(request)
                request.method == "GET" && path == "api/sessions/stats" -> json(buildJsonObject {
                    put("total_sessions", sessions.size)
                    put("total_messages", sessions.values.sumOf { it.messages.size })
                })
                request.method == "GET" && path == "api/sessions/empty/count" -> json(buildJsonObject { put("count", emptySessions().size) })
                request.method == "DELETE" && path == "api/sessions/empty" ->
                    json(buildJsonObject { put("ok", true); put("deleted", emptySessions().onEach { sessions.remove(it.id) }.size) })
                request.method == "POST" && path == "api/sessions/bulk-delete" -> bulkDelete(request)
                request.method == "POST" && path == "api/sessions/prune" -> prune(request)
                segments.size == 3 && path.startsWith("api/sessions/") && request.method == "GET" ->
                    sessions[segments[2]]?.let { json(sessionDetail(it)) } ?: notFound()
                segments.size == 3 && path.startsWith("api/sessions/") && request.method == "PATCH" -> patchSession(segments[2], request)
                request.method == "POST" && path == "api/audio/transcribe" -> transcribe(request)
                segments.size == 4 && path.startsWith("api/sessions/") && segments[3] == "messages" && request.method == "GET" ->
                    sessions[segments[2]]?.let { json(buildJsonObject { put("messages", messages(it)) }) } ?: notFound()
                segments.size == 4 && path.startsWith("api/sessions/") && segments[3] == "timeline" && request.method == "GET" ->
                    sessions[segments[2]]?.let { timeline(it, request) } ?: notFound()
                segments.size == 5 && path.startsWith("api/sessions/") && segments[3] == "messages" && segments[4] == "around" && request.method == "GET" ->
                    sessions[segments[2]]?.let { messagesAround(it, request) } ?: notFound()
                segments.size == 3 && path.startsWith("api/sessions/") && request.method == "DELETE" ->
                    if (sessions.remove(segments[2]) != null) json(JsonObject(emptyMap())) else notFound()
                request.method == "GET" && path == "api/billing/subscription" -> json(subscription())
                request.method == "POST" && path == "api/billing/subscription/change" -> changePlan(request)
                request.method == "GET" && path == "api/plugins/hermes-achievements/achievements" -> json(achievements())
                request.method == "GET" && path == "api/plugins/hermes-achievements/recent-unlocks" -> json(recentUnlocks())
                request.method == "POST" && path == "api/plugins/hermes-achievements/rescan" -> {
                    scanAchievements()
                    json(achievements())
                }
                request.method == "POST" && path == "api/plugins/hermes-achievements/reset-state" -> json(resetAchievements())
                request.method == "GET" && path == "api/analytics/usage" -> analytics(request) { usage(it) }
                request.method == "GET" && path == "api/analytics/models" -> analytics(request) { modelsUsage(it) }
                path == "api/connectors" || path.startsWith("api/connectors/") -> connectors.handle(request, segments).let { json(it.body ?: JsonObject(emptyMap()), it.code) }
                // A backup's import and the files go first: their multipart bodies are no JSON for the others to read.
                request.method == "GET" && path == "api/ops/backup/download" -> system.backup(request.url.queryParameter("archive"))
                    ?.let { MockResponse.Builder().setHeader("Content-Type", "application/gzip").body(okio.Buffer().write(it)).build() }
                    ?: json(buildJsonObject { put("detail", "No such backup archive") }, 404)
                path == "api/ops/import-upload" -> system.handle(request, path)!!.let { json(it.body ?: JsonObject(emptyMap()), it.code) }
                else -> (files.handle(request, path) ?: automation.handle(request, segments, path) ?: profiles.handle(request, segments, path) ?: models.handle(request, path) ?: memory.handle(request, path) ?: config.handle(request, path) ?: system.handle(request, path) ?: messaging.handle(request, path) ?: skills.handle(request, path) ?: toolsets.handle(request, segments, path) ?: mcp.handle(request, segments, path))?.let { json(it.body ?: JsonObject(emptyMap()), it.code) } ?: notFound()
            }
        }
    }

    /** A page of the listed sessions (archived ones only with archived=only), pinned first, then the most recent. */
    private fun sessionPage(request: RecordedRequest): MockResponse {
        val limit = request.url.queryParameter("limit")?.toIntOrNull() ?: 50
        val offset = request.url.queryParameter("offset")?.toIntOrNull() ?: 0
        val showArchived = request.url.queryParameter("archived") == "only"
        val listed = sessions.values.filter { it.archived == showArchived }
            .sortedWith(compareByDescending<Session> { it.pinned }.thenByDescending { lastActive(it) })
        return json(buildJsonObject {
            put("sessions", sessionList(listed.drop(offset).take(limit)))
            put("total", listed.size)
            put("limit", limit)
            put("offset", offset)
        })
    }

    /** Sessions whose title or messages hold the query (ignoring case), with the matching text as the snippet. */
    private fun searchSessions(request: RecordedRequest): MockResponse {
        val query = request.url.queryParameter("q").orEmpty().trim()
        if (query.isEmpty()) return json(buildJsonObject { put("detail", "q is required") }, 400)
        val limit = request.url.queryParameter("limit")?.toIntOrNull() ?: 20
        val offset = request.url.queryParameter("offset")?.toIntOrNull() ?: 0
        val matches = sessions.values.sortedByDescending { lastActive(it) }.mapNotNull { s ->
            val hit = if (s.title.contains(query, ignoreCase = true)) s.title
            else s.messages.firstOrNull { it.content.contains(query, ignoreCase = true) }?.content
            hit?.let { s to it }
        }
        val page = matches.drop(offset).take(limit)
        val hasMore = offset + page.size < matches.size
        return json(buildJsonObject {
            put("results", buildJsonArray {
                page.forEach { (s, snippet) ->
                    add(buildJsonObject {
                        put("session_id", s.id)
                        put("title", s.title)
                        put("snippet", snippet)
                    })
                }
            })
            if (hasMore) put("next_offset", offset + page.size) else put("next_offset", JsonNull)
            put("has_more", hasMore)
        })
    }

    /** Changes a session's title, pinned or archived flag; a blank title is refused. */
    private fun patchSession(id: String, request: RecordedRequest): MockResponse {
        patchCount++
        val s = sessions[id] ?: return notFound()
        val body = runCatching { Json.parseToJsonElement(request.body?.utf8() ?: "").jsonObject }.getOrNull()
            ?: return json(buildJsonObject { put("detail", "A JSON body is required") }, 400)
        val title = body["title"]?.let { (it as? JsonPrimitive)?.contentOrNull }
        if (body.containsKey("title") && title.isNullOrBlank()) return json(buildJsonObject { put("detail", "title must not be empty") }, 422)
        title?.let { s.title = it.trim() }
        (body["pinned"] as? JsonPrimitive)?.booleanOrNull?.let { s.pinned = it }
        (body["archived"] as? JsonPrimitive)?.booleanOrNull?.let { s.archived = it }
        return json(JsonObject(emptyMap()))
    }

    /** The sessions that hold no message (a turn undone, say) and aren't running. */
    private fun emptySessions() = sessions.values.filter { it.messages.isEmpty() && !it.running }

    /** Deletes the sessions of {ids} but the running ones, which it reports; an unknown id refuses the whole request. */
    private fun bulkDelete(request: RecordedRequest): MockResponse {
        val ids = runCatching { Json.parseToJsonElement(request.body?.utf8() ?: "").jsonObject["ids"]!!.jsonArray.map { it.jsonPrimitive.content } }.getOrNull()
            ?: return json(buildJsonObject { put("detail", "ids must be a list of session ids") }, 400)
        ids.firstOrNull { it !in sessions }?.let { return json(buildJsonObject { put("detail", "Session not found: $it") }, 404) }
        val (running, deleted) = ids.distinct().partition { sessions.getValue(it).running }
        deleted.forEach { sessions.remove(it) }
        return json(buildJsonObject {
            put("ok", true)
            put("deleted", deleted.size)
            put("skipped_active", buildJsonArray { running.forEach { add(it) } })
        })
    }

    /** Deletes the sessions last active more than {older_than_days} days ago but the running ones; a missing or non-positive age is refused. */
    private fun prune(request: RecordedRequest): MockResponse {
        val days = runCatching { Json.parseToJsonElement(request.body?.utf8() ?: "").jsonObject["older_than_days"]!!.jsonPrimitive.content.toInt() }
            .getOrNull()?.takeIf { it > 0 } ?: return json(buildJsonObject { put("detail", "older_than_days must be a positive number") }, 400)
        val before = System.currentTimeMillis() - days * 86_400_000L
        val pruned = sessions.values.filter { lastActive(it) < before && !it.running }.onEach { sessions.remove(it.id) }
        return json(buildJsonObject { put("ok", true); put("deleted", pruned.size) })
    }

    private fun lastActive(s: Session) = s.messages.lastOrNull()?.timestamp ?: s.createdAt

    private fun status() = buildJsonObject {
        put("version", "stand-in")
        put("gateway_running", system.gatewayRunning)
        put("platforms", JsonObject(emptyMap()))
    }

    private fun sessionList(listed: Collection<Session> = sessions.values) = buildJsonArray {
        listed.forEach { s ->
            add(buildJsonObject {
                put("id", s.id)
                put("title", s.title)
                put("message_count", s.messages.size)
                put("started_at", s.createdAt / 1000.0)
                put("last_active", (s.messages.lastOrNull()?.timestamp ?: s.createdAt) / 1000.0)
                put("pinned", s.pinned)
                put("archived", s.archived)
                s.parentId?.let { put("parent_session_id", it) }
            })
        }
    }

    /** A session's messages from [from], each under its row id (its place in the session, from 1). */
    private fun messages(session: Session, from: Int = 0, until: Int = session.messages.size) = buildJsonArray {
        session.messages.subList(from, until).forEachIndexed { index, m ->
            add(buildJsonObject {
                put("id", from + index + 1)
                put("role", m.role)
                put("content", m.content)
                put("timestamp", m.timestamp / 1000.0)
                m.reasoning?.let { put("reasoning", it) }
                m.toolName?.let { put("tool_name", it) }
            })
        }
    }

    /**
     * A session's details: its entry in the list, its context (a token is four characters of its messages; the most is
     * its model's context length) and its token usage (the user's messages in, the agent's out).
     */
    private fun sessionDetail(s: Session) = buildJsonObject {
        (sessionList(listOf(s))[0] as JsonObject).forEach { (key, value) -> put(key, value) }
        put("context", buildJsonObject {
            put("model", (s.model ?: models.modelOf("default")).substringAfterLast('/'))
            put("used", s.messages.sumOf { it.content.length } / 4)
            put("max", 128000)
        })
        put("usage", buildJsonObject {
            put("input_tokens", s.messages.filter { it.role == "user" }.sumOf { it.content.length } / 4)
            put("output_tokens", s.messages.filter { it.role == "assistant" }.sumOf { it.content.length } / 4)
        })
    }

    /** A voice note's transcription: the stand-in hears no words, so it says what it was given. */
    private fun transcribe(request: RecordedRequest): MockResponse {
        val body = runCatching { Json.parseToJsonElement(request.body?.utf8().orEmpty()).jsonObject }.getOrNull()
        val audio = body?.string("audio_base64")?.let { runCatching { java.util.Base64.getDecoder().decode(it) }.getOrNull() }
            ?: return json(buildJsonObject { put("detail", "audio_base64 must hold the audio as base64") }, 422)
        return json(buildJsonObject { put("text", "A voice note of ${audio.size} bytes") })
    }

    /** The rows after after_row_id, up to limit of them. */
    private fun timeline(session: Session, request: RecordedRequest): MockResponse {
        val after = request.url.queryParameter("after_row_id")?.toIntOrNull() ?: 0
        val limit = request.url.queryParameter("limit")?.toIntOrNull() ?: 50
        val from = after.coerceIn(0, session.messages.size)
        val until = (from + limit).coerceAtMost(session.messages.size)
        return json(buildJsonObject {
            put("entries", buildJsonArray {
                for (row in from until until) {
                    val m = session.messages[row]
                    add(buildJsonObject {
                        put("row_id", row + 1)
                        put("role", m.role)
                        put("content", m.content)
                        put("timestamp", m.timestamp / 1000.0)
                    })
                }
            })
        })
    }

    /** Up to limit messages with row row_id in their middle; an unknown row is refused. */
    private fun messagesAround(session: Session, request: RecordedRequest): MockResponse {
        val row = request.url.queryParameter("row_id")?.toIntOrNull() ?: 0
        if (row < 1 || row > session.messages.size) return json(buildJsonObject { put("detail", "No row $row in ${session.id}") }, 404)
        val limit = (request.url.queryParameter("limit")?.toIntOrNull() ?: 50).coerceAtLeast(1)
        val from = (row - 1 - limit / 2).coerceAtLeast(0)
        val until = (from + limit).coerceAtMost(session.messages.size)
        return json(buildJsonObject {
            put("session_id", session.id)
            put("messages", messages(session, from, until))
            put("pagination", buildJsonObject {
                put("offset", from)
                put("row_id", row)
            })
        })
    }

    private fun json(body: JsonElement, code: Int = 200) = MockResponse.Builder()
        .code(code)
        .setHeader("Content-Type", "application/json")
        .body(body.toString())
        .build()

    private fun notFound() = json(buildJsonObject { put("detail", "Not Found") }, 404)

    // ----- Billing: unpaid -----

    /** The account is on the free plan: no tier, no credits, nothing to renew. No call here changes that. */
    private fun subscription() = buildJsonObject {
        put("tier_name", JsonNull)
        put("credits_remaining", 0)
        put("cycle_ends_at", JsonNull)
        put("pending_downgrade_display", JsonNull)
    }

    /** A plan change needs a payment, which this stand-in never takes; the free plan has nothing to cancel. */
    private fun changePlan(request: RecordedRequest): MockResponse {
        val body = runCatching { Json.parseToJsonElement(request.body?.utf8() ?: "").jsonObject }.getOrNull()
            ?: return json(buildJsonObject { put("detail", "A JSON body is required") }, 400)
        val plan = body.string("plan") ?: return json(buildJsonObject { put("detail", "plan is required") }, 400)
        val cancel = (body["cancel_at_period_end"] as? JsonPrimitive)?.booleanOrNull == true
        return json(buildJsonObject {
            put("ok", false)
            put("error", if (cancel || plan == "free") "No active subscription" else "Payment required")
        })
    }

    // ----- Achievements: each unlocks at the scan after its rule holds; the first read scans -----

    private class AchievementRule(
        val id: String, val name: String, val icon: String, val category: String, val tier: String, val holds: () -> Boolean,
    )

    private val achievementRules = listOf(
        AchievementRule("first-chat", "First chat", "💬", "chat", "bronze") { sessions.values.any { s -> s.messages.any { it.role == "user" } } },
        AchievementRule("ten-messages", "Ten messages", "🔟", "chat", "silver") { sessions.values.sumOf { it.messages.size } >= 10 },
        AchievementRule("debugger", "Debugger", "🐞", "system", "bronze") { system.debugReports.isNotEmpty() },
    )
    private val unlockedAt = LinkedHashMap<String, Double>()
    private var scanRuns = 0
    private var scannedAt: Double? = null
    private var firstReadScanned = false

    /** Unlocks the achievements whose rules now hold, at this time. */
    private fun scanAchievements() {
        achievementRules.filter { it.id !in unlockedAt && it.holds() }.forEach { unlockedAt[it.id] = System.currentTimeMillis() / 1000.0 }
        scanRuns++
        scannedAt = System.currentTimeMillis() / 1000.0
        firstReadScanned = true
    }

    private fun firstReadScan() {
        if (!firstReadScanned) scanAchievements()
    }

    /** Forgets every unlock and scan, until the next rescan. */
    private fun resetAchievements(): JsonObject {
        unlockedAt.clear()
        scanRuns = 0
        scannedAt = null
        return buildJsonObject { put("ok", true) }
    }

    private fun achievements(): JsonObject {
        firstReadScan()
        return buildJsonObject {
            put("achievements", buildJsonArray {
                achievementRules.forEach { rule ->
                    add(buildJsonObject {
                        put("id", rule.id)
                        put("name", rule.name)
                        put("icon", rule.icon)
                        put("category", rule.category)
                        put("tier", rule.tier)
                        put("unlocked", rule.id in unlockedAt)
                    })
                }
            })
            put("unlocked_count", unlockedAt.size)
            put("discovered_count", unlockedAt.size)
            put("secret_count", 0)
            put("total_count", achievementRules.size)
            put("stale", achievementRules.any { it.id !in unlockedAt && it.holds() })
            scannedAt?.let { put("generated_at", it) }
            put("scan_meta", buildJsonObject {
                put("status", buildJsonObject { put("state", "idle"); put("run_count", scanRuns) })
            })
        }
    }

    private fun recentUnlocks() = buildJsonArray {
        firstReadScan()
        unlockedAt.entries.reversed().forEach { (id, at) ->
            val rule = achievementRules.first { it.id == id }
            add(buildJsonObject {
                put("id", id)
                put("name", rule.name)
                put("icon", rule.icon)
                put("tier", rule.tier)
                put("unlocked_at", at)
            })
        }
    }

    // ----- Analytics -----

    /** The uses made, each by its skill, tool or model (a session) and how many days ago. */
    private val skillUses = listOf("web" to 1, "web" to 3, "web" to 20, "files" to 2, "files" to 15)
    private val toolUses = listOf("terminal" to 0, "terminal" to 1, "terminal" to 2, "terminal" to 10, "terminal" to 25,
        "browser" to 5, "browser" to 12, "browser" to 20, "browser" to 22, "browser" to 28)
    private val modelUses = listOf("stand-in" to 0, "stand-in" to 1, "stand-in" to 3, "stand-in" to 10)

    /** A usage query of the last days (at least 1) and an optional profile; any other days is refused. */
    private fun analytics(request: RecordedRequest, body: (Int) -> JsonElement): MockResponse {
        val days = request.url.queryParameter("days")?.toIntOrNull()
        if (days == null || days < 1) return json(buildJsonObject { put("detail", "days must be at least 1") }, 400)
        return json(body(days))
    }

    /** The uses of the last days, counted by name in their first order. */
    private fun counts(uses: List<Pair<String, Int>>, days: Int) = uses.filter { it.second < days }.groupingBy { it.first }.eachCount()

    private fun percent(count: Int, all: Map<String, Int>) = count * 100.0 / all.values.sum().coerceAtLeast(1)

    private fun usage(days: Int) = buildJsonObject {
        put("daily", buildJsonArray {
            counts(modelUses.map { java.time.LocalDate.now().minusDays(it.second.toLong()).toString() to it.second }, days).forEach { (date, sessions) ->
                add(buildJsonObject { put("date", date); put("sessions", sessions) })
            }
        })
        val skills = counts(skillUses, days)
        put("skills", buildJsonObject {
            put("top_skills", buildJsonArray {
                skills.forEach { (skill, count) ->
                    add(buildJsonObject {
                        put("skill", skill)
                        put("total_count", count)
                        put("percentage", percent(count, skills))
                    })
                }
            })
        })
        val tools = counts(toolUses, days)
        put("tools", buildJsonArray {
            tools.forEach { (tool, count) ->
                add(buildJsonObject {
                    put("tool", tool)
                    put("count", count)
                    put("percentage", percent(count, tools))
                })
            }
        })
    }

    private fun modelsUsage(days: Int) = buildJsonObject {
        put("models", buildJsonArray {
            counts(modelUses, days).forEach { (model, sessions) ->
                add(buildJsonObject { put("model", model); put("sessions", sessions); put("total_tokens", sessions * 1200) })
            }
        })
    }

    // ----- WebSocket JSON-RPC -----

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val id = message["id"] ?: JsonNull
            val method = (message["method"] as? JsonPrimitive)?.contentOrNull ?: return
            val params = message["params"] as? JsonObject ?: JsonObject(emptyMap())
            val reply = try {
                buildJsonObject {
                    put("jsonrpc", "2.0")
                    put("id", id)
                    put("result", synchronized(this@AgentServerStub) { call(method, params) })
                }
            } catch (e: RpcFailure) {
                buildJsonObject {
                    put("jsonrpc", "2.0")
                    put("id", id)
                    put("error", buildJsonObject {
                        put("code", e.code)
                        put("message", e.message)
                    })
                }
            }
            webSocket.send(reply.toString())
            // A prompt's turn streams after the reply that took it.
            startedTurn.get()?.let { turns.execute(it) }
            startedTurn.remove()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            sockets -= webSocket
        }
    }

    private class RpcFailure(val code: Int, override val message: String) : Exception(message)

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

    private fun session(params: JsonObject): Session {
        val id = params.string("session_id") ?: throw RpcFailure(-32602, "session_id is required")
        return sessions[id] ?: throw RpcFailure(-32000, "Session not found: $id")
    }

    private fun call(method: String, params: JsonObject): JsonElement = when (method) {
        "session.list" -> buildJsonObject { put("sessions", sessionList()) }
        "profiles.list" -> profiles.list()
        "session.resume" -> {
            val s = session(params)
            buildJsonObject {
                put("session_id", s.id)
                put("stored_session_id", s.id)
                put("running", s.running)
                if ((params["omit_messages"] as? JsonPrimitive)?.booleanOrNull != true) put("messages", messages(s))
                // The agent's requests in this session that still wait for their answer.
                put("open_requests", buildJsonArray {
                    openRequests.filterValues { it.first === s }.forEach { (id, request) ->
                        add(buildJsonObject {
                            put("id", id)
                            put("method", request.second)
                            put("params", buildJsonObject { put("session_id", s.id); request.third.forEach { (key, value) -> put(key, value) } })
                        })
                    }
                })
            }
        }
        "prompt.submit" -> {
            val text = params.string("text") ?: throw RpcFailure(-32602, "text is required")
            if (text.startsWith("/")) return command(session(params), text.trim())
            val now = System.currentTimeMillis()
            val s = if (params.string("session_id") != null) session(params) else newSession(text.take(40), now)
            if (s.running) throw RpcFailure(-32000, "Session is busy: ${s.id}")
            s.messages += Message("user", text, now)
            s.running = true
            s.interrupted = false
            val isNew = s.messages.size == 1
            val files = s.attachments.joinToString { "${it.first}, ${it.second} bytes" }
            s.attachments.clear()
            startedTurn.set(Runnable { runTurn(s, if (files.isEmpty()) text else "$text [$files]", isNew) })
            buildJsonObject {
                put("session_id", s.id)
                put("stored_session_id", s.id)
            }
        }
        "image.attach_bytes" -> {
            // A file for the session's next prompt: its bytes as base64, under its file name.
            val s = session(params)
            val bytes = params.string("content_base64")?.let { runCatching { java.util.Base64.getDecoder().decode(it) }.getOrNull() }
                ?: throw RpcFailure(-32602, "content_base64 must hold the file's bytes as base64")
            s.attachments += (params.string("filename") ?: "image.${params.string("ext") ?: "bin"}") to bytes.size
            buildJsonObject { put("attached", s.attachments.size) }
        }
        "clarify.respond" -> {
            val s = session(params)
            // An empty answer dismisses the question.
            val answer = (params["answer"] as? JsonPrimitive)?.contentOrNull ?: throw RpcFailure(-32602, "answer is required")
            val waiting = params.string("request_id")?.let { clarifications[it] }?.takeIf { it.first === s }
                ?: throw RpcFailure(-32000, "No open question: ${params.string("request_id")}")
            clarifications.remove(params.string("request_id"))
            waiting.second.complete(answer)
            buildJsonObject { put("resolved", 1) }
        }
        "secret.respond", "sudo.respond", "vault.unlock.respond", "vault.code.respond", "vault.save_login.respond" -> {
            // An empty value declines; the value's key is the one the app sends for each.
            val s = session(params)
            val key = when (method) {
                "secret.respond" -> "value"
                "vault.code.respond" -> "code"
                "vault.save_login.respond" -> "login"
                else -> "password"
            }
            val value = (params[key] as? JsonPrimitive)?.contentOrNull ?: throw RpcFailure(-32602, "$key is required")
            if (method == "vault.save_login.respond" && value.isNotEmpty() && params.string("password") == null) throw RpcFailure(-32602, "password is required to save a login")
            val id = params.string("request_id")
            val waiting = synchronized(this) { id?.let { valueRequests[it] } }
                ?.takeIf { it.first === s && it.second == method.removeSuffix(".respond") + ".request" }
                ?: throw RpcFailure(-32000, "No open request: $id")
            synchronized(this) { valueRequests.remove(id) }
            waiting.third.complete(value)
            buildJsonObject { put("resolved", 1) }
        }
        "approval.respond" -> {
            val s = session(params)
            val choice = params.string("choice")
            if (choice != "once" && choice != "deny") throw RpcFailure(-32602, "choice must be once or deny")
            val waiting = params.string("request_id")?.let { approvals[it] }?.takeIf { it.first === s }
            if (waiting != null) {
                approvals.remove(params.string("request_id"))
                waiting.second.complete(choice)
            }
            buildJsonObject { put("resolved", if (waiting != null) 1 else -1) }
        }
        "session.branch_whole" -> {
            val s = session(params)
            val branch = newSession("Branch of ${s.title}", System.currentTimeMillis())
            branch.parentId = s.id
            branch.messages += s.messages
            buildJsonObject {
                put("session_id", branch.id)
                put("stored_session_id", branch.id)
                put("parent_session_id", s.id)
            }
        }
        "process.kill" -> {
            // A background process of the session goes; one that isn't running there is refused.
            val s = session(params)
            val id = params.string("process_id") ?: throw RpcFailure(-32602, "process_id is required")
            if (!s.processes.remove(id)) throw RpcFailure(-32000, "Process not found: $id")
            processUpdate(s)
            buildJsonObject { put("process_id", id); put("killed", true) }
        }
        "session.set_cwd" -> {
            // The agent works in this folder from now on; it must be an absolute path.
            val s = session(params)
            s.cwd = params.string("cwd")?.takeIf { it.startsWith("/") } ?: throw RpcFailure(-32602, "cwd must be an absolute path")
            buildJsonObject { put("session_id", s.id); put("cwd", s.cwd) }
        }
        "session.compress" -> {
            // The turns before the last one become one summary; a running or too short session is refused.
            val s = session(params)
            if (s.running) throw RpcFailure(-32000, "Session is busy: ${s.id}")
            val last = s.messages.indexOfLast { it.role == "user" }
            if (last < 1) throw RpcFailure(-32000, "Nothing to compress in ${s.id}")
            val summary = Message("system", "Summary of $last earlier messages", s.messages[last - 1].timestamp)
            val kept = listOf(summary) + s.messages.subList(last, s.messages.size)
            s.messages.clear()
            s.messages += kept
            buildJsonObject { put("messages", messages(s)) }
        }
        "session.redirect" -> {
            val s = session(params)
            val text = params.string("text") ?: throw RpcFailure(-32602, "text is required")
            if (!s.running) throw RpcFailure(-32000, "Nothing to redirect: no turn is running")
            s.steering = text
            buildJsonObject { put("redirected", true) }
        }
        "profile.config.update" -> {
            val update = params["config"] as? JsonObject ?: throw RpcFailure(-32602, "config is required")
            config.update(update, (params["remove"] as? kotlinx.serialization.json.JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull })
            buildJsonObject { put("ok", true) }
        }
        "session.interrupt" -> {
            val s = session(params)
            val wasRunning = s.running
            s.interrupted = true
            // A turn waiting for an approval stops waiting: the step is denied.
            approvals.values.filter { it.first === s }.forEach { it.second.complete("deny") }
            clarifications.values.filter { it.first === s }.forEach { it.second.cancel(false) }
            valueRequests.values.filter { it.first === s }.forEach { it.third.cancel(false) }
            buildJsonObject {
                put("interrupted", wasRunning)
                put("status", if (wasRunning) "interrupted" else "idle")
            }
        }
        else -> groups.call(method, params) { throw RpcFailure(-32000, it) } ?: projects.call(method, params) { throw RpcFailure(-32000, it) }
            ?: throw RpcFailure(-32601, "Method not found: $method")
    }

    /**
     * A slash command sent as a prompt: /undo [N] drops the last N turns (a user message and what
     * followed it), /stop interrupts the running turn, /steer TEXT guides it (the guidance ends the
     * reply). Others are refused.
     */
    private fun command(s: Session, text: String): JsonElement {
        val name = text.substringBefore(' ')
        val argument = text.substringAfter(' ', "").trim()
        val result = buildJsonObject {
            put("session_id", s.id)
            put("stored_session_id", s.id)
            put("command", name.removePrefix("/"))
        }
        when (name) {
            "/undo" -> {
                if (s.running) throw RpcFailure(-32000, "Session is busy: ${s.id}")
                val count = if (argument.isEmpty()) 1 else argument.toIntOrNull()?.takeIf { it > 0 } ?: throw RpcFailure(-32602, "/undo takes a number of turns")
                repeat(count) {
                    val last = s.messages.indexOfLast { it.role == "user" }
                    if (last >= 0) s.messages.subList(last, s.messages.size).clear()
                }
            }
            "/stop" -> {
                // /stop TASK stops that subagent; /stop alone the running turn.
                val task = s.subagents[argument]
                if (argument.isNotEmpty()) {
                    if (task == null) throw RpcFailure(-32602, "No subagent task $argument")
                    s.subagents[argument] = task.first to "cancelled"
                } else {
                    s.interrupted = s.running
                    approvals.values.filter { it.first === s }.forEach { it.second.complete("deny") }
                }
            }
            "/steer" -> {
                // /steer TASK TEXT guides that subagent; /steer TEXT the running turn.
                val task = s.subagents[argument.substringBefore(' ')]
                val guidance = if (task != null) argument.substringAfter(' ', "").trim() else argument
                if (guidance.isEmpty()) throw RpcFailure(-32602, "/steer takes the guidance")
                if (task != null) {
                    if (task.second == "cancelled") throw RpcFailure(-32000, "The subagent was stopped")
                    s.subagents[argument.substringBefore(' ')] = task.first to "steered"
                } else {
                    if (!s.running) throw RpcFailure(-32000, "Nothing to steer: no turn is running")
                    s.steering = guidance
                }
            }
            "/model" -> {
                // /model MODEL --provider PROVIDER --session: the session runs that model from now on.
                val words = argument.split(Regex("\\s+"))
                val model = words.firstOrNull().orEmpty()
                val provider = words.getOrNull(words.indexOf("--provider") + 1)?.takeIf { "--provider" in words }
                if (model.isEmpty() || provider == null || !models.serves(provider, model)) throw RpcFailure(-32602, "Unknown model: ${provider ?: "?"}/$model")
                s.model = "$provider/$model"
            }
            else -> throw RpcFailure(-32601, "Unknown command: $name")
        }
        return result
    }

    /** The assistant's turn: streamed in pieces, then stored and announced complete. */
    private fun runTurn(s: Session, prompt: String, isNew: Boolean) {
        if (isNew) notify(s, "session.title") { put("stored_session_id", s.id); put("title", s.title) }
        notify(s, "session.info") { put("stored_session_id", s.id); put("running", true) }
        var answer = "Echo: $prompt"
        if (prompt.contains("table", ignoreCase = true)) {
            // Asked for a table, the agent answers with one (a GFM pipe table): the prompt's words and their lengths.
            answer = "Your prompt as a table:\n\n| Word | Letters |\n| --- | ---: |\n" +
                prompt.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString("") { "| ${it.replace("|", "\\|")} | ${it.length} |\n" }.trimEnd()
        }
        if (prompt.contains("approv", ignoreCase = true)) {
            // The agent works a while before it reaches the step that needs the approval.
            Thread.sleep(2000)
        }
        if (prompt.contains("approv", ignoreCase = true) && !s.interrupted) {
            val requestId = synchronized(this) { "a${nextApprovalId++}" }
            val choice = CompletableFuture<String>()
            synchronized(this) { approvals[requestId] = s to choice }
            openRequest(s, "approval.request", requestId) {
                put("request_id", requestId)
                put("stored_session_id", s.id)
                put("description", "Run: $prompt")
            }
            val answered = runCatching { choice.get(10, TimeUnit.MINUTES) }.getOrNull()
            synchronized(this) { approvals.remove(requestId); openRequests.remove(requestId) }
            if (answered != "once") answer = "Denied: the step did not run."
        }
        if (prompt.contains("clarify", ignoreCase = true) && !s.interrupted) {
            // The agent asks which way to go, and waits for clarify.respond with that request's id.
            val requestId = synchronized(this) { "c${nextApprovalId++}" }
            val reply = CompletableFuture<String>()
            synchronized(this) { clarifications[requestId] = s to reply }
            openRequest(s, "clarify.request", requestId) {
                put("request_id", requestId)
                put("stored_session_id", s.id)
                put("question", "Which one?")
                put("choices", buildJsonArray { add(JsonPrimitive("Red")); add(JsonPrimitive("Blue")) })
            }
            val answered = runCatching { reply.get(10, TimeUnit.MINUTES) }.getOrNull()
            synchronized(this) { clarifications.remove(requestId); openRequests.remove(requestId) }
            answer = if (!answered.isNullOrEmpty()) "Echo: $prompt, with $answered" else answer
        }
        valueRequest(prompt)?.takeIf { !s.interrupted }?.let { request ->
            // The agent asks for a value and waits for its answer, which it checks.
            val requestId = synchronized(this) { "v${nextApprovalId++}" }
            val reply = CompletableFuture<String>()
            synchronized(this) { valueRequests[requestId] = Triple(s, request, reply) }
            openRequest(s, request, requestId) {
                put("request_id", requestId)
                put("stored_session_id", s.id)
            }
            val value = runCatching { reply.get(10, TimeUnit.MINUTES) }.getOrNull()
            synchronized(this) { valueRequests.remove(requestId); openRequests.remove(requestId) }
            answer = when {
                value.isNullOrEmpty() -> "Declined: nothing was given, so the step did not run."
                request == "sudo.request" -> if (value == sudoPassword) "Ran as root: $prompt" else "sudo: incorrect password"
                request == "vault.unlock.request" -> if (value == vaultPassword) "The vault is unlocked." else "The vault's password is wrong."
                request == "vault.code.request" -> if (value.matches(Regex("\\d{6}"))) "The vault took the code." else "A vault code is 6 digits."
                request == "vault.save_login.request" -> "Saved the login for $value."
                else -> "Got the secret (${value.length} characters)."
            }
        }
        if (prompt.contains("tool", ignoreCase = true) && !s.interrupted) {
            // The agent runs a tool: it edits a page, and its output is the file and the coloured diff.
            val output = buildJsonObject {
                put("path", "docs/index.html")
                put("inline_diff", "\u001b[1m\u250a review diff\n\u001b[0m--- a/docs/index.html\n+++ b/docs/index.html\n@@ -1 +1 @@\n" +
                    "\u001b[31m-<h1>Hello</h1>\u001b[0m\n\u001b[32m+<h1>${prompt.take(20)}</h1>\u001b[0m")
            }.toString()
            synchronized(this) { s.messages += Message("tool", output, System.currentTimeMillis(), toolName = "patch") }
            notify(s, "tool.complete") {
                put("tool_name", "patch")
                put("tool_call_id", "call${s.messages.size}")
                put("output", output)
            }
        }
        val reasoning = if (Regex("think|reason", RegexOption.IGNORE_CASE).containsMatchIn(prompt)) {
            "The prompt has ${prompt.split(Regex("\\s+")).size} words, so I echo it."
        } else {
            null
        }
        if (prompt.contains("subagent", ignoreCase = true) && !s.interrupted) {
            // The agent hands a part of the work to a subagent, which runs on until it is stopped.
            val task = synchronized(this) { "t${s.subagents.size + 1}" }
            val goal = "Look into: $prompt"
            synchronized(this) { s.subagents[task] = goal to "running" }
            notify(s, "subagent.update") {
                put("subagent_id", "sa-$task")
                put("task_id", task)
                put("goal", goal)
                put("status", "running")
                put("step", "Started")
            }
            answer = "$answer (subagent $task started)"
        }
        if (prompt.contains("background", ignoreCase = true) && !s.interrupted) {
            // The agent leaves a command running in the background, which runs on until it is killed.
            val id = synchronized(this) { "proc_${++processCount}".also { s.processes += it } }
            processUpdate(s)
            answer = "$answer (process $id started)"
        }
        // The agent takes a moment before its reply streams, as a model does.
        Thread.sleep(1500)
        if (s.interrupted) {
            // Stopped before it answered: the turn ends with no reply.
            synchronized(this) { s.running = false }
            notify(s, "message.done") {}
            notify(s, "session.info") { put("stored_session_id", s.id); put("running", false) }
            return
        }
        notify(s, "message.start") { put("role", "assistant") }
        val reply = StringBuilder()
        for (word in answer.split(" ")) {
            if (s.interrupted) break
            val piece = if (reply.isEmpty()) word else " $word"
            reply.append(piece)
            notify(s, "message.delta") { put("text", piece) }
            Thread.sleep(10)
        }
        s.steering?.takeIf { !s.interrupted }?.let { guidance ->
            reply.append(" ($guidance)")
            notify(s, "message.delta") { put("text", " ($guidance)") }
        }
        s.steering = null
        synchronized(this) {
            s.messages += Message("assistant", reply.toString(), System.currentTimeMillis(), reasoning)
            s.running = false
        }
        notify(s, "message.complete") {
            put("stored_session_id", s.id)
            put("text", reply.toString())
            reasoning?.let { put("reasoning", it) }
        }
        notify(s, "message.done") {}
        notify(s, "session.info") { put("stored_session_id", s.id); put("running", false) }
    }

    /** Sends the agent's request [method] ([requestId]) and keeps it open: session.resume lists it until it has ended. */
    private fun openRequest(s: Session, method: String, requestId: String, params: JsonObjectBuilder.() -> Unit) {
        val body = buildJsonObject(params)
        synchronized(this) { openRequests[requestId] = Triple(s, method, body) }
        notify(s, method) { body.forEach { (key, value) -> put(key, value) } }
    }

    /** The request for a value that a prompt asks the agent to make, if any. */
    private fun valueRequest(prompt: String): String? = when {
        prompt.contains("sudo", ignoreCase = true) -> "sudo.request"
        prompt.contains("secret", ignoreCase = true) -> "secret.request"
        prompt.contains("vault code", ignoreCase = true) -> "vault.code.request"
        prompt.contains("save login", ignoreCase = true) -> "vault.save_login.request"
        prompt.contains("vault", ignoreCase = true) -> "vault.unlock.request"
        else -> null
    }

    /** Tells the app the session's background processes as they now stand. */
    private fun processUpdate(s: Session) = notify(s, "process.update") {
        put("processes", buildJsonArray { synchronized(this@AgentServerStub) { s.processes.toList() }.forEach { add(buildJsonObject { put("session_id", it) }) } })
    }

    private fun notify(s: Session, method: String, params: JsonObjectBuilder.() -> Unit) {
        val message = buildJsonObject {
            put("jsonrpc", "2.0")
            put("method", method)
            put("params", buildJsonObject {
                put("session_id", s.id)
                put("seq", synchronized(this@AgentServerStub) { ++s.seq })
                params()
            })
        }.toString()
        sockets.forEach { it.send(message) }
    }

    private companion object {
        /** Held so that the quieter level stays set. */
        val serverLog: Logger = Logger.getLogger(MockWebServer::class.java.name)
    }
}
