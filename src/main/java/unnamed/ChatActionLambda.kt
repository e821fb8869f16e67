/*
 * Runs one of many single-argument actions, chosen by the integer kind, against a bound receiver
 * that may be a ChatViewModel, OutgoingTurnHolder, SessionCache, ConnectionViewModel,
 * ChatViewModel2, ReceiptViewModel or FileBrowserViewModel. The first constructor fixes arity 1
 * and picks the reported method name and JVM signature from kind, while the second passes all
 * metadata through unchanged. invoke casts both the argument and the receiver to the types its
 * branch expects, so a kind paired with the wrong receiver fails with a ClassCastException. Many
 * branches rewrite a uiState flow through update or a compareAndSet retry loop, and kind 2 also
 * launches a coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ProjectInfo
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound reference to a one-argument view-model action; [kind] selects which action runs
 * against the bound receiver.
 */
class ChatActionLambda : FunctionReferenceBase, jb2 {
    /**
     * Selects the branch taken in invoke, and in the first constructor also the reported name and
     * signature.
     */
    val kind: Int

    /**
     * Only kinds 1 and 2 get their own name and signature here; kind 0 and every kind above 2 are
     * reported as respondToVaultUnlock.
     */
    constructor(receiver: ChatViewModel, kind: Int) : super(
        1,
        receiver,
        ChatViewModel::class.java,
        when (kind) {
            1 -> "selectStagedProject"
            2 -> "jumpToTimelineEntry"
            else -> "respondToVaultUnlock"
        },
        when (kind) {
            1 -> "selectStagedProject(Lcom/brilevik/hermesdroid/data/model/ProjectInfo;)V"
            2 -> "jumpToTimelineEntry(I)V"
            else -> "respondToVaultUnlock(Ljava/lang/String;)V"
        },
        0,
        0,
    ) {
        this.kind = kind
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        extraFlags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags, extraFlags) {
        this.kind = kind
    }

    /**
     * Returns Unit in most branches, but kinds 6–11 return whatever acknowledgePending returns,
     * kind 13 returns the result of CertHolder.wrap, and kind 15 returns a new SessionBindings.
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = boundReceiver
        return when (kind) {
            // 0: respondToVaultUnlock
            0 -> {
                val chatId = p1 as String
                val hub = (receiver as ChatViewModel).eventBus
                // With no pending unlock prompt there is nothing to answer, so the call does
                // nothing.
                val prompt = hub.uiState.value.vaultUnlockPrompt ?: return Unit
                // The prompt's own sessionId wins and the current session is the fallback; if both
                // are null nothing happens.
                val sessionId = prompt.sessionId ?: hub.uiState.value.currentSessionId ?: return Unit
                // A blank chatId leaves the prompt showing and sends nothing.
                if (!chatId.isBlank()) {
                    // Clear the prompt first, then resend with the unlock response.
                    hub.uiState.update { it.copy(vaultUnlockPrompt = null) }
                    hub.scope.launch(hub.dispatcher) { hub.submit(sessionId, chatId, prompt) }
                }
                Unit
            }
            // 1: selectStagedProject
            1 -> {
                val project = p1 as ProjectInfo?
                val uiState = receiver as ChatViewModel
                val snapshot = uiState.uiState.value
                // Selection is ignored while the state reports busy or once historyReconciled is
                // true.
                if (snapshot.isBusy() || uiState.historyReconciled) return Unit
                // Picking the already staged id again, including null when nothing is staged, does
                // not restart the session.
                if (snapshot.stagedProject?.id == project?.id) return Unit
                uiState.startSession(false, project)
                Unit
            }
            // 2: jumpToTimelineEntry
            2 -> {
                // The integer becomes jumpTargetIndex and is passed to loadTimelineEntry; zero or
                // a negative value makes the call a no-op.
                val delaySeconds = (p1 as Number).toInt()
                val vm = receiver as ChatViewModel
                if (delaySeconds <= 0) return Unit
                val sessionId = vm.uiState.value.currentSessionId ?: return Unit
                val anchor = vm.timelineAnchor
                val serverUrl = AppState.instance.serverUrl.value
                // A new generation makes results of older jumps stale.
                val generation = vm.jumpGeneration + 1L
                // Both counters get the same new value, e.g. jumpGeneration 4 becomes 5 in both
                // fields, and 5 is also handed to KeepZeroCoroutine for this jump.
                vm.jumpGeneration = generation
                vm.activeJumpGeneration = generation
                // Cancelling the previous job before launching keeps only the latest jump running.
                vm.resumeJob?.cancel()
                // The previous jumpResult is cleared while the new target is recorded.
                vm.timelineState.update { it.copy(jumpTargetIndex = delaySeconds, jumpResult = null) }

                val rollback = KeepZeroCoroutine(anchor, vm, sessionId, serverUrl, generation, 0)
                // The launched job is stored as resumeJob so that the next jump can cancel it.
                vm.resumeJob = yx2(vm.viewModelScope.launch {
                    vm.loadTimelineEntry(rollback, sessionId, delaySeconds, serverUrl)
                })
                Unit
            }
            3 -> {
                val content = p1 as String
                val outgoing = receiver as OutgoingTurnHolder
                val flow = outgoing.state
                // Reads the current value, builds a copy and retries until compareAndSet succeeds,
                // so a concurrent writer's change is never overwritten; a null message stays null
                // and the text is still kept at turn level.
                while (true) {
                    val c = flow.value
                    val updated = c.copy(
                        message = c.message?.copy(reasoningText = content),
                        isStreaming = true,
                        reasoningText = content,
                    )
                    if (flow.compareAndSet(c, updated)) break
                }
                Unit
            }
            4 -> {
                val content = p1 as String
                val terminal = receiver as OutgoingTurnHolder
                val flow = terminal.state
                while (true) {
                    val c = flow.value
                    // Marks the turn done and stores the final response text, using the same retry
                    // loop.
                    if (flow.compareAndSet(c, c.copy(isDone = true, responseText = content))) break
                }
                Unit
            }
            5 -> {
                val content = p1 as String
                val canonical = receiver as OutgoingTurnHolder
                val flow = canonical.state
                while (true) {
                    val c = flow.value
                    val current = c.message
                    // An existing message keeps its own reasoningText unless blank, then takes the
                    // turn-level one; without a message a new streaming assistant message is
                    // created from the content.
                    val updated = if (current != null) {
                        c.copy(
                            message = current.copy(
                                content = content,
                                reasoningText = current.reasoningText.takeIf { it.isNotBlank() }
                                    ?: c.reasoningText,
                            ),
                            isDone = false,
                        )
                    } else {
                        c.copy(
                            message = ChatMessage(
                                role = MessageRole.ASSISTANT,
                                content = content,
                                reasoningText = c.reasoningText,
                                isStreaming = true,
                            ),
                            isDone = false,
                        )
                    }
                    if (flow.compareAndSet(c, updated)) break
                }
                // The typing flag is set only after the compareAndSet loop has stored the new
                // message.
                canonical.uiState.update { it.copy(isAgentTyping = true) }
                Unit
            }
            // Kinds 6 through 11 all hand the string to acknowledgePending on a ChatViewModel.
            6 -> {
                val sessId = p1 as String
                (receiver as ChatViewModel).acknowledgePending(sessId)
            }
            7 -> {
                val sessId = p1 as String
                (receiver as ChatViewModel).acknowledgePending(sessId)
            }
            8 -> {
                val sessId = p1 as String
                (receiver as ChatViewModel).acknowledgePending(sessId)
            }
            9 -> {
                val sessId = p1 as String
                (receiver as ChatViewModel).acknowledgePending(sessId)
            }
            10 -> {
                val sessId = p1 as String
                (receiver as ChatViewModel).acknowledgePending(sessId)
            }
            11 -> {
                val exposed = p1 as String
                (receiver as ChatViewModel).acknowledgePending(exposed)
            }
            12 -> {
                val key = p1 as SessionKey
                (receiver as SessionCache).evictSession(key)
                Unit
            }
            13 -> {
                val error = p1 as SessionKey
                // The receiver is not used; the result of CertHolder.wrap is returned to the
                // caller.
                CertHolder.wrap(error)
            }
            14 -> {
                val error = p1 as SessionKey
                // Stores a fresh RegistryListener under the key in CertHolder.registry; the
                // receiver is not used.
                CertHolder.registry.put(error, RegistryListener(9, 0.toByte()))
                Unit
            }
            15 -> {
                val serial = p1 as SessionKey
                // Builds the bindings from the key alone, ignoring the receiver.
                SessionBindings(
                    BoundAction(serial, 11),
                    SessionKeyAccessor(serial, 0),
                    SessionKeyAccessor(serial, 1),
                )
            }
            16 -> {
                val category = p1 as String
                val cvm = receiver as ConnectionViewModel
                val codec = cvm.pendingEdits
                val stateFlow = cvm.uiState
                val current = stateFlow.value
                val config = current.schema
                val defaults = current.defaults
                // Nothing happens until both the schema and the defaults are loaded. Fields with a
                // null category count as "general".
                if (config != null && defaults != null) {
                    // Only the fields of this category are reset.
                    val categoryKeys = config.fields
                        .filterValues { (it.category ?: "general") == category }
                    var resetCount = 0
                    // When values are not loaded yet, newMap is null, so values stay as they were
                    // while pendingEdits still receive the defaults.
                    val newMap = current.values?.let { LinkedHashMap(it) }
                    // Example: a category with three fields, two of which have defaults, writes
                    // two entries and sets resetCount to 2.
                    for (key in categoryKeys.keys) {
                        val json = defaults[key] ?: continue // no declared default → left untouched
                        codec[key] = json
                        newMap?.put(key, json)
                        resetCount++
                    }
                    // fieldOrder is rebuilt from the keys of pendingEdits after the writes.
                    stateFlow.update {
                        it.copy(
                            values = newMap ?: it.values,
                            fieldOrder = codec.keys.toList(),
                        )
                    }
                    // The hint is shown only if at least one field was reset, e.g. "Reset 2
                    // field(s) to defaults (tap Save to apply)".
                    if (resetCount > 0) {
                        stateFlow.update {
                            it.copy(message = "Reset $resetCount field(s) to defaults (tap Save to apply)")
                        }
                    }
                }
                Unit
            }
            17 -> {
                val f = p1 as String
                val cvm = receiver as ConnectionViewModel
                cvm.uiState.update { it.copy(category = f) }
                Unit
            }
            18 -> {
                val newValue = p1 as String
                val cvm = receiver as ConnectionViewModel
                // The edited flag is set before the query text is stored.
                cvm.queryEdited = true
                cvm.uiState.update { it.copy(query = newValue) }
                Unit
            }
            19 -> {
                val key = p1 as String
                val cvm = receiver as ConnectionViewModel
                val codec = cvm.pendingEdits
                val stateFlow = cvm.uiState
                // Reset only from the fetched defaults; a key without a default is left alone.
                val defaultVal = stateFlow.value.defaults?.get(key) ?: return Unit
                // pendingEdits gets the default even when values is null; values is copied before
                // the write, so the previous map is not mutated.
                codec[key] = defaultVal
                stateFlow.update {
                    it.copy(
                        values = it.values?.let { m -> LinkedHashMap(m).also { mm -> mm[key] = defaultVal } },
                        fieldOrder = codec.keys.toList(),
                    )
                }
                Unit
            }
            20 -> {
                val key = p1 as String
                val cvm = receiver as ConnectionViewModel
                // Clearing stores an empty-string Field in pendingEdits and in a copy of values,
                // instead of removing the key.
                val empty = Field.of("")
                val codec = cvm.pendingEdits
                codec[key] = empty
                val stateFlow = cvm.uiState
                stateFlow.update {
                    it.copy(
                        values = it.values?.let { m -> LinkedHashMap(m).also { mm -> mm[key] = empty } },
                        fieldOrder = codec.keys.toList(),
                    )
                }
                Unit
            }
            21 -> {
                val value = p1 as String
                val cvm = receiver as ConnectionViewModel
                cvm.uiState.update { it.copy(filter = value) }
                Unit
            }
            22 -> {
                val recommended = p1 as String
                val svm = receiver as ChatViewModel2
                svm.uiState.update { it.copy(value = recommended) }
                Unit
            }
            23 -> {
                val p = p1 as String
                val svm = receiver as ChatViewModel2
                val trimmed = p.trim()
                // A parse failure's message becomes error and success leaves error null; the
                // trimmed text is stored either way.
                val parseError = runCatching { PathStrings.parse(trimmed) }.exceptionOrNull()?.message
                svm.uiState.update { it.copy(parsed = trimmed, error = parseError) }
                Unit
            }
            24 -> {
                val stored = p1 as String
                val svm = receiver as ChatViewModel2
                // Only the trimmed form of the text is kept.
                svm.uiState.update { it.copy(raw = stored.trim()) }
                Unit
            }
            25 -> {
                val lastKnownSeq = p1 as String
                val vm = receiver as ReceiptViewModel
                vm.uiState.update { it.copy(query = lastKnownSeq) }
                Unit
            }
            26 -> {
                val id = p1 as String
                val vm = receiver as ReceiptViewModel
                vm.uiState.update { it.copy(selected = id) }
                Unit
            }
            27 -> {
                val caller = p1 as String
                val vm = receiver as ReceiptViewModel
                vm.uiState.update { it.copy(detail = caller) }
                Unit
            }
            28 -> {
                val cwd = p1 as String
                val target = receiver as FileBrowserViewModel
                target.navigate(cwd)
                Unit
            }
            else -> {
                // Every kind not matched above, including negative ones, lands here and shows the
                // string as the file browser's error.
                val error = p1 as String
                val fileVm = receiver as FileBrowserViewModel
                fileVm.uiState.update { it.copy(errorMessage = error) }
                Unit
            }
        }
    }
}
