package com.brilevik.hermesdroid

import com.brilevik.hermesdroid.data.model.SessionLiveStatus
import com.brilevik.hermesdroid.data.ws.WsEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SessionEventHandler
import unnamed.SessionListViewModel

/** The session list's live state: a runtime session's events count for the stored session it was last bound to. */
@RunWith(RobolectricTestRunner::class)
class SessionLiveStateTest {
    @Test
    fun eventsOfARuntimeSessionCountForItsStoredSessionUntilItIsReclaimed() = runBlocking {
        val viewModel = SessionListViewModel()
        val handler = SessionEventHandler(viewModel)
        fun live() = viewModel.state.value.liveStatus

        // Unbound, a runtime session's turn changes nothing.
        handler.emit(WsEvent.MessageStart("r1"))
        assertEquals(emptyMap<String, SessionLiveStatus>(), live())
        handler.emit(WsEvent.SessionInfo(mapOf("session_id" to " r1 ", "stored_session_id" to "s1", "running" to true)))
        assertEquals(mapOf("s1" to SessionLiveStatus.WORKING), live())
        handler.emit(WsEvent.ApprovalRequest("r1"))
        assertEquals(mapOf("s1" to SessionLiveStatus.WAITING), live())
        handler.emit(WsEvent.MessageDone("r1"))
        assertEquals(emptyMap<String, SessionLiveStatus>(), live())

        // Rebound to another stored session, the first one's state goes.
        handler.emit(WsEvent.SessionInfo(mapOf("session_id" to "r1", "stored_session_id" to "s1", "running" to true)))
        handler.emit(WsEvent.SessionInfo(mapOf("session_id" to "r1", "stored_session_id" to "s2")))
        assertEquals(emptyMap<String, SessionLiveStatus>(), live())
        handler.emit(WsEvent.MessageStart("r1"))
        assertEquals(mapOf("s2" to SessionLiveStatus.WORKING), live())

        // Reclaimed, the runtime session is forgotten.
        handler.emit(WsEvent.SessionReclaimed("r1"))
        assertEquals(emptyMap<String, SessionLiveStatus>(), live())
        handler.emit(WsEvent.MessageStart("r1"))
        assertEquals(emptyMap<String, SessionLiveStatus>(), live())
    }
}
