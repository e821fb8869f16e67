package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's timeline jump loads the messages around a row through RetryingSessionFetch. */
@RunWith(RobolectricTestRunner::class)
class RetryingSessionFetchTest : ScriptedServerTest(listOf("/api/sessions/s1/messages/around"),
    """{"messages":[{"id":7,"role":"user","content":"hi"}]}""", """{"error":"busy"}""") {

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
        assertEquals("GET /api/sessions/s1/messages/around?row_id=42&profile=&limit=120", requests.last())
    }

    @Test
    fun aMissingSessionFailsAtOnceWithItsStatus() {
        statuses += 404
        assertEquals("HTTP 404: {\"error\":\"busy\"}", jump())
        assertEquals(1, requests.size)
    }
}
