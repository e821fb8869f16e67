/*
 * Collects WebSocket events and keeps a live status, WORKING or WAITING, for each stored session
 * id. Most events name only a runtime session id, so SessionInfo events record a runtime-to-stored
 * mapping in viewModel.pendingRequests, and later start, done, approval, clarify and reclaim
 * events resolve their stored id through it. After each event the resulting PendingRequests is
 * written back and its live status is mirrored into viewModel.state. SessionTitle events also
 * rename the matching session and invalidate cached session pages.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionLiveStatus
import com.brilevik.hermesdroid.data.ws.WsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Events for a runtime session only change status once a SessionInfo has linked that runtime id to
 * a stored id.
 */
class sessionListEventHandler(private val viewModel: SessionListViewModel) : FlowCollector<WsEvent> {

    override suspend fun emit(value: WsEvent) {
        val event = value
        // Every branch below derives its result from these snapshot locals and assigns a new
        // PendingRequests or a copy; when no branch applies, the unchanged snapshot is written
        // back.
        var sessionState = viewModel.pendingRequests
        var liveStatus = sessionState.liveStatus
        // Maps the runtime session id to the stored session id.
        var sessionToStored = sessionState.sessionToStored
        // The label lets the MessageComplete branch leave early with return@l1 while still
        // reaching the write-back and UI update after the block.
        run l1@{
            if (event is WsEvent.SessionInfo) {
                val data = event.data
                if (data != null) {
                    // Ids are trimmed and blank ones count as missing, so a whitespace-only id
                    // never becomes a map key.
                    var storedId = (data["stored_session_id"] as? String)
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                    val runtimeId = (data["session_id"] as? String)
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                    val running = data["running"] as? Boolean
                    if (storedId == null) {
                        storedId = if (runtimeId != null) sessionToStored[runtimeId] else null
                    }
                    if (storedId != null || runtimeId != null) {
                        // Read before the mapping is replaced, so a runtime session that now
                        // points at a different stored session loses the old entry's status. For
                        // example, with r1 mapped to s1, an event carrying r1, s2 and running true
                        // remaps r1 to s2, removes s1 and marks s2 WORKING.
                        val previousStoredId = if (runtimeId != null) sessionToStored[runtimeId] else null
                        if (runtimeId != null && storedId != null) {
                            // A fresh map is built instead of changing the current one; an empty
                            // map yields a single-entry map.
                            sessionToStored = if (sessionToStored.isEmpty()) {
                                java.util.Collections.singletonMap(runtimeId, storedId)
                            } else {
                                LinkedHashMap(sessionToStored).apply { put(runtimeId, storedId) }
                            }
                        }
                        val resolvedStoredId = storedId
                        // Reached when only a runtime id with no known mapping arrived, so live
                        // status is left as it was.
                        if (resolvedStoredId == null) {
                            sessionState = sessionState.copy(sessionToStored = sessionToStored)
                        } else {
                            val map = MapUtils.toMutableCopy(liveStatus)
                            if (previousStoredId != null && previousStoredId != resolvedStoredId) {
                                map.remove(previousStoredId)
                            }
                            // A missing running flag keeps whatever status the stored session
                            // already had.
                            when (running) {
                                true -> {
                                    map[resolvedStoredId] = SessionLiveStatus.WORKING
                                }
                                false -> {
                                    map.remove(resolvedStoredId)
                                }
                                null -> {}
                            }
                            sessionState = PendingRequests(map, sessionToStored)
                        }
                    }
                }
            } else if (event is WsEvent.MessageStart) {
                val sessionId = event.sessionId
                if (sessionId != null) {
                    val runtimeId = sessionId.trim().takeIf { it.isNotEmpty() }
                    if (runtimeId != null) {
                        val storedId = sessionToStored[runtimeId]
                        if (storedId != null) {
                            // Skips rebuilding the map when the session is already WORKING; a
                            // WAITING session is switched back to WORKING.
                            if (liveStatus[storedId] != SessionLiveStatus.WORKING) {
                                val map = if (liveStatus.isEmpty()) {
                                    java.util.Collections.singletonMap(storedId, SessionLiveStatus.WORKING)
                                } else {
                                    LinkedHashMap(liveStatus).apply { put(storedId, SessionLiveStatus.WORKING) }
                                }
                                sessionState = sessionState.copy(liveStatus = map)
                            }
                        }
                    }
                }
            } else if (event is WsEvent.MessageComplete) {
                val sessionId = event.sessionId
                val runtimeId = sessionId?.trim()?.takeIf { it.isNotEmpty() }
                // Unlike MessageDone, this event can carry the stored id itself, which takes
                // precedence over the runtime mapping.
                val storedSessionId = event.storedSessionId
                var storedId = storedSessionId?.trim()?.takeIf { it.isNotEmpty() }
                if (storedId == null) {
                    storedId = if (runtimeId != null) sessionToStored[runtimeId] else null
                }
                val targetStored = storedId ?: return@l1
                if (liveStatus.containsKey(targetStored)) {
                    sessionState = sessionState.copy(liveStatus = MapUtils.withoutKey(targetStored, liveStatus))
                }
            } else if (event is WsEvent.MessageDone) {
                val sessionId = event.sessionId
                if (sessionId != null) {
                    val runtimeId = sessionId.trim().takeIf { it.isNotEmpty() }
                    if (runtimeId != null) {
                        val storedId = sessionToStored[runtimeId]
                        // Only clears status for runtime ids already linked by SessionInfo.
                        if (storedId != null && liveStatus.containsKey(storedId)) {
                            sessionState = sessionState.copy(liveStatus = MapUtils.withoutKey(storedId, liveStatus))
                        }
                    }
                }
            } else if (event is WsEvent.ApprovalRequest) {
                val sessionId = event.sessionId
                if (sessionId != null) {
                    val runtimeId = sessionId.trim().takeIf { it.isNotEmpty() }
                    if (runtimeId != null) {
                        val storedId = sessionToStored[runtimeId]
                        if (storedId != null) {
                            // Approval and clarify requests both mark the stored session WAITING,
                            // replacing WORKING.
                            val map = if (liveStatus.isEmpty()) {
                                java.util.Collections.singletonMap(storedId, SessionLiveStatus.WAITING)
                            } else {
                                LinkedHashMap(liveStatus).apply { put(storedId, SessionLiveStatus.WAITING) }
                            }
                            sessionState = sessionState.copy(liveStatus = map)
                        }
                    }
                }
            } else if (event is WsEvent.ClarifyRequest) {
                val sessionId = event.sessionId
                if (sessionId != null) {
                    val runtimeId = sessionId.trim().takeIf { it.isNotEmpty() }
                    if (runtimeId != null) {
                        val storedId = sessionToStored[runtimeId]
                        if (storedId != null) {
                            val map = if (liveStatus.isEmpty()) {
                                java.util.Collections.singletonMap(storedId, SessionLiveStatus.WAITING)
                            } else {
                                LinkedHashMap(liveStatus).apply { put(storedId, SessionLiveStatus.WAITING) }
                            }
                            sessionState = sessionState.copy(liveStatus = map)
                        }
                    }
                }
            } else if (event is WsEvent.SessionReclaimed) {
                val sessionId = event.sessionId
                if (sessionId != null) {
                    val runtimeId = sessionId.trim().takeIf { it.isNotEmpty() }
                    if (runtimeId != null) {
                        val storedId = sessionToStored[runtimeId]
                        if (storedId != null) {
                            // Drops just this runtime link. For example, with r1 and r2 both
                            // mapped to s1, reclaiming r1 leaves r2 mapped to s1 and keeps s1's
                            // status; reclaiming the last link also clears the status.
                            val map = MapUtils.withoutKey(runtimeId, sessionToStored)
                            // Keep the live status while another runtime session still points at the stored one.
                            val active = if (map.containsValue(storedId)) liveStatus else MapUtils.withoutKey(storedId, liveStatus)
                            sessionState = PendingRequests(active, map)
                        }
                    }
                }
            }
        }

        viewModel.pendingRequests = sessionState

        // Copies the live status into UI state after every event, including ones no branch
        // handled.
        viewModel.state.update { state ->
            state.copy(liveStatus = viewModel.pendingRequests.liveStatus)
        }

        // Title updates leave live status alone; they only rename the matching session and drop
        // cached session pages.
        if (event is WsEvent.SessionTitle) {
            val title = event
            val stateFlow = viewModel.state
            // Retries against the latest value until compareAndSet succeeds; when no session has
            // the stored id, updated equals current and the loop ends after one pass.
            do {
                val current = stateFlow.value
                var updated = current
                val sessions = updated.sessions
                if (sessions.any { it.id == title.storedSessionId }) {
                    val list = sessions.map { info ->
                        if (info.id == title.storedSessionId) info.copy(title = title.title) else info
                    }
                    updated = updated.copy(sessions = list)
                }
            } while (!stateFlow.compareAndSet(current, updated))

            val cacheKey = viewModel.buildCacheKey(viewModel.state.value.sessionType)
            // A failure while reading the current session is swallowed, and invalidation is
            // skipped.
            val session = runCatching { AuthManager.currentSession() }.getOrNull()
            if (session != null) {
                // Clears both the in-memory entry and the persisted "sessions_page_" preference
                // for the current session type's key; with no shared preferences the second
                // removal is skipped.
                viewModel.sessionCache.remove(session.entry(cacheKey))
                val pageKey = session.pageKey(cacheKey)
                Preferences.sharedPreferences?.edit()?.remove("sessions_page_$pageKey")?.apply()
            }
        }
    }
}
