package com.brilevik.hermesdroid.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.ws.WsEvent
import com.brilevik.hermesdroid.stubserver.AgentServerStub
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppGraph
import unnamed.Connections
import unnamed.NtfyEvent
import unnamed.NtfyMessage
import unnamed.ReplyNotificationGate
import unnamed.SettingsRepository
import unnamed.h85

@RunWith(RobolectricTestRunner::class)
class ChatNotificationServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun settings() {
        AppGraph.init(context)
        SettingsRepository.settings().update { it.copy(keepConnected = true) }
    }

    @Test
    fun startingShowsTheConnectionStateWithTurnOff() {
        val controller = Robolectric.buildService(ChatNotificationService::class.java).create().startCommand(0, 1)
        try {
            val notification = shadowOf(controller.get()).lastForegroundNotification
            assertEquals(
                context.getString(R.string.notif_waiting_replies),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
            )
            assertEquals(context.getString(R.string.notif_action_turn_off), notification.actions.single().title)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun replyNotificationCarriesAReplyAction() {
        val controller = Robolectric.buildService(ChatNotificationService::class.java).create()
        try {
            controller.get().showReplyNotification("Done: 3 files", "s1", true, "c1", 7, true)
            val manager = context.getSystemService(NotificationManager::class.java)
            val notification = shadowOf(manager).getNotification(2)
            assertEquals("Done: 3 files", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            assertEquals("reply", notification.extras.getString("hermes_notif_kind"))
            val action = notification.actions.single()
            assertEquals(context.getString(R.string.action_reply), action.title)
            assertNotNull(action.remoteInputs.single { it.resultKey == h85.KEY })
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun theShownReplyReachesTheChatUntilItIsCancelled() {
        val controller = Robolectric.buildService(ChatNotificationService::class.java).create()
        try {
            controller.get().showReplyNotification("Done: 3 files", "s1", true, "c1", 7, true)
            val reply = ReplyNotificationGate.instance.getReply(context)!!
            assertEquals(listOf("Done: 3 files", "s1", "c1"), listOf(reply.message, reply.subtitle, reply.tag))
            assertEquals(7, reply.groupKey)
            assertTrue(ReplyNotificationGate.instance.cancelStaleReply(context, reply.postedAt))
            assertNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(2))
            assertNull(ReplyNotificationGate.instance.getReply(context))
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun anInlineReplyGoesToItsSessionAndABlankOneDoesNot() = runBlocking {
        AgentServerStub(0).start().use { server ->
            val controller = Robolectric.buildService(ChatNotificationService::class.java).create()
            val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
            try {
                Connections.client.connect(server.baseUrl, null)
                val answered = async(start = CoroutineStart.UNDISPATCHED) {
                    WsClient.events.filterIsInstance<WsEvent.MessageComplete>().first()
                }
                controller.get().showReplyNotification("Hello!", "s1", true, "c1", null, true)
                for (typed in listOf(" ", "thanks")) {
                    val action = manager.getNotification(2).actions.single()
                    val results = Bundle().apply { putCharSequence(h85.KEY, typed) }
                    val fillIn = Intent()
                    RemoteInput.addResultsToIntent(action.remoteInputs, fillIn, results)
                    action.actionIntent.send(context, 0, fillIn)
                    shadowOf(Looper.getMainLooper()).idle()
                    // A blank reply is not sent: the notification stays (posted again, its reply's
                    // one-shot intent used up) for a real one.
                    assertEquals(typed.isBlank(), manager.getNotification(2) != null)
                }
                assertEquals("Echo: thanks", withTimeout(10_000) { answered.await() }.text)
            } finally {
                controller.destroy()
                Connections.client.onBackground()
            }
        }
    }

    @Test
    fun turnOffEndsKeepConnectedAndStopsTheService() {
        val controller = Robolectric.buildService(ChatNotificationService::class.java).create().startCommand(0, 1)
        try {
            StopKeepConnectedReceiver().onReceive(context, Intent("com.brilevik.hermesdroid.ACTION_STOP_KEEP_CONNECTED"))
            assertFalse(SettingsRepository.settings().current().keepConnected)
            assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun anNtfyMessageIsStoredAndShownAsAPushAndOneWithoutTextIsNot() {
        // A service that an earlier test left running may still collect: this one's collector is the next.
        val earlier = NtfyEvent.incoming.subscriptionCount.value
        val controller = Robolectric.buildService(ChatNotificationService::class.java).create()
        try {
            val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
            // The service subscribes on its own scope: a message emitted before that reaches no one.
            val subscribed = System.currentTimeMillis() + 10_000
            while (NtfyEvent.incoming.subscriptionCount.value <= earlier && System.currentTimeMillis() < subscribed) Thread.sleep(20)
            NtfyEvent.incoming.tryEmit(NtfyMessage("n0", "not json"))
            NtfyEvent.incoming.tryEmit(NtfyMessage("n1", """{"title":"Build","message":"The build passed.","click":"hermesdroid://chat?session_id=s2"}"""))
            // A service that an earlier test left may store the message first, so its row id (and
            // the push's id, 4000 plus it) isn't known: the push is found by its title.
            val end = System.currentTimeMillis() + 20_000
            fun titles() = manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() }
            while ("Build" !in titles() && System.currentTimeMillis() < end) Thread.sleep(20)
            val posted = manager.allNotifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Build" }
            assertEquals("The build passed.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            // The message that was no JSON object was not shown (it would carry the app's title).
            assertEquals(listOf("Build"), titles().distinct())
        } finally {
            controller.destroy()
        }
    }
}
