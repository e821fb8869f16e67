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
    fun aNewChatStartsInTheProjectChosenAndTheSessionBeforeItOpensAgain() {
        tap("New chat")
        tap("Start in Demo")
        settle { host.screenText().contains("New chat in Demo") }
        // No project takes its place.
        tap("Start in no project")
        settle { host.screenText().contains("New chat\n") }
        assertFalse(host.screenText(), host.screenText().contains("Hello!"))
        send("two", "Echo: two")

        tap("Sessions")
        tap("Open s1: Welcome")
        settle { host.screenText().contains("Hello! Send me a message") }
        assertFalse(host.screenText(), host.screenText().contains("Echo: two"))
    }

    @Test
    fun aNewChatAndAnotherSessionShowNoneOfTheSessionLeftsFigures() {
        send("one", "Echo: one")
        tap("Context")
        tap("Compress")
        settle { host.screenText().contains("Compressed: 3 messages kept") && host.screenText().contains("Context: ") }
        tap("Move to project")
        tap("Move to Demo")
        tap("Timeline")
        settle { host.screenText().contains("Project: Demo") && host.screenText().contains("[#1 ") }
        tap("New chat")
        send("Compare Saturn and Jupiter", "Echo: Compare Saturn and Jupiter")
        for (shown in listOf("Compressed:", "Context: ", "Project: Demo", "[#1 ")) assertFalse(host.screenText(), host.screenText().contains(shown))

        tap("Sessions")
        tap("Open s1: Welcome")
        settle { host.screenText().contains("Summary of 2 earlier messages") }
        tap("Context")
        settle { host.screenText().contains("Context: ") }
    }

    @Test
    fun aCompressionAndAContextLoadThatEndAfterNewChatLeaveTheNewChatWithoutTheirFigures() {
        send("one", "Echo: one")
        // New chat at once: the session's compression and context come back after it began.
        for (label in listOf("Context", "Compress", "New chat")) assertTrue(host.screenText(), host.click(label))
        send("two", "Echo: two")
        for (shown in listOf("Compressed:", "Context: ")) assertFalse(host.screenText(), host.screenText().contains(shown))
    }

    @Test
    fun aNewChatStartedWhileATurnRunsIsNotBusy() {
        type("Message", "a long one")
        tap("Send")
        settle { host.screenText().contains("[Stop]") }
        tap("New chat")
        settle { host.screenText().contains("New chat\n") }
        assertFalse(host.screenText(), host.screenText().contains("[Stop]"))
        send("two", "Echo: two")
        assertFalse(host.screenText(), host.screenText().contains("Queued"))
    }

    @Test
    fun theSearchFindsAWordInTheOpenChat() {
        type("Search", "hello")
        settle { host.screenText().contains("2 matches") }
        assertTrue(host.screenText(), host.screenText().contains("2 matches\nFound: Hello\nFound: Hello! Send me a message and I will answer it.\n"))
        type("Search", "nowhere")
        settle { host.screenText().contains("0 matches") }
        assertFalse(host.screenText(), host.screenText().contains("Found:"))
    }

    @Test
    fun theContextMeterShowsTheSessionsTokensAndTheModelsLimit() {
        tap("Context")
        settle { host.screenText().contains("Context: 12 of 128,000 tokens") }
        assertTrue(host.screenText(), host.screenText().contains("Context: 12 of 128,000 tokens\nTokens in 1, out 11\n"))
        tap("Context details")
        settle { host.screenText().contains("Counted for gpt-x: 12 of 128,000") }
    }

    @Test
    fun theModelPickerPinsAModelAndTheSessionSwitchesToIt() {
        tap("Models")
        tap("Provider OpenAI")
        tap("Pin openai/gpt-y")
        settle { host.screenText().contains("[Use pinned openai/gpt-y]") }
        assertTrue(host.screenText(), host.screenText().contains("[Unpin openai/gpt-y]"))
        tap("Use pinned openai/gpt-y")
        settle { host.screenText().contains("Model: openai/gpt-y\n[Models]") }
        // The server took it: the session's details count for it.
        tap("Context details")
        settle { host.screenText().contains("Counted for gpt-y") }
    }

    @Test
    fun aNewChatRunsOnItsOwnModelNotTheOnePickedInTheSessionLeft() {
        tap("Models")
        tap("Use openai/gpt-y")
        settle { host.screenText().contains("Model: openai/gpt-y\n[Models]") }
        tap("New chat")
        send("What is a comet", "Echo: What is a comet")
        tap("Context")
        settle { host.screenText().contains("Context: 9 of 128,000 tokens") }
        assertTrue(host.screenText(), host.screenText().contains("Model: openai/gpt-x\n[Models]"))
    }

    @Test
    fun aSubagentIsSteeredExpandedAndStopped() {
        send("start a subagent", "(subagent t1 started)")
        settle { host.screenText().contains("Subagent t1: Look into: start a subagent (running)") }
        // Blank guidance sends nothing.
        tap("Steer t1")
        type("Guidance", "focus on tests")
        tap("Steer t1")
        settle { host.screenText().contains("(steered)") }
        tap("Expand t1")
        settle { host.screenText().contains("  Course correction: \"focus on tests\"") }
        assertTrue(host.screenText(), host.screenText().contains("(steered)\n  Started\n  Course correction: \"focus on tests\"\n"))
        tap("Stop t1")
        settle { host.screenText().contains("(cancelled)") }
        assertTrue(host.screenText(), host.screenText().contains("  Stopped subagent\n"))
        // The server stopped it: it takes no more guidance.
        type("Guidance", "go on")
        tap("Steer t1")
        settle { host.screenText().contains("The subagent was stopped") }
    }

    @Test
    fun aBackgroundProcessIsKeptOnCancelAndKilledOnceConfirmed() {
        send("run the server in the background", "(process proc_1 started)")
        tap("proc_1")
        settle { host.screenText().contains("Kill proc_1?\n[Kill]\n[Cancel]") }
        tap("Cancel")
        settle { !host.screenText().contains("Kill proc_1?") }
        assertTrue(host.screenText(), host.screenText().contains("Background processes\n[proc_1]"))
        tap("proc_1")
        tap("Kill")
        settle { !host.screenText().contains("proc_1]") }
        assertFalse(host.screenText(), host.screenText().contains("Background processes") || host.screenText().contains("Kill proc_1?"))
    }

    @Test
    fun undoAsksFirstAndAnUnknownCommandIsRefused() {
        type("Message", "/undo")
        tap("Send")
        tap("Keep")
        settle { !host.screenText().contains("Undo the last turn?") }
        assertTrue(host.screenText(), host.screenText().contains("Hello! Send me a message"))
        type("Message", "/undo")
        tap("Send")
        tap("Undo")
        settle { !host.screenText().contains("Hello! Send me a message") }

        type("Message", "/frobnicate")
        tap("Send")
        settle { host.screenText().contains("Unknown command: /frobnicate") }
    }

    @Test
    fun theSessionMovesIntoAProject() {
        tap("Move to project")
        tap("Move to Demo")
        settle { host.screenText().contains("Project: Demo") }
    }
}
