/*
 * Routes single-argument callbacks from the UI to operations on view models and controllers,
 * picking the operation from the integer `variant` fixed at construction. `b` is the only entry
 * point: it casts its argument to the type the chosen case expects and calls one private handler.
 * Form-field handlers replace one field of a `MutableStateFlow` state through `update`. The chat
 * handlers work on pending sends, attachments and agent prompts. They check ownership and session
 * before acting, hold the view model's monitor, and take `r.lock` inside it when they read
 * `activeSends`.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.model.Attachment
import com.brilevik.hermesdroid.ui.chat.ChatMessage

import java.util.Collections

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Variants 0 to 29 each select a handler in `b`, and any other value falls through to
 * `respondToClarify`.
 */
class ChatViewModelReference : ic2, jb2 {
    @JvmField
    val variant: Int

    /** The chat field's input method, to which TaggedCollector 9 hands the cursor's place. */
    lateinit var inputBridge: InputMethodBridge

    /**
     * Variants 20 to 29 get their own method name and JVM signature. Every other variant, 19
     * included, is described as `sendQueuedNow(String)`. For example, variant 25 yields
     * `removeAttachment` with signature `(I)V`, matching its `Int` argument. Variants 23 and 27
     * give identical descriptions.
     */
    constructor(viewModel: ChatViewModel, variant: Int) : super(
        1,
        viewModel,
        ChatViewModel::class.java,
        when (variant) {
            20 -> "discardPendingSend"
            21 -> "acknowledgePendingSend"
            22 -> "removeAcknowledgedPendingSend"
            23 -> "openAttachment"
            24 -> "retryAttachmentUpload"
            25 -> "removeAttachment"
            26 -> "respondToVaultCode"
            27 -> "openAttachment"
            28 -> "respondToApproval"
            29 -> "respondToClarify"
            else -> "sendQueuedNow"
        },
        when (variant) {
            20 -> "discardPendingSend(Ljava/lang/String;)V"
            21 -> "acknowledgePendingSend(Ljava/lang/String;)V"
            22 -> "removeAcknowledgedPendingSend(Lcom/brilevik/hermesdroid/ui/chat/PendingSend;)V"
            23 -> "openAttachment(Lcom/brilevik/hermesdroid/data/model/Attachment;)V"
            24 -> "retryAttachmentUpload(Ljava/lang/String;)V"
            25 -> "removeAttachment(I)V"
            26 -> "respondToVaultCode(Ljava/lang/String;)V"
            27 -> "openAttachment(Lcom/brilevik/hermesdroid/data/model/Attachment;)V"
            28 -> "respondToApproval(Ljava/lang/String;)V"
            29 -> "respondToClarify(Ljava/lang/String;)V"
            else -> "sendQueuedNow(Ljava/lang/String;)V"
        },
        0,
        0
    ) {
        this.variant = variant
    }

    /**
     * Passes every reflective detail through unchanged, for callers whose variant is not among the
     * cases the first constructor names.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        extraFlags: Int,
        variant: Int
    ) : super(arity, receiver, owner, name, signature, flags, extraFlags) {
        this.variant = variant
    }

    /**
     * A wrong argument type for the chosen variant throws `ClassCastException` at the cast.
     * Variants 6 and 25 accept any `Number` and narrow it with `toInt`.
     */
    override fun b(p1: Any?): Any? {
        return when (variant) {
            0 -> onForegroundChanged(p1 as Boolean)
            1 -> updateName(p1 as String)
            2 -> updateHost(p1 as String)
            3 -> updatePassword(p1 as String)
            4 -> updatePort(p1 as String)
            5 -> updateUsername(p1 as String)
            6 -> selectModel((p1 as Number).toInt())
            7 -> importVault(p1 as String)
            8 -> updateVaultUrl(p1 as String)
            9 -> updateVaultToken(p1 as String)
            10 -> updateUnlockKeyInput(p1 as String)
            11 -> (n as CommandParser).parse(p1 as String)
            12 -> restoreVault(p1 as String)
            13 -> removeBackup(p1 as String)
            14 -> updateKeyPath(p1 as String)
            15 -> (n as MemoryLimitsStore).save(p1 as MemoryLimits)
            16 -> respondToSecret(p1 as String)
            17 -> respondToSudo(p1 as String)
            18 -> { (n as DisplaySettings).setCompactBubbles(p1 as Boolean); Unit }
            19 -> { (n as ChatViewModel).sendQueuedNow(p1 as String); Unit }
            20 -> discardPendingSend(p1 as String)
            21 -> acknowledgePendingSend(p1 as String)
            22 -> removeAcknowledgedPendingSend(p1 as PendingSend)
            23 -> openAttachment(p1 as Attachment)
            24 -> retryAttachmentUpload(p1 as String)
            25 -> removeAttachment((p1 as Number).toInt())
            26 -> respondToVaultCode(p1 as String)
            27 -> openAttachment(p1 as Attachment)
            28 -> respondToApproval(p1 as String)
            else -> respondToClarify(p1 as String)
        }
    }

    private fun onForegroundChanged(p1: Boolean) {
        val controller = n as ForegroundSyncController
        val streams = controller.activeStreams
        // `true` only resumes. `false` tears down streaming before pausing.
        if (p1) {
            controller.resume()
        } else {
            if (controller.session != null) {
                // Each launched coroutine captures its own stream reference, so the `clear` below
                // does not stop the closes already scheduled.
                streams.forEachValue { stream ->
                    controller.scope().launch { controller.closeStream(stream) }
                }
                val pending = controller.pendingStream
                if (pending != null) {
                    controller.scope().launch { controller.closePendingStream(pending) }
                }
            }
            // The map is cleared and the pending stream dropped even when there is no session, so
            // a later resume starts with no streams.
            streams.clear()
            controller.pendingStream = null
            controller.pause()
        }
    }

    /**
     * `update` retries its lambda until the compare-and-set succeeds. `copy` replaces only `name`
     * and keeps every other field.
     */
    private fun updateName(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(name = p1) }
    }

    private fun updateHost(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(host = p1) }
    }

    private fun updatePassword(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(password = p1) }
    }

    private fun updatePort(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(port = p1) }
    }

    private fun updateUsername(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(username = p1) }
    }

    private fun updateKeyPath(p1: String) {
        (n as ServerFormViewModel).uiState.update { it.copy(keyPath = p1) }
    }

    private fun selectModel(p1: Int) {
        val viewModel = n as ModelPickerViewModel
        // Choosing the index already selected does nothing, so models reload only on a real
        // change. With index 2 selected, a call with 2 returns at once.
        if (p1 != viewModel.uiState.value.selectedIndex) {
            viewModel.uiState.update { it.copy(selectedIndex = p1) }
            viewModel.loadModels()
        }
    }

    /**
     * Stops validation, resets the importer and cancels any import job before storing the new key,
     * so no earlier work keeps running for the key being replaced.
     */
    private fun importVault(p1: String) {
        val viewModel = n as VaultImportViewModel
        viewModel.cancelValidation()
        viewModel.vaultImporter.reset()
        viewModel.importJob?.cancel(null)
        val trimmed = p1.trim().toString()
        // `runCatching` turns any parse failure into a null display name instead of an exception,
        // so an unparsable key is still stored.
        val displayName = runCatching { VaultImageRef.parse(trimmed).displayName }.getOrNull()
        viewModel.uiState.update {
            it.copy(
                vaultImageKey = trimmed,
                vaultImageDisplayName = displayName,
                isImporting = false,
                importError = null,
                importedItems = emptyList(),
                importResult = null,
                isImported = false,
                statusMessage = null
            )
        }
    }

    /**
     * The URL and token are trimmed before storing, while `updateUnlockKeyInput` keeps its input
     * exactly as typed.
     */
    private fun updateVaultUrl(p1: String) {
        (n as VaultImportViewModel).uiState.update { it.copy(vaultUrlInput = p1.trim().toString()) }
    }

    private fun updateVaultToken(p1: String) {
        (n as VaultImportViewModel).uiState.update { it.copy(vaultTokenInput = p1.trim().toString()) }
    }

    private fun updateUnlockKeyInput(p1: String) {
        (n as VaultImportViewModel).uiState.update { it.copy(unlockKeyInput = p1) }
    }

    private fun restoreVault(p1: String) {
        val viewModel = n as VaultRestoreViewModel
        // Setting `isRestoring` before launching makes a second call made while the flag is set a
        // no-op.
        if (!viewModel.uiState.value.isRestoring) {
            viewModel.uiState.update { it.copy(isRestoring = true) }
            viewModel.viewModelScope.launch { viewModel.restoreFromBackup(p1) }
        }
    }

    /**
     * No in-progress guard here, so each call launches its own delete.
     */
    private fun removeBackup(p1: String) {
        val viewModel = n as VaultRestoreViewModel
        viewModel.viewModelScope.launch { viewModel.deleteBackup(p1) }
    }

    private fun respondToSecret(p1: String) {
        val responder = (n as ChatViewModel).promptResponder
        val state = responder.uiState
        // Returns without change when no secret prompt is showing.
        val prompt = state.value.secretPrompt ?: return
        // The prompt's own session id wins, and the state's session id is the fallback. If both
        // are null, nothing is sent.
        val sessionId = prompt.sessionId ?: state.value.sessionId ?: return
        // Blank input is ignored and leaves the prompt open so the user can retry.
        if (p1.isBlank()) return
        // The prompt is cleared before the send is launched, so it disappears without waiting for
        // the network. The captured `prompt` still goes to `sendSecret`.
        state.update { it.copy(secretPrompt = null) }
        responder.scope.launch(responder.dispatcher) { responder.sendSecret(sessionId, p1, prompt) }
    }

    /**
     * Same flow as `respondToSecret`, applied to the sudo prompt and `sendSudoPassword`.
     */
    private fun respondToSudo(p1: String) {
        val responder = (n as ChatViewModel).promptResponder
        val state = responder.uiState
        val prompt = state.value.sudoPrompt ?: return
        val sessionId = prompt.sessionId ?: state.value.sessionId ?: return
        if (p1.isBlank()) return
        state.update { it.copy(sudoPrompt = null) }
        responder.scope.launch(responder.dispatcher) { responder.sendSudoPassword(sessionId, p1, prompt) }
    }

    private fun discardPendingSend(p1: String) {
        val r = n as ChatViewModel
        // Holds the view model's monitor for the whole check-and-remove. `r.lock` is taken inside
        // it, always in that order.
        synchronized(r) {
            val m = r.messageStore.pendingSends().firstOrNull { it.id == p1 } ?: return
            // Only sends created by this client for the session now shown may be discarded.
            if (m.clientId != ChatViewModel.clientId() || m.sessionId != r.uiState.value.sessionId) return
            // A send in flight (`SENDING`) or with an unknown outcome (`UNKNOWN`) is kept.
            if (m.status == MessageStatus.SENDING || m.status == MessageStatus.UNKNOWN) return
            val hasActiveSend =
                synchronized(r.lock) { r.activeSends.any { it.pendingSend.id == p1 } }
            if (hasActiveSend) return
            val batch = m.attachmentBatch
            r.removePendingSend(p1)
            r.removeUploadState(p1)
            // Attachment files are deleted on `ioDispatcher` only when the batch exists and lists
            // at least one file.
            if (batch != null && batch.files.isNotEmpty()) {
                r.viewModelScope.launch(r.ioDispatcher) { r.deleteAttachmentFiles(batch) }
            }
            r.syncPendingSendState()
        }
    }

    /**
     * Marks an `UNKNOWN`-status send as acknowledged. Each guard below returns silently, so the
     * call has no effect unless every condition holds.
     */
    private fun acknowledgePendingSend(p1: String) {
        val r = n as ChatViewModel
        synchronized(r) {
            val pm = r.messageStore.pendingSends().firstOrNull { it.id == p1 } ?: return
            val uiState = r.uiState.value
            val sessionSeq = r.activeSessionSeq
            if (pm.status != MessageStatus.UNKNOWN || pm.acknowledged) return
            if (pm.clientId != ChatViewModel.clientId() || pm.sessionId != uiState.sessionId) return
            if (!r.isSessionCurrent(sessionSeq, pm.sessionId)) return
            if (r.activeSessionId == null) return
            if (!uiState.autoSendEnabled) return
            if (r.connectionManager.connectionState.value != ConnectionStatus.CONNECTED) return
            if (r.busy) return
            val cj = r.connectJob
            if (cj != null && cj.isActive) return
            // Ids already present in `historyLoaded` are skipped.
            if (p1 in r.historyLoaded) return
            // Another send from the same client and session in `SENDING` status blocks
            // acknowledgement.
            val hasSiblingSending = r.messageStore.pendingSends()
                .any { it.clientId == pm.clientId && it.sessionId == pm.sessionId && it.status == MessageStatus.SENDING }
            if (hasSiblingSending) return
            val hasActiveSend = synchronized(r.lock) {
                r.activeSends.any { it.clientId == pm.clientId && it.sessionId == pm.sessionId }
            }
            if (hasActiveSend) return
            // The session sequence and the stored entry are read again so that a session switch or
            // an edited entry during the checks cancels the write. `!=` compares with `equals`.
            if (sessionSeq != r.activeSessionSeq) return
            val currentPm = r.messageStore.pendingSends().firstOrNull { it.id == p1 }
            if (currentPm != pm) return
            // If `update` throws `IllegalStateException`, an error string is shown and nothing is
            // persisted.
            try {
                r.messageStore.update({ it.copy(acknowledged = true) }, p1)
            } catch (e: IllegalStateException) {
                r.uiState.update {
                    it.copy(errorMessage = r.appContext.getString(R.string.chat_pending_acknowledge_failed))
                }
                return
            }
            r.persistPendingSends()
        }
    }

    /**
     * Takes the whole `PendingSend` rather than an id and removes it only when it belongs to this
     * client and the current session, with no active send using its id.
     */
    private fun removeAcknowledgedPendingSend(p1: PendingSend) {
        val r = n as ChatViewModel
        synchronized(r) {
            val currentSeq = r.activeSessionSeq
            if (p1.clientId != ChatViewModel.clientId() || p1.sessionId != r.uiState.value.sessionId) return
            if (!r.isSessionCurrent(currentSeq, p1.sessionId)) return
            val hasActiveSend = synchronized(r.lock) {
                r.activeSends.any { it.pendingSend.id == p1.id }
            }
            if (hasActiveSend) return
            val removed = try {
                r.messageStore.remove(p1)
            } catch (e: IllegalStateException) {
                r.uiState.update {
                    it.copy(
                        errorMessage = r.appContext.getString(R.string.chat_pending_remove_failed)
                    )
                }
                return
            }
            // `remove` reports whether anything was removed, and persistence runs only then.
            if (removed) r.persistPendingSends()
        }
    }

    private fun openAttachment(p1: Attachment) {
        (n as ChatViewModel).openAttachment(p1)
    }

    private fun retryAttachmentUpload(p1: String) {
        val r = n as ChatViewModel
        synchronized(r) {
            val pm = r.messageStore.pendingSends().firstOrNull { it.id == p1 }
            // Retries only a pending send that exists and carries an attachment batch. Other ids
            // are ignored.
            if (pm != null && pm.attachmentBatch != null) {
                r.sendQueuedNow(p1)
            }
        }
    }

    private fun removeAttachment(p1: Int) {
        (n as ChatViewModel).attachmentManager.uiState.update {
            val remaining = it.pendingAttachments.toMutableList()
            // An out-of-range index leaves the list unchanged, though a copied state is still
            // emitted. With three attachments, index 3 removes nothing.
            if (p1 >= 0 && p1 < remaining.size) remaining.removeAt(p1)
            it.copy(pendingAttachments = remaining)
        }
    }

    /**
     * Same flow as `respondToSecret`, applied to the vault-code prompt and `sendVaultCode`.
     */
    private fun respondToVaultCode(p1: String) {
        val responder = (n as ChatViewModel).promptResponder
        val state = responder.uiState
        val pendingVault = state.value.vaultCodePrompt ?: return
        val sessionId = pendingVault.sessionId ?: state.value.sessionId ?: return
        if (p1.isBlank()) return
        state.update { it.copy(vaultCodePrompt = null) }
        responder.scope.launch(responder.dispatcher) { responder.sendVaultCode(sessionId, p1, pendingVault) }
    }

    private fun respondToApproval(p1: String) {
        val handler = (n as ChatViewModel).approvalHandler
        val uiState = handler.uiState.value
        // Only the latest message still carrying approval info is answered. Older ones are left as
        // they are.
        val approvalMessage = uiState.messages.lastOrNull { it.approvalInfo != null } ?: return
        // The view model's active session is preferred over the state's session id.
        val targetSessionId = handler.host.viewModel.activeSessionId ?: uiState.sessionId ?: return
        // `"approve"` becomes `"once"`, and any other choice string is passed through unchanged.
        // For example, `"deny"` is sent as `"deny"`.
        val choice = if (p1 == "approve") "once" else p1

        // The request id and command are read before `approvalInfo` is cleared below, because the
        // update drops them from the message.
        val reqId = approvalMessage.approvalInfo?.requestId

        val cmd = approvalMessage.approvalInfo?.command

        // Clearing `approvalInfo` on the matching message id hides the approval controls before
        // the submission runs.
        handler.uiState.update { state ->
            state.copy(
                messages = state.messages.map { msg ->
                    if (msg.id == approvalMessage.id) {
                        msg.copy(approvalInfo = null)
                    } else {
                        msg
                    }
                }
            )
        }

        handler.scope.launch(handler.dispatcher) {
            handler.submitApproval(targetSessionId, choice, reqId, cmd)
        }
    }

    private fun respondToClarify(p1: String) {
        val ch = (n as ChatViewModel).clarifyHandler
        val clarifyState = ch.state.value.clarifyPrompt
        val questionId: String?
        if (clarifyState != null) {
            val ownId = clarifyState.questionId
            // A question id is used only when the prompt has its own id or items. The first listed
            // question's id is preferred, with the prompt's own id as the fallback.
            questionId = if (ownId != null || clarifyState.items.isNotEmpty()) {
                clarifyState.questions().firstOrNull()?.id ?: ownId
            } else {
                null
            }
        } else {
            questionId = null
        }
        // A prompt with exactly one question gets the answer keyed by that id with no free text.
        // For example, question `q1` and input `yes` submit `{q1=yes}`. In every other case the
        // text is submitted as-is with an empty map.
        if (questionId != null && clarifyState != null && clarifyState.questions().size == 1) {
            ch.submit(null, Collections.singletonMap(questionId, p1))
        } else {
            ch.submit(p1, emptyMap())
        }
    }
}
