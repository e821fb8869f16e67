package unnamed

/**
 * Kotlin's named-argument copy of ChatUiState, for the fields that Kotlin callers change; every
 * other field is kept (its bit set in the masks of the static copy).
 */
fun ChatUiState.copy(
    messages: List<com.brilevik.hermesdroid.ui.chat.ChatMessage> = this.messages,
    currentSessionId: String? = this.currentSessionId,
    isAgentTyping: Boolean = this.isAgentTyping,
    isMainTurnBusy: Boolean = this.isMainTurnBusy,
    isSending: Boolean = this.isSending,
    isLoading: Boolean = this.isLoading,
    errorMessage: String? = this.errorMessage,
    clarifyRequest: ClarifyRequest? = this.clarifyRequest,
    vaultUnlockPrompt: VaultUnlockPrompt? = this.vaultUnlockPrompt,
    stagedProject: com.brilevik.hermesdroid.data.model.ProjectInfo? = this.stagedProject,
    isLoadingOlder: Boolean = this.isLoadingOlder,
    hasOlderMessages: Boolean = this.hasOlderMessages,
    composerTextToRestore: String? = this.composerTextToRestore,
    resumeError: String? = this.resumeError,
    isResumeRetrying: Boolean = this.isResumeRetrying,
    pendingAttachments: List<*> = this.pendingAttachments,
    sudoPrompt: SudoPrompt? = this.sudoPrompt,
    secretPrompt: SecretPrompt? = this.secretPrompt,
    vaultCodePrompt: VaultCodePrompt? = this.vaultCodePrompt,
    vaultSaveLoginPrompt: VaultSaveLoginPrompt? = this.vaultSaveLoginPrompt,
    pendingSends: List<*> = this.pendingSends,
    sessions: List<*> = this.sessions,
    showModelPicker: Boolean = this.showModelPicker,
    modelPickerProviders: List<*> = this.modelPickerProviders,
    modelPickerPinned: List<*> = this.modelPickerPinned,
    modelPickerLoading: Boolean = this.modelPickerLoading,
    undoConfirmCount: Int? = this.undoConfirmCount,
    currentSessionModel: String? = this.currentSessionModel,
    contextUsed: Long? = this.usedContextTokens,
    contextMax: Long? = this.fullContextTokens,
    contextBreakdown: ContextBreakdown? = this.contextBreakdown,
    isContextDetailLoading: Boolean = this.isContextDetailLoading,
    contextDetailError: String? = this.contextDetailError,
    compressionCount: Int? = this.compressionCount,
    isCompressing: Boolean = this.isCompressing,
    compressionStatus: String? = this.compressionStatus,
    subagentIndicators: List<*> = this.subagentIndicators,
    inspectingSubagentId: String? = this.inspectingSubagentId,
    startableProjects: List<*> = this.startableProjects,
    sessionProjectId: String? = this.sessionProjectId,
    isMovingProject: Boolean = this.isMovingProject,
    savingAttachmentPath: String? = this.savingAttachmentPath,
    currentModelCapabilities: com.brilevik.hermesdroid.data.model.ModelCapabilities? = this.currentModelCapabilities,
    sessionUsage: com.brilevik.hermesdroid.data.model.UsageSnapshotResponse? = this.sessionUsage,
    pendingSessionId: String? = this.killingProcessId,
    backgroundProcesses: List<*> = this.backgroundProcesses,
): ChatUiState = ChatUiState.copy(
    this,
    messages, currentSessionId, ArrayList(sessions), null, null, isAgentTyping, isMainTurnBusy, isSending, null, ArrayList(pendingSends), false, isLoading,
    isLoadingOlder, hasOlderMessages, null, errorMessage, null, null, null, null, savingAttachmentPath, null, clarifyRequest, sudoPrompt,
    secretPrompt, vaultUnlockPrompt, vaultSaveLoginPrompt, vaultCodePrompt, false, false, 0, false, false, false, false, false,
    null, null, false, showModelPicker, modelPickerProviders, modelPickerPinned, modelPickerLoading, null, undoConfirmCount, currentSessionModel, currentModelCapabilities, null,
    null, null, false, false, null, contextUsed, contextMax, contextBreakdown, isContextDetailLoading, contextDetailError, compressionCount, isCompressing,
    compressionStatus, null, sessionUsage, pendingAttachments, composerTextToRestore, null, 0L, null, subagentIndicators, inspectingSubagentId, null, null,
    backgroundProcesses, pendingSessionId, false, false, stagedProject, startableProjects, sessionProjectId, isMovingProject, resumeError, isResumeRetrying, null,
    (1 or 2 or 4 or 32 or 64 or 128 or 512 or 8192 or 16384 or 32768 or 262144 or 8388608 or 33554432 or 67108864 or 134217728 or 268435456 or 536870912 or 1073741824).inv(),
    (2048 or 4096 or 8192 or 16384 or 65536 or 131072 or 262144 or 33554432 or 67108864 or 134217728 or 268435456 or 536870912 or 1073741824 or Int.MIN_VALUE).inv(),
    (1 or 4 or 8 or 16 or 256 or 512 or 4096 or 8192 or 65536 or 131072 or 262144 or 524288 or 1048576 or 2097152).inv(),
)

/** A turn is running or a message is being sent. */
fun ChatUiState.isBusy(): Boolean = isMainTurnBusy || isSending

/** The open question under the name the clarify answer (ChatViewModelReference 29) reads. */
val ChatUiState.clarifyPrompt: ClarifyRequest?
    get() = clarifyRequest

/** Whether queued sends go out by themselves: the busy send mode queues them. */
val ChatUiState.autoSendEnabled: Boolean
    get() = busySendMode == com.brilevik.hermesdroid.data.model.BusySendMode.QUEUE
