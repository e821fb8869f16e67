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

/** The History route: the server's sessions a page at a time, and a session's rename. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : StandInScreenTest() {
    private lateinit var host: ComposeHostView

    @Before
    fun open() {
        host = open("History", "55 of 55")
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
}
