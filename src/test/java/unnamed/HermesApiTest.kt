package unnamed

import com.brilevik.hermesdroid.data.model.SessionListResponse
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** HermesApi through Retrofit against a local HTTP server on 127.0.0.1. */
class HermesApiTest {
    private val requests = mutableListOf<String>()
    private lateinit var server: HttpServer
    private lateinit var api: HermesApi

    private val bodies = mapOf(
        "/api/status" to """{"version":"0.9.2","gateway_running":true,"uptime_s":81.5,
            "platforms":{"telegram":{"state":"connected"},"discord":{"state":"error","error_code":"auth_failed"}}}""",
        "/api/sessions" to """{"sessions":[
            {"id":"s1","source":"cli","title":"Plan trip","started_at":1717000000.5,"last_active":1717000100.0},
            {"id":"s2","source":"ntfy","parent_session_id":"s1","lineage_root_id":"s1","last_active":null}],
            "total":2,"limit":20,"offset":0,"storage":{"s2":"corrupt"}}""",
    )

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = bodies.getValue(exchange.requestURI.path).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
        api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(HermesApi::class.java)
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun statusBodyParsesIntoStatusResponse() = runBlocking {
        val status = api.getStatus().body()!!
        assertEquals(listOf("/api/status"), requests)
        assertEquals("0.9.2", status.version)
        assertTrue(status.gateway_running)
        assertEquals("connected", status.platforms.getValue("telegram").state)
        assertNull(status.platforms.getValue("telegram").error_code)
        assertEquals("auth_failed", status.platforms.getValue("discord").error_code)
    }

    @Test
    fun recentSessionsPageParsesWithItsSessions() = runBlocking {
        val response = suspendCoroutineUninterceptedOrReturn<Any?> { HermesApi.`getRecentSessions$default`(api, it, 1) }
        val page = (response as Response<*>).body() as SessionListResponse
        // Mask bit 0 asks for the small page; the null filters are left out of the query.
        assertEquals(listOf("/api/sessions?limit=20&offset=0&order=recent"), requests)
        assertEquals(listOf("s1", "s2"), page.sessions.map { it.id })
        assertEquals(1717000000.5, page.sessions[0].started_at!!, 0.0)
        assertEquals("s1", page.sessions[1].lineageRootId)
        assertEquals("s1", page.sessions[1].parent_session_id)
        assertNull(page.sessions[1].last_active)
        assertEquals(2, page.total)
        assertEquals(mapOf("s2" to "corrupt"), page.storage)
    }
}
