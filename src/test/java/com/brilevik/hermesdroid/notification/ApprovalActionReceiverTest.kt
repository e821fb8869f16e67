package com.brilevik.hermesdroid.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.stubserver.AgentServerStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Connections

@RunWith(RobolectricTestRunner::class)
class ApprovalActionReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(NotificationManager::class.java)

    private fun text(id: Int): String? =
        shadowOf(manager).getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun onceOnTheApprovalNotificationLetsTheAgentGoOn() {
        AgentServerStub(0).start().use { server ->
            val service = Robolectric.buildService(ChatNotificationService::class.java).create()
            try {
                Connections.client.connect(server.baseUrl, null)
                Connections.client.call("prompt.submit", mapOf("text" to "approve the deploy"), 5_000L)
                // Off screen, the agent's request is posted with its Once and Deny.
                waitFor { text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED) != null }
                val approval = shadowOf(manager).getNotification(ChatNotificationService.MSG_ID_APPROVAL_NEEDED)
                assertEquals("Run: approve the deploy", text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED))
                assertEquals(listOf("Once", "Deny"), approval.actions.map { it.title.toString() })
                approval.actions[0].actionIntent.send()
                // The agent takes the answer and finishes its turn; the notice tells the answer went.
                waitFor { text(2) != null }
                assertEquals("Echo: approve the deploy", text(2))
                assertEquals(context.getString(R.string.notif_approval_sent_body), text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED))
            } finally {
                service.destroy()
                Connections.client.onBackground()
            }
        }
    }

    @Test
    fun anAnswerTheAgentDoesNotWaitForShowsTheFailure() {
        AgentServerStub(0).start().use { server ->
            try {
                Connections.client.connect(server.baseUrl, null)
                val answer = Intent(context, ApprovalActionReceiver::class.java)
                    .putExtra("extra_approval_stored_session_id", "s1")
                // A choice other than once or deny, or one without a request id, sends nothing.
                context.sendBroadcast(Intent(answer).putExtra("extra_approval_choice", "maybe").putExtra("extra_approval_request_id", "a9"))
                context.sendBroadcast(Intent(answer).putExtra("extra_approval_choice", "once"))
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(500)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(null, text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED))
                context.sendBroadcast(Intent(answer).putExtra("extra_approval_choice", "once").putExtra("extra_approval_request_id", "a9"))
                waitFor { text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED) != null }
                assertEquals(context.getString(R.string.notif_approval_error), text(ChatNotificationService.MSG_ID_APPROVAL_NEEDED))
            } finally {
                Connections.client.onBackground()
            }
        }
    }
}
