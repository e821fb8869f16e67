package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessage
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat's timeline jump loads the messages around a row through RetryingSessionFetch. */
@RunWith(RobolectricTestRunner::class)
class RetryingSessionFetchTest {
    private val requests = mutableListOf<String>()
    private val statuses = ArrayDeque<Int>()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only the jump's path: the view model's own start-up calls to the same server get 404 and aren't counted.
        server.createContext("/api/sessions/s1/messages/around") { exchange ->
            requests += exchange.requestURI.toString()
            val status = statuses.removeFirstOrNull() ?: 200
            val body = (if (status == 200) """{"messages":[{"id":7,"role":"user","content":"hi"}]}""" else """{"error":"busy"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        Robolectric.setupContentProvider(AppGraphInitializer::class.java, "com.brilevik.hermesdroid.appgraph")
        AppGraph.settings().update { AppSettings("127.0.0.1:${server.address.port}", false, "", it.language, it.keepConnected, it.keepAlive) }
    }

    @After
    fun stop() = server.stop(0)

    private fun jump(): Any? = runBlocking {
        var outcome: Any? = null
        ChatViewModel().loadTimelineEntry({ outcome = it }, "s1", 42, null)
        outcome
    }

    @Test
    fun aBusyServerIsAskedAgainAndTheMessagesArrive() {
        statuses += listOf(503, 429)
        val messages = jump() as List<*>
        assertEquals(listOf("hi"), messages.map { (it as SessionMessage).content })
        assertEquals(3, requests.size)
        assertEquals("/api/sessions/s1/messages/around?row_id=42&profile=&limit=120", requests.last())
    }

    @Test
    fun aMissingSessionFailsAtOnceWithItsStatus() {
        statuses += 404
        assertEquals("HTTP 404: {\"error\":\"busy\"}", jump())
        assertEquals(1, requests.size)
    }
}
