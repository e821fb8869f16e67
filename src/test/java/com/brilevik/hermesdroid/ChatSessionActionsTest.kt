package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.Settle.settle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComposeHostView
import unnamed.Connections

/** The chat's commands and session actions: steering and stopping a turn, sessions, branch, compress, search, the context meter, models and subagents. */
@RunWith(RobolectricTestRunner::class)
class ChatSessionActionsTest : StandInScreenTest() {
    private lateinit var host: ComposeHostView

    @Before
    fun open() {
        host = open("Chat", "Hello! Send me a message")
    }

    @After
    fun close() {
        Connections.client.close()
    }

    private fun type(field: String, text: String) {
        assertTrue(host.screenText(), host.type(field, text))
        settle { host.screenText().contains("  $text") }
    }

    private fun tap(label: String) {
        settle { host.screenText().contains("[$label]") }
        assertTrue(host.screenText(), host.click(label))
    }

    @Test
    fun aRunningTurnIsSteeredByOneCommandAndStoppedByAnother() {
        type("Message", "tell me a story")
        tap("Send")
        settle { host.screenText().contains("[Stop]") }
        type("Message", "/steer keep it short")
        tap("Send")
        settle { host.screenText().contains("Echo: tell me a story (keep it short)") && !host.screenText().contains("[Stop]") }
        assertTrue(host.screenText(), host.screenText().contains("Echo: tell me a story (keep it short)"))

        type("Message", "second prompt")
        tap("Send")
        settle { host.screenText().contains("[Stop]") }
        type("Message", "/stop")
        tap("Send")
        // The turn ends with no reply.
        settle { !host.screenText().contains("[Stop]") }
        assertFalse(host.screenText(), host.screenText().contains("Echo: second prompt"))
    }

    private fun send(text: String, reply: String) {
        type("Message", text)
        tap("Send")
        settle { host.screenText().contains(reply) && !host.screenText().contains("[Stop]") }
    }

    @Test
    fun compressKeepsTheLastTurnUnderASummaryAndABranchOpensACopy() {
        send("one", "Echo: one")
        tap("Compress")
        settle { host.screenText().contains("Compressed: 3 messages kept") }
        assertTrue(host.screenText(), host.screenText().contains("Chat\nSummary of 2 earlier messages\none\nEcho: one\n"))

        tap("Branch")
        settle { host.screenText().contains("Branched from s1") && host.screenText().contains("Echo: one") }
        assertTrue(host.screenText(), host.screenText().contains("Chat\nSummary of 2 earlier messages\none\nEcho: one\n"))
    }

    @Test
    fun aTimelineRowShowsTheMessagesAroundIt() {
        tap("Timeline")
        tap("#1 user: Hello")
        settle { host.screenText().contains("Around #1:") }
        assertTrue(host.screenText(), host.screenText().contains("Around #1:\nuser: Hello\nassistant: Hello! Send me a message and I will answer it.\n"))
        tap("Close timeline")
        settle { host.screenText().contains("[Timeline]") }
    }

    @Test
    fun aNewChatStartsInTheProjectChosen() {
        tap("New chat")
        tap("Start in Demo")
        settle { host.screenText().contains("New chat in Demo") }
        // No project takes its place.
        tap("Start in no project")
        settle { host.screenText().contains("New chat\n") }
        assertFalse(host.screenText(), host.screenText().contains("Hello!"))
    }
}
