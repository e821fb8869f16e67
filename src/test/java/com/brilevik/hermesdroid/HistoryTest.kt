package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.Settle.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComposeHostView
import unnamed.Connections

/** The History route: the server's sessions a page at a time, a session's rename, deletes and the archived filter. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : StandInScreenTest() {
    private lateinit var host: ComposeHostView

    @Before
    fun open() {
        host = open("History", "55 of 55")
        quiet()
    }

    /** Waits until the screen has stopped changing (the list loads again once the socket is connected). */
    private fun quiet() {
        var last = ""
        var same = 0
        settle { host.screenText().let { now -> same = if (now == last) same + 1 else 0; last = now }; same >= 15 }
    }

    @Test
    fun theNextPageLoadsAndARenameShowsInTheRow() {
        assertTrue(host.screenText().contains("[Welcome]"))
        settle { host.screenText().contains("55 sessions, 56 messages") }
        assertTrue(host.screenText().contains("55 sessions, 56 messages"))
        // The list's end is in view, so the second page (50 a page) has loaded too.
        assertTrue(host.screenText().contains("[Earlier chat 54]\n"))

        assertTrue(host.click("Rename"))
        settle { host.screenText().contains("<Title>") }
        assertTrue(host.type("Title", "Renamed"))
        settle { host.screenText().contains("  Renamed") }
        assertTrue(host.click("Save"))
        settle { host.screenText().contains("Session renamed") }
        assertTrue(host.screenText().contains("[Renamed]"))
        assertFalse(host.screenText().contains("[Welcome]"))
    }

    @Test
    fun aBlankTitleIsRefusedAndNothingIsSent() {
        assertTrue(host.click("Rename"))
        settle { host.screenText().contains("<Title>") }
        assertTrue(host.type("Title", "   "))
        settle { host.screenText().contains("[Save]") }
        assertTrue(host.click("Save"))
        settle { host.screenText().contains("Title cannot be empty") }
        assertFalse(host.screenText().contains("<Title>"))
        assertTrue(host.screenText().contains("[Welcome]"))
        assertEquals(0, server.patchCount)
    }

    @Test
    fun aSearchShowsItsMatchesAndPinAndArchiveChangeTheRows() {
        assertTrue(host.type("Search sessions", "hello"))
        settle { host.screenText().contains("Hello") }
        assertTrue(host.screenText().contains("[Welcome]\nHello\n"))
        assertFalse(host.screenText().contains("Earlier chat"))
        assertTrue(host.type("Search sessions", ""))
        settle { host.screenText().contains("[Earlier chat 1]") }

        assertTrue(host.click("Pin"))
        settle { host.screenText().contains("Session pinned") }
        assertTrue(host.screenText().contains("[Welcome]\nPinned\n[Rename]\n[Unpin]"))
        assertTrue(host.click("Archive"))
        settle { host.screenText().contains("Session archived") }
        assertFalse(host.screenText().contains("[Welcome]"))
        assertTrue(host.screenText().contains("[Earlier chat 1]"))
        // The archived filter lists the archived sessions only.
        assertTrue(host.click("Show archived"))
        settle { host.screenText().contains("1 of 1") }
        assertTrue(host.screenText().contains("[Welcome]\nPinned\n[Rename]\n[Unpin]\n[Unarchive]"))
        assertFalse(host.screenText().contains("[Earlier chat 1]"))
    }

    @Test
    fun aSecondVisitListsEverySessionAgain() {
        assertTrue(host.click("Home"))
        quiet()
        assertTrue(host.click("History"))
        quiet()
        assertTrue(host.screenText().contains("55 of 55"))
        assertTrue(host.screenText().contains("[Earlier chat 54]\n"))
    }

    @Test
    fun aSessionAndTwoSelectedOnesAreDeleted() {
        assertTrue(host.click("Delete", 2))
        settle { host.screenText().contains("Session deleted") }
        settle { host.screenText().contains("54 sessions, 55 messages") }
        settle { host.screenText().contains("54 of 54") }
        assertTrue(host.screenText().contains("54 of 54"))
        assertFalse(host.screenText().contains("[Earlier chat 1]"))

        assertTrue(host.click("Select"))
        settle { host.screenText().contains("0 selected") }
        assertTrue(host.click("Earlier chat 2"))
        assertTrue(host.click("Earlier chat 3"))
        settle { host.screenText().contains("2 selected") }
        assertTrue(host.click("Delete selected"))
        settle { host.screenText().contains("Deleted 2 sessions") }
        settle { host.screenText().contains("52 sessions, 53 messages") }
        assertTrue(host.screenText().contains("52 of 52"))
        assertFalse(host.screenText().contains("[Earlier chat 3]"))
    }

    @Test
    fun aSelectedSessionAlreadyDeletedIsRefusedAndNothingGoes() {
        assertTrue(host.click("Select"))
        settle { host.screenText().contains("0 selected") }
        settle { host.screenText().contains("0 selected") }
        assertTrue(host.click("Earlier chat 1"))
        assertTrue(host.click("Earlier chat 2"))
        settle { host.screenText().contains("2 selected") }
        // Earlier chat 2 (s3) goes by its own Delete; it stays selected.
        assertTrue(host.click("Delete", 3))
        settle { host.screenText().contains("54 of 54") }
        assertTrue(host.click("Delete selected"))
        settle { host.screenText().contains("Delete failed") }
        assertTrue(host.screenText().contains("Delete failed: HTTP 404: {\"detail\":\"Session not found: s3\"}"))
        assertTrue(host.screenText().contains("[Earlier chat 1]\nSelected"))
        assertTrue(host.screenText().contains("54 of 54"))
    }

    @Test
    fun theEmptySessionsAreCountedAndDeleted() {
        // Their one turn undone (from another screen), two sessions hold no message.
        for (id in listOf("s2", "s3")) Connections.client.call("prompt.submit", mapOf("session_id" to id, "text" to "/undo"), 30_000L)
        assertTrue(host.click("Count empty sessions"))
        settle { host.screenText().contains("Empty sessions: 2") }
        assertTrue(host.click("Delete empty sessions"))
        settle { host.screenText().contains("Deleted 2 empty sessions") }
        settle { host.screenText().contains("53 of 53") }
        assertFalse(host.screenText().contains("[Earlier chat 1]"))
        assertTrue(host.click("Count empty sessions"))
        settle { host.screenText().contains("Empty sessions: 0") }
    }

    @Test
    fun aBranchsParentThatNoPageHoldsIsListed() {
        // Earlier chat 3 (s4) archived, no page of the list holds it; a branch of it is made elsewhere.
        assertTrue(host.click("Archive", 4))
        settle { host.screenText().contains("Session archived") }
        Connections.client.call("session.branch_whole", mapOf("session_id" to "s4"), 30_000L)
        assertTrue(host.click("Show archived"))
        settle { host.screenText().contains("1 of 1") }
        assertTrue(host.click("Hide archived"))
        settle { host.screenText().contains("[Branch of Earlier chat 3]") }
        settle { host.screenText().contains("[Earlier chat 3]") }
        assertTrue(host.screenText().contains("[Earlier chat 3]"))
    }

    @Test
    fun aSessionShowsWhileTheAgentWorksOnItAndWaitsForAnAnswer() {
        // The same user asks the agent, from another screen, for a step that needs an approval.
        Connections.client.call("prompt.submit", mapOf("session_id" to "s1", "text" to "please approve this"), 30_000L)
        settle { host.screenText().contains("[Welcome]\nAgent (working)") }
        assertTrue(host.screenText().contains("[Welcome]\nAgent (working)"))
        settle { host.screenText().contains("[Welcome]\nAgent (waiting)") }
        assertTrue(host.screenText().contains("[Welcome]\nAgent (waiting)"))
        // Stopped, the turn ends and the row shows no live state.
        Connections.client.call("prompt.submit", mapOf("session_id" to "s1", "text" to "/stop"), 30_000L)
        settle { !host.screenText().contains("Agent (") }
        assertFalse(host.screenText().contains("Agent ("))
    }

    @Test
    fun theSessionsOlderThanTheDaysTypedArePruned() {
        assertTrue(host.click("Prune old sessions"))
        settle { host.screenText().contains("<Days>") }
        assertTrue(host.type("Days", "0"))
        assertTrue(host.click("Prune"))
        settle { host.screenText().contains("Enter a number of days") }
        assertTrue(host.screenText().contains("55 of 55"))
        // A day ago, Earlier chat 24 was already older (an hour apart each).
        assertTrue(host.type("Days", "1"))
        assertTrue(host.click("Prune"))
        settle { host.screenText().contains("24 of 24") }
        assertTrue(host.screenText().contains("Sessions older than 1 days deleted"))
        assertTrue(host.screenText().contains("[Earlier chat 23]"))
        assertFalse(host.screenText().contains("[Earlier chat 24]"))
        assertFalse(host.screenText().contains("<Days>"))
    }
}
