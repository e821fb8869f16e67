package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric

/**
 * A test server that the app's server setting points at: it answers only [paths] (other calls of the app to it get 404 and
 * aren't counted), each request noted as its method and URI, with the statuses queued (200 once they run out) and [ok] or [failure].
 */
abstract class ScriptedServerTest(private val paths: List<String>, private val ok: String, private val failure: String) {
    protected val requests = mutableListOf<String>()
    protected val statuses = ArrayDeque<Int>()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        for (path in paths) server.createContext(path) { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI
            val status = statuses.removeFirstOrNull() ?: 200
            val body = (if (status == 200) ok else failure).toByteArray()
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
}
