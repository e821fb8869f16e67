package com.brilevik.hermesdroid.data.ws

import com.brilevik.hermesdroid.stubserver.AgentServerStub
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WsClientTest {
    @Test
    fun chatPromptGetsAssistantTurnStreamedBack() = runBlocking {
        AgentServerStub(0).start().use { server ->
            val client = WsClient()
            val complete = async(start = CoroutineStart.UNDISPATCHED) {
                WsClient.events.filterIsInstance<WsEvent.MessageComplete>().first()
            }
            client.connect(server.baseUrl, "token")
            withTimeout(10_000) {
                val result = client.call("prompt.submit", mapOf("text" to "hello there"), 5_000).await() as Map<*, *>
                val message = complete.await()
                assertEquals(result["session_id"], message.sessionId)
                assertTrue(message.text!!.contains("hello there"))
            }
            client.onBackground()
        }
    }
}
