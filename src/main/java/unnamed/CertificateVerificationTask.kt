/*
 * Runs background work for certificate prompts, chat messages and session actions, then publishes
 * results to shared UI state only if that state still matches the work's request. Each function
 * captures a version, generation, lamport value or server id first and checks it again after the
 * suspending call, under a lock or inside an atomic update. Cancellation is passed through, and
 * other failures are logged or turned into an error message.
 */
package unnamed

import android.util.Log
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

public suspend fun CoroutineScope.verifyCertificate(
    prompt: CertificatePromptState,
    serverConfig: RemoteServerConfig?,
    keyStore: ClientCertKeyStore,
    alias: String,
    requestVersion: Long,
    certChain: CertificateChain,
    currentPrompt: CertificatePromptUi
): Unit {
    try {
        // Saving runs on the IO dispatcher, and the function resumes on the caller's dispatcher
        // before touching the prompt.
        withContext(Dispatchers.IO) {
            saveCertificate(serverConfig, keyStore, alias, prompt, requestVersion, certChain)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing a verification error.
        throw e
    } catch (e: Exception) {
        val portableName = e.javaClass.name
        val errString = e.stackTrace.joinToString("\n")
        Log.w("CertificatePrompt", "Certificate verification/save failed: $portableName\n$errString")
        // Only report the failure if the prompt still belongs to this request.
        kotlin.synchronized(prompt) {
            if (prompt.requestVersion == requestVersion) {
                // For example, a failure from request 3 after the prompt moved to version 4 is
                // dropped, so the newer prompt stays as it is.
                prompt._prompt.value = currentPrompt.copy(messageRes = R.string.mtls_prompt_verification_details)
            }
        }
    }
}

internal suspend fun ChatViewModel.applyCachedTimestamp(
    settingsRepository: SettingsRepository?,
    assistantMessage: com.brilevik.hermesdroid.ui.chat.ChatMessage,
    serverId: String,
    lamport: Long
): Unit {
    // With no repository, this step is skipped.
    settingsRepository?.awaitReady()
    // A cached value is only used when it was recorded for another lamport value.
    val cachedTimestamp = kotlin.synchronized(generationLock) {
        val existing = generationRaisedLamport[serverId]
        if (existing != null && existing.first != lamport) existing.second else null
    }
    // Only special messages that are not session markers get the cached timestamp, with the
    // timestamp source cleared.
    val finalMessage = if (cachedTimestamp != null && assistantMessage.isSpecialMessage()) {
        if (assistantMessage.isSessionMarker()) {
            assistantMessage
        } else {
            assistantMessage.copy(timestamp = cachedTimestamp, timestampSource = null)
        }
    } else {
        assistantMessage
    }
    messageBufferManager.saveMessage(finalMessage, serverId)
    // The identity check is true only when a copy was made above, so the visible list is patched
    // just then.
    if (cachedTimestamp != null && finalMessage !== assistantMessage) {
        _state.update { currentState ->
            if (currentState.serverId == serverId) {
                val updated = currentState.messages.map { message ->
                    if (message.id == assistantMessage.id) message.copy(timestamp = cachedTimestamp, timestampSource = null) else message
                }
                currentState.copy(messages = updated)
            } else {
                currentState
            }
        }
    }
}

internal suspend fun runSessionAction(
    viewModel: SessionActionsViewModel,
    generation: Long,
    expectedConfig: ConnectionConfig?,
    sessionId: String,
    action: suspend () -> ActionResult,
    reduce: (SessionActionsUiState) -> SessionActionsUiState
): Unit {
    val state = viewModel._uiState
    try {
        val result = withContext(viewModel.ioDispatcher) {
            action()
        }
        // If reading the config throws, it counts as null, which matches only a null expected
        // config.
        val currentConfig = runCatching { ConnectionManager.currentConfig() }.getOrNull()
        // Results are dropped when the generation, connection or session changed meanwhile.
        if (generation != viewModel.actionGeneration ||
            currentConfig != expectedConfig ||
            ConnectionManager.sessionState.activeSessionId.value != sessionId
        ) {
            return
        }
        when (result) {
            is ActionResult.Success -> {
                // Reduce receives the state with runningAction already cleared.
                state.update { reduce(it.copy(runningAction = null)) }
                viewModel.refresh(true)
            }
            is ActionResult.Failure -> {
                state.update { it.copy(errorMessage = "Action failed: " + result.error.message, runningAction = null) }
            }
        }
    } finally {
        // This also runs on an early return or an exception from action, and it clears
        // runningAction unless a newer generation has started.
        state.update { if (generation == viewModel.actionGeneration) it.copy(runningAction = null) else it }
    }
}
