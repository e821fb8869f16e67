/*
 * Reacts to flow emissions with one collector whose emit dispatches on tag, casting target to the
 * type that tag expects. Each instance pairs one target with one tag, so a mismatched pair fails
 * with a ClassCastException at the first emission. The reactions include resetting view-model
 * state when a certificate fingerprint changes, forwarding stylus and cursor updates to the input
 * method, turning ntfy messages into notifications, and counting active interactions. Tag 11
 * stores the first value and throws to end collection, and every tag not listed clears the search
 * flag.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.withModelInfoCapabilities
import com.brilevik.hermesdroid.notification.ChatNotificationService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class TaggedCollector(val target: Any, val tag: Int) : FlowCollector<Any?> {

    // Waits for a running sync, then pushes the latest snapshot if it changed.
    suspend fun refreshSync(state: ChatUiState) {
        val sync = target as ChatSyncController
        val settings = sync.settings
        if (!settings.isEnabled() || settings.serverUrl().isBlank() || sync.snapshotOf(state) == sync.lastSnapshot) return
        // Waits for any running sync to finish; settings and state are then read again because
        // they may have changed during the wait.
        sync.syncJob?.join()
        val running = sync.syncJob
        // If a newer sync job is active after the join, this refresh is skipped and left to that
        // job.
        if (running != null && running.isActive) return
        val url = settings.serverUrl()
        if (!settings.isEnabled() || url.isBlank()) return
        // The snapshot is taken from the current uiState rather than the emitted state, so the
        // push sends the latest data.
        val snapshot = sync.snapshotOf(sync.uiState.value)
        if (snapshot == sync.lastSnapshot) return
        sync.push(url, sync.sessionStart, true, snapshot)
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val sc = value as CertificateFingerprint?
                val vm = target as ConnectorViewModel
                // Tears down every running load (loadJob, pendingJobs and the children of
                // jobScope) and installs a fresh state for the new session id before any reload
                // starts.
                vm.generation += 1L
                vm.loadJob?.cancel(null)
                vm.pendingJobs.forEach { it.cancel(null) }
                vm.pendingJobs.clear()
                cancelChildJobs(vm.jobScope)
                vm.state.value = ConnectorState(activeSessionId = sc)
                // With no session id there is nothing to load, so only the sidebar loading flag is
                // cleared.
                if (sc != null) vm.refresh() else {
                    vm.state.update { cur ->
                        cur.copy(sidebarLoading = false)
                    }
                }
            }
            1 -> {
                val vm = target as InputMethodBridge
                // startStylusHandwriting exists only from API 34, so on older devices the emission
                // is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    vm.stylusInputManager().startStylusHandwriting(vm.view as View)
                }
            }
            2 -> {
                val vm = target as InputMethodBridge
                vm.restartInput()
            }
            3 -> {
                val event = value as HolderState
                val holder = target as AppContextHolder
                // Closed, failed and done are terminal: once the holder reaches one of them, later
                // events are dropped.
                if (holder.state.value is HolderStateClosed || holder.state.value is HolderStateFailed || holder.state.value is HolderStateDone) return
                holder.state.value = event
                // lastActive keeps the most recent active event even after the state moves past
                // it.
                if (event is HolderStateActive) holder.lastActive = event
            }
            4 -> {
                val event = value as ServiceEvent
                val svc = target as ServiceController
                when (event) {
                    is ServiceEventTarget -> ServiceController.applyTarget(svc, event.payload)
                    ServiceEventReset -> ServiceController.applyTarget(svc, null)
                    else -> Unit
                }
            }
            5 -> {
                val vm = target as ErrorViewModel
                val controller = vm.controller
                // Submits only when the controller is active, enabled and not busy, and only if
                // the provided text is non-blank.
                if (controller.state.value.active && controller.enabled && !controller.state.value.busy) {
                    val text = controller.textProvider()
                    if (text != null && text.isNotBlank()) controller.submit(true)
                }
            }
            6 -> {
                val sc = value as CertificateFingerprint?
                val reducer = target as PendingDraft
                // Emitting the same fingerprint again is a no-op, so the draft is not reset twice.
                if (reducer.fingerprint == sc) return
                val proposal = Priority.DEFAULT
                reducer.proposal = proposal
                reducer.fingerprint = sc
                reducer.pendingItems.clear()
                reducer.draftCache = null; reducer.agentCache = null; reducer.textCache = null
                // A running pairing job survives only if it was started for the new fingerprint.
                if (reducer.pairedFingerprint != sc) {
                    reducer.pairJob?.cancel(null); reducer.pairJob = null; reducer.pairedFingerprint = null
                }
                // For example, a non-null fingerprint with pairing enabled sets
                // needsExecutiveInject to true and then requests pairing after the state update.
                val needsPair = sc != null && reducer.uiState.value.pairingEnabled
                reducer.uiState.update { cur ->
                    cur.copy(
                        activeProposal = proposal,
                        needsExecutiveInject = needsPair,
                        pairingError = null,
                    )
                }
                if (needsPair) reducer.requestPairing()
            }
            7 -> {
                val event = value as NtfyEvent
                val service = target as ChatNotificationService
                if (event !is NtfyMessage) return
                val appFallback = service.getString(R.string.notif_title)
                // A payload that fails to parse or is not an object yields a null obj, so msg
                // becomes empty and no notification is posted.
                val obj = runCatching { Json.parseToJsonElement(event.payload) as? JsonObject }.getOrNull()
                val tags = (obj?.get("tags") as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }
                // The title is capped at 80 characters and the body at 300, while the plan keeps
                // the full message.
                val rawTitle = jsonString(obj, "title")?.take(80)
                val msg = jsonString(obj, "message") ?: ""
                // The priority is looked for in the title first and then in the message.
                val prio = extractPriority(rawTitle) ?: extractPriority(msg)
                val title = rawTitle.orEmpty().ifBlank { appFallback }
                val body = msg.take(300)
                val isApproval = tags?.any { it.equals("approval", ignoreCase = true) } == true
                // The session id comes from the "session_id" query parameter of the click deep link.
                val sid = jsonString(obj, "click")
                    ?.takeIf { it.startsWith("hermesdroid://chat?") }
                    ?.let {
                        it.removePrefix("hermesdroid://chat?")
                            .split('&').firstOrNull { kv -> kv.startsWith("session_id=") }
                            ?.substringAfter('=')?.ifBlank { null }
                    }
                // The channel is picked case-insensitively: "hd" maps to "pm-hd", "em" to "pm-em",
                // and anything else to null.
                val plan = NtfyNotificationPlan(
                    title = title, message = msg, body = body, isApproval = isApproval, sessionId = sid,
                    ntfyId = event.id, priority = prio, channelId = when (prio?.uppercase()) {
                        "HD" -> "pm-hd"; "EM" -> "pm-em"
                        else -> null
                    },
                )
                if (msg.isNotBlank()) service.postNotification(plan)
            }
            8 -> refreshSync(value as ChatUiState)
            9 -> {
                val s = value as CursorAnchorInfo
                val vm = (target as ChatViewModelReference).inputBridge
                vm.cursorInputManager().updateCursorAnchorInfo(vm.view as View, s)
            }
            10 -> {
                val owner = target as SuspendOwner
                // Any status other than disconnected triggers a reconnect with true.
                if (owner.status.current() !is DisconnectedStatus) owner.reconnect(true)
            }
            11 -> {
                (target as ValueRef).element = value
                // The exception propagates out of collect, so collection ends right after the
                // first value is stored.
                throw AbortCollectException(this)
            }
            12 -> {
                val active = value as Boolean
                val hold = target as PressHoldState
                // True leaves the hold untouched; only false resets progress and the holding flag.
                if (!active) { hold.progress = 0f; hold.holding = false }
            }
            13 -> {
                (target as FingerprintHandler).onFingerprint(value as CertificateFingerprint?)
            }
            14 -> {
                val sc = value as ModelCatalog
                val reducer = target as ModelPickerViewModel
                // The catalog's own fingerprint wins, and the provider is consulted only when it
                // is null.
                val sid = sc.fingerprint ?: (reducer.fingerprintProvider() as CertificateFingerprint?)
                val needFetch = reducer.infoFingerprint != sid
                // On a fingerprint change, the info job is cancelled and the cached modelInfo is
                // dropped, so capabilities from the old fingerprint are not merged into the new
                // providers.
                if (needFetch) {
                    reducer.infoJob?.cancel(null)
                    reducer.infoJob = null
                    reducer.infoFingerprint = sid
                }
                reducer.uiState.update { cur ->
                    val prev: ModelInfoResponse? = if (needFetch) null else cur.modelInfo
                    val residual: List<ModelProvider> = sc.providers.withModelInfoCapabilities(prev)
                    cur.copy(
                        sessions = sc.sessions, modelOptions = residual, modelInfo = prev,
                    )
                }
            }
            15 -> {
                val r = value as Float
                (target as SliderController).position.snapTo(r)
            }
            16 -> {
                // Runs on every emission without comparing values, always discarding jobs and
                // state before refreshing.
                val vm = target as ProjectListViewModel
                vm.generation += 1L
                vm.detailJob?.cancel(null); vm.detailJob = null
                vm.listJob?.cancel(null); vm.listJob = null
                vm.state.value = ProjectListState()
                vm.refresh()
            }
            17 -> {
                val type = value as InteractionEvent
                val clock = target as ActiveCounter
                // Starts add one and ends, releases or cancels subtract one, so the count tracks
                // live presses and hovers; for example, press start, hover start and press release
                // leave 1.
                when (type) {
                    is PressStarted, is HoverStarted -> clock.setCount(clock.count() + 1)
                    is PressReleased, is HoverEnded, is PressCancelled -> clock.setCount(clock.count() - 1)
                    else -> Unit
                }
            }
            else -> {
                (target as ChatSearchViewModel).searching.value = false
            }
        }
    }
}
