/*
 * Holds every value the chat screen shows as one immutable object: messages, session and
 * connection status, pending prompts, model and reasoning settings, context usage, subagents,
 * background processes and project data. New states come from the constructor or from copy. copy
 * takes a previous state, a full set of candidate values and three int masks, and picks for each
 * field whether to keep the old value or take the candidate; copy$default forwards to copy. The
 * constructor rejects null for the collections, connectionStatus and busySendMode. It also fills a
 * set of second-name fields from other fields, so code reading either name sees the same value.
 * equals, hashCode and toString cover the primary fields, and hasVisibleMessages and
 * isTypingInSession combine fields into answers.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.ModelCapabilities;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.UsageSnapshotResponse;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * UI state for the chat screen. Immutable; use copy() to derive a changed state.
 */
public final class ChatUiState {
    /**
     * Public constant with value 0. The maxToolCallsPerTurn field is a nullable Integer, and
     * neither the constructor nor copy puts this value in place of a null there.
     */
    public static final int DEFAULT_MAX_TOOL_CALLS_PER_TURN = 0;

    /**
     * Never null, because the constructor rejects null. It is compared and hashed through the
     * list's own equals and hashCode, so states whose message lists are equal in the same order
     * count as equal. hasVisibleMessages scans it for entries that are not session markers.
     */
    public final List<ChatMessage> messages;
    /**
     * May be null, and hashCode counts a null as 0. The constructor copies the same argument into
     * sessionId and connectionId, so the three fields always agree.
     */
    public final String currentSessionId;
    /** currentSessionId under the name the chat's send reads. */
    public final String sessionId;
    /**
     * Raw List, never null. copy takes its replacement as an ArrayList, so a new value passed
     * through copy must be an ArrayList.
     */
    public final List sessions;
    /**
     * Needs to be non-null in practice: copy checks it with requireNonNull, and equals and
     * hashCode call its equals and hashCode directly.
     */
    public final String chatTitle;
    /**
     * Never null. equals compares it with ==, so two states match here only when they hold the
     * same instance.
     */
    public final ConnectionStatus connectionStatus;
    /**
     * On its own this does not make isTypingInSession true, because that method also requires
     * isSessionReady.
     */
    public final boolean isAgentTyping;
    /**
     * The constructor copies this value into isGenerating.
     */
    public final boolean isMainTurnBusy;
    public final boolean isSending;
    /**
     * Never null; equals compares it with ==.
     */
    public final BusySendMode busySendMode;
    /**
     * Raw List, never null. Like sessions, copy accepts a replacement only as an ArrayList.
     */
    public final List pendingSends;
    /**
     * copy has no argument for this field. Unless bit 1024 of copy's first mask is set, a copied
     * state gets false.
     */
    public final boolean isThinking;
    /**
     * copy resets this to the empty string unless bit 2048 of its first mask is set. equals and
     * hashCode call its methods directly, so it has to be non-null when a state is compared or
     * hashed.
     */
    public final String thinkingText;
    public final boolean isTranscribingVoiceNote;
    public final boolean isLoading;
    public final boolean isLoadingOlder;
    public final boolean hasOlderMessages;
    /**
     * Nullable; hashCode counts a null as 0, and the constructor stores a null as given.
     */
    public final Integer maxToolCallsPerTurn;
    /**
     * copy resets this to null unless bit 131072 (1 << 17) of its first mask is set. Any copy that
     * should keep a streaming reply must set that bit.
     */
    public final ChatMessage streamingMessage;
    public final String errorMessage;
    public final ReplyFailure replyFailure;
    public final ReplyFailureProjection replyFailureProjection;
    public final String backgroundCompleteMessage;
    public final String openError;
    public final String savingAttachmentPath;
    public final String openingAttachmentPath;
    public final ClarifyRequest clarifyRequest;
    public final SudoPrompt sudoPrompt;
    public final SecretPrompt secretPrompt;
    public final VaultUnlockPrompt vaultUnlockPrompt;
    public final VaultSaveLoginPrompt vaultSaveLoginPrompt;
    public final VaultCodePrompt vaultCodePrompt;
    /**
     * copy resets this to false unless the sign bit (Integer.MIN_VALUE, bit 31) of its first mask
     * is set.
     */
    public final boolean showSessionPicker;
    public final boolean updateConfirmOpen;
    public final boolean typingEffectEnabled;
    /**
     * Stored as given; no range is checked here.
     */
    public final int typingEffectDelayMs;
    public final boolean messageStatsEnabled;
    public final boolean showUserMessageTokens;
    public final boolean showAssistantMessageTokens;
    public final boolean showTokensPerSecond;
    public final boolean showModelProvider;
    /**
     * equals and hashCode call its equals and hashCode directly, so it needs to be non-null
     * whenever a state is compared or hashed. The constructor does not check it.
     */
    public final CommandCatalog commandCatalog;
    /**
     * Raw Map, never null; it is compared through Objects2.equalsNullSafe.
     */
    public final Map slashUsageCounts;
    public final boolean openHistoryRequested;
    public final boolean showModelPicker;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List modelPickerProviders;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List modelPickerPinned;
    public final boolean modelPickerLoading;
    public final String modelSwitchConfirmMessage;
    /**
     * Nullable Integer; a null counts as 0 in hashCode.
     */
    public final Integer undoConfirmCount;
    /**
     * The constructor copies this value into currentModel.
     */
    public final String currentSessionModel;
    public final ModelCapabilities currentModelCapabilities;
    public final String reasoningLevel;
    public final String reasoningWireLevel;
    public final String pendingReasoningLevel;
    public final boolean fastMode;
    public final boolean isFastModeChanging;
    public final String terminalBackend;
    /**
     * The constructor copies this value into contextUsed.
     */
    public final Long usedContextTokens;
    /**
     * The constructor copies this value into contextMax.
     */
    public final Long fullContextTokens;
    public final ContextBreakdown contextBreakdown;
    public final boolean isContextDetailLoading;
    public final String contextDetailError;
    public final Integer compressionCount;
    public final boolean isCompressing;
    public final String compressionStatus;
    public final Double latestTps;
    public final UsageSnapshotResponse sessionUsage;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List pendingAttachments;
    public final String composerTextToRestore;
    public final String reactionKind;
    /**
     * A long; equals compares it with ==, and hashCode hashes it through Long.hashCode.
     */
    public final long reactionTriggerId;
    public final BtwState btwState;
    /**
     * Never null. The same list object, not a copy, is also stored in subagents.
     */
    public final List subagentIndicators;
    /**
     * The constructor also exposes this value as expandedId.
     */
    public final String inspectingSubagentId;
    public final SubagentTranscript subagentTranscript;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List todos;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List backgroundProcesses;
    /**
     * The constructor also stores this value in pendingSessionId, so both fields always hold the
     * same string.
     */
    public final String killingProcessId;
    /**
     * isTypingInSession returns true only when this field and isAgentTyping are both true.
     */
    public final boolean isSessionReady;
    public final boolean sessionReconnecting;
    /**
     * Nullable; a null counts as 0 in hashCode.
     */
    public final com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject;
    /**
     * Never null, because the constructor rejects null.
     */
    public final List startableProjects;
    /**
     * The constructor copies this value into projectId.
     */
    public final String sessionProjectId;
    public final boolean isMovingProject;
    public final String resumeError;
    public final boolean isResumeRetrying;
    public final String pendingPrefillText;
    // Fields under the names that the session actions (SessionCommandHandler2, ScreenActions,
    // ContextUsageLoader) read: each is another field's value.
    /** currentSessionId: the session a project move is for. */
    public final String connectionId;
    /** sessionProjectId. */
    public final String projectId;
    /** isMainTurnBusy: a reply is being generated. */
    public final boolean isGenerating;
    /** isMovingProject: a move under way fixes the session's project. */
    public final boolean isProjectLocked;
    /** subagentIndicators. */
    public final List subagents;
    /** inspectingSubagentId: the subagent shown expanded. */
    public final String expandedId;
    /** killingProcessId: the session a load waits for. */
    public final String pendingSessionId;
    /** currentSessionModel: the model the session runs (provider/model). */
    public final String currentModel;
    /** usedContextTokens and fullContextTokens. */
    public final Long contextUsed;
    /**
     * Set from fullContextTokens in the constructor, so a copy that changes fullContextTokens
     * changes this field too.
     */
    public final Long contextMax;

    static {
        // Initializes the companion objects together with this class.
        ProjectInfo.Companion projectInfoCompanion = ProjectInfo.Companion;
        ModelCapabilities.Companion modelCapabilitiesCompanion = ModelCapabilities.Companion;
        // The locals are only written. Each statement exists for the static field read it
        // performs, and CommandCatalog.Companion is simply held as an Object.
        Object commandCatalogCompanion = CommandCatalog.Companion;
    }

    public ChatUiState(
            List<ChatMessage> messages,
            String currentSessionId,
            List sessions,
            String chatTitle,
            ConnectionStatus connectionStatus,
            boolean isAgentTyping,
            boolean isMainTurnBusy,
            boolean isSending,
            BusySendMode busySendMode,
            List pendingSends,
            boolean isThinking,
            String thinkingText,
            boolean isTranscribingVoiceNote,
            boolean isLoading,
            boolean isLoadingOlder,
            boolean hasOlderMessages,
            Integer maxToolCallsPerTurn,
            ChatMessage streamingMessage,
            String errorMessage,
            ReplyFailure replyFailure,
            ReplyFailureProjection replyFailureProjection,
            String backgroundCompleteMessage,
            String openError,
            String savingAttachmentPath,
            String openingAttachmentPath,
            ClarifyRequest clarifyRequest,
            SudoPrompt sudoPrompt,
            SecretPrompt secretPrompt,
            VaultUnlockPrompt vaultUnlockPrompt,
            VaultSaveLoginPrompt vaultSaveLoginPrompt,
            VaultCodePrompt vaultCodePrompt,
            boolean showSessionPicker,
            boolean updateConfirmOpen,
            boolean typingEffectEnabled,
            int typingEffectDelayMs,
            boolean messageStatsEnabled,
            boolean showUserMessageTokens,
            boolean showAssistantMessageTokens,
            boolean showTokensPerSecond,
            boolean showModelProvider,
            CommandCatalog commandCatalog,
            Map slashUsageCounts,
            boolean openHistoryRequested,
            boolean showModelPicker,
            List modelPickerProviders,
            List modelPickerPinned,
            boolean modelPickerLoading,
            String modelSwitchConfirmMessage,
            Integer undoConfirmCount,
            String currentSessionModel,
            ModelCapabilities currentModelCapabilities,
            String reasoningLevel,
            String reasoningWireLevel,
            String pendingReasoningLevel,
            boolean fastMode,
            boolean isFastModeChanging,
            String terminalBackend,
            Long usedContextTokens,
            Long fullContextTokens,
            ContextBreakdown contextBreakdown,
            boolean isContextDetailLoading,
            String contextDetailError,
            Integer compressionCount,
            boolean isCompressing,
            String compressionStatus,
            Double latestTps,
            UsageSnapshotResponse sessionUsage,
            List pendingAttachments,
            String composerTextToRestore,
            String reactionKind,
            long reactionTriggerId,
            BtwState btwState,
            List subagentIndicators,
            String inspectingSubagentId,
            SubagentTranscript subagentTranscript,
            List todos,
            List backgroundProcesses,
            String killingProcessId,
            boolean isSessionReady,
            boolean sessionReconnecting,
            com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject,
            List startableProjects,
            String sessionProjectId,
            boolean isMovingProject,
            String resumeError,
            boolean isResumeRetrying,
            String pendingPrefillText) {
        // Each local holds the same value as its parameter, and the assignments below read from
        // these locals. The stored values are therefore the arguments themselves.
        ClarifyRequest clarifyRequest2 = clarifyRequest;
        SudoPrompt sudoPrompt2 = sudoPrompt;
        SecretPrompt secretPrompt2 = secretPrompt;
        VaultUnlockPrompt vaultUnlockPrompt2 = vaultUnlockPrompt;
        VaultSaveLoginPrompt vaultSaveLoginPrompt2 = vaultSaveLoginPrompt;
        VaultCodePrompt vaultCodePrompt2 = vaultCodePrompt;
        boolean showUserMessageTokens2 = showUserMessageTokens;
        boolean showAssistantMessageTokens2 = showAssistantMessageTokens;
        boolean showTokensPerSecond2 = showTokensPerSecond;
        boolean showModelProvider2 = showModelProvider;
        CommandCatalog commandCatalog2 = commandCatalog;
        Map slashUsageCounts2 = slashUsageCounts;
        boolean showModelPicker2 = showModelPicker;
        List modelPickerProviders2 = modelPickerProviders;
        List modelPickerPinned2 = modelPickerPinned;
        boolean modelPickerLoading2 = modelPickerLoading;
        String modelSwitchConfirmMessage2 = modelSwitchConfirmMessage;
        Integer undoConfirmCount2 = undoConfirmCount;
        String currentSessionModel2 = currentSessionModel;
        ModelCapabilities currentModelCapabilities2 = currentModelCapabilities;
        String reasoningLevel2 = reasoningLevel;
        String pendingReasoningLevel2 = pendingReasoningLevel;
        boolean fastMode2 = fastMode;
        Long fullContextTokens2 = fullContextTokens;
        ContextBreakdown contextBreakdown2 = contextBreakdown;
        boolean isContextDetailLoading2 = isContextDetailLoading;
        String compressionStatus2 = compressionStatus;
        Double latestTps2 = latestTps;
        UsageSnapshotResponse sessionUsage2 = sessionUsage;
        List pendingAttachments2 = pendingAttachments;
        String composerTextToRestore2 = composerTextToRestore;
        String reactionKind2 = reactionKind;
        long reactionTriggerId2 = reactionTriggerId;
        BtwState btwState2 = btwState;
        List subagentIndicators2 = subagentIndicators;
        String inspectingSubagentId2 = inspectingSubagentId;
        SubagentTranscript subagentTranscript2 = subagentTranscript;
        List todos2 = todos;
        List backgroundProcesses2 = backgroundProcesses;
        String killingProcessId2 = killingProcessId;
        boolean isSessionReady2 = isSessionReady;
        boolean sessionReconnecting2 = sessionReconnecting;
        com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject2 = stagedProject;
        List startableProjects2 = startableProjects;
        String sessionProjectId2 = sessionProjectId;
        boolean isMovingProject2 = isMovingProject;
        String resumeError2 = resumeError;
        boolean isResumeRetrying2 = isResumeRetrying;
        String pendingPrefillText2 = pendingPrefillText;
        // requireNonNull throws before construction finishes, so a failed check never yields a
        // reachable state with a null list.
        this.messages = Objects.requireNonNull(messages);
        this.currentSessionId = currentSessionId;
        // Assigned from the same parameter as currentSessionId, so the two fields cannot differ.
        this.sessionId = currentSessionId;
        this.sessions = Objects.requireNonNull(sessions);
        this.chatTitle = chatTitle;
        this.connectionStatus = Objects.requireNonNull(connectionStatus);
        this.isAgentTyping = isAgentTyping;
        this.isMainTurnBusy = isMainTurnBusy;
        this.isSending = isSending;
        this.busySendMode = Objects.requireNonNull(busySendMode);
        this.pendingSends = Objects.requireNonNull(pendingSends);
        this.isThinking = isThinking;
        this.thinkingText = thinkingText;
        this.isTranscribingVoiceNote = isTranscribingVoiceNote;
        this.isLoading = isLoading;
        this.isLoadingOlder = isLoadingOlder;
        this.hasOlderMessages = hasOlderMessages;
        // Stored as given. A null is kept and not replaced by DEFAULT_MAX_TOOL_CALLS_PER_TURN.
        this.maxToolCallsPerTurn = maxToolCallsPerTurn;
        this.streamingMessage = streamingMessage;
        this.errorMessage = errorMessage;
        this.replyFailure = replyFailure;
        this.replyFailureProjection = replyFailureProjection;
        this.backgroundCompleteMessage = backgroundCompleteMessage;
        this.openError = openError;
        this.savingAttachmentPath = savingAttachmentPath;
        this.openingAttachmentPath = openingAttachmentPath;
        this.clarifyRequest = clarifyRequest2;
        this.sudoPrompt = sudoPrompt2;
        this.secretPrompt = secretPrompt2;
        this.vaultUnlockPrompt = vaultUnlockPrompt2;
        this.vaultSaveLoginPrompt = vaultSaveLoginPrompt2;
        this.vaultCodePrompt = vaultCodePrompt2;
        this.showSessionPicker = showSessionPicker;
        this.updateConfirmOpen = updateConfirmOpen;
        this.typingEffectEnabled = typingEffectEnabled;
        this.typingEffectDelayMs = typingEffectDelayMs;
        this.messageStatsEnabled = messageStatsEnabled;
        this.showUserMessageTokens = showUserMessageTokens2;
        this.showAssistantMessageTokens = showAssistantMessageTokens2;
        this.showTokensPerSecond = showTokensPerSecond2;
        this.showModelProvider = showModelProvider2;
        this.commandCatalog = commandCatalog2;
        this.slashUsageCounts = Objects.requireNonNull(slashUsageCounts2);
        this.openHistoryRequested = openHistoryRequested;
        this.showModelPicker = showModelPicker2;
        this.modelPickerProviders = Objects.requireNonNull(modelPickerProviders2);
        this.modelPickerPinned = Objects.requireNonNull(modelPickerPinned2);
        this.modelPickerLoading = modelPickerLoading2;
        this.modelSwitchConfirmMessage = modelSwitchConfirmMessage2;
        this.undoConfirmCount = undoConfirmCount2;
        this.currentSessionModel = currentSessionModel2;
        this.currentModelCapabilities = currentModelCapabilities2;
        this.reasoningLevel = reasoningLevel2;
        this.reasoningWireLevel = reasoningWireLevel;
        this.pendingReasoningLevel = pendingReasoningLevel2;
        this.fastMode = fastMode2;
        this.isFastModeChanging = isFastModeChanging;
        this.terminalBackend = terminalBackend;
        this.usedContextTokens = usedContextTokens;
        this.fullContextTokens = fullContextTokens2;
        this.contextBreakdown = contextBreakdown2;
        this.isContextDetailLoading = isContextDetailLoading2;
        this.contextDetailError = contextDetailError;
        this.compressionCount = compressionCount;
        this.isCompressing = isCompressing;
        this.compressionStatus = compressionStatus2;
        this.latestTps = latestTps2;
        this.sessionUsage = sessionUsage2;
        this.pendingAttachments = Objects.requireNonNull(pendingAttachments2);
        this.composerTextToRestore = composerTextToRestore2;
        this.reactionKind = reactionKind2;
        this.reactionTriggerId = reactionTriggerId2;
        this.btwState = btwState2;
        this.subagentIndicators = Objects.requireNonNull(subagentIndicators2);
        this.inspectingSubagentId = inspectingSubagentId2;
        this.subagentTranscript = subagentTranscript2;
        this.todos = Objects.requireNonNull(todos2);
        this.backgroundProcesses = Objects.requireNonNull(backgroundProcesses2);
        this.killingProcessId = killingProcessId2;
        this.isSessionReady = isSessionReady2;
        this.sessionReconnecting = sessionReconnecting2;
        this.stagedProject = stagedProject2;
        this.startableProjects = Objects.requireNonNull(startableProjects2);
        this.sessionProjectId = sessionProjectId2;
        this.isMovingProject = isMovingProject2;
        this.resumeError = resumeError2;
        this.isResumeRetrying = isResumeRetrying2;
        this.pendingPrefillText = pendingPrefillText2;
        // The second-name fields are set last. Those read through this (subagents, expandedId,
        // currentModel, contextUsed, contextMax) must stay below the assignment of the field they
        // read, because Java rejects reading a blank final field before it is assigned.
        this.connectionId = currentSessionId;
        this.projectId = sessionProjectId2;
        this.isGenerating = isMainTurnBusy;
        this.isProjectLocked = isMovingProject2;
        // Holds the same list reference as subagentIndicators, which was already checked for null
        // above.
        this.subagents = this.subagentIndicators;
        this.expandedId = this.inspectingSubagentId;
        // Takes killingProcessId's value.
        this.pendingSessionId = killingProcessId2;
        this.currentModel = this.currentSessionModel;
        this.contextUsed = this.usedContextTokens;
        this.contextMax = this.fullContextTokens;
    }

    // A set bit in the masks keeps chatUiState's value for that field; a clear bit
    // takes the argument. isThinking, thinkingText, streamingMessage and
    // showSessionPicker have no argument and fall back to false, "" or null.
    /** copy under the name the screen actions call. */
    public static ChatUiState copy$default(ChatUiState chatUiState,
            List<ChatMessage> messages,
            String currentSessionId,
            ArrayList sessions,
            String chatTitle,
            ConnectionStatus connectionStatus,
            boolean isAgentTyping,
            boolean isMainTurnBusy,
            boolean isSending,
            BusySendMode busySendMode,
            ArrayList pendingSends,
            boolean isTranscribingVoiceNote,
            boolean isLoading,
            boolean isLoadingOlder,
            boolean hasOlderMessages,
            Integer maxToolCallsPerTurn,
            String errorMessage,
            ReplyFailure replyFailure,
            ReplyFailureProjection replyFailureProjection,
            String backgroundCompleteMessage,
            String openError,
            String savingAttachmentPath,
            String openingAttachmentPath,
            ClarifyRequest clarifyRequest,
            SudoPrompt sudoPrompt,
            SecretPrompt secretPrompt,
            VaultUnlockPrompt vaultUnlockPrompt,
            VaultSaveLoginPrompt vaultSaveLoginPrompt,
            VaultCodePrompt vaultCodePrompt,
            boolean updateConfirmOpen,
            boolean typingEffectEnabled,
            int typingEffectDelayMs,
            boolean messageStatsEnabled,
            boolean showUserMessageTokens,
            boolean showAssistantMessageTokens,
            boolean showTokensPerSecond,
            boolean showModelProvider,
            CommandCatalog commandCatalog,
            Map slashUsageCounts,
            boolean openHistoryRequested,
            boolean showModelPicker,
            List modelPickerProviders,
            List modelPickerPinned,
            boolean modelPickerLoading,
            String modelSwitchConfirmMessage,
            Integer undoConfirmCount,
            String currentSessionModel,
            ModelCapabilities currentModelCapabilities,
            String reasoningLevel,
            String reasoningWireLevel,
            String pendingReasoningLevel,
            boolean fastMode,
            boolean isFastModeChanging,
            String terminalBackend,
            Long usedContextTokens,
            Long fullContextTokens,
            ContextBreakdown contextBreakdown,
            boolean isContextDetailLoading,
            String contextDetailError,
            Integer compressionCount,
            boolean isCompressing,
            String compressionStatus,
            Double latestTps,
            UsageSnapshotResponse sessionUsage,
            List pendingAttachments,
            String composerTextToRestore,
            String reactionKind,
            long reactionTriggerId,
            BtwState btwState,
            List subagentIndicators,
            String inspectingSubagentId,
            SubagentTranscript subagentTranscript,
            List todos,
            List backgroundProcesses,
            String killingProcessId,
            boolean isSessionReady,
            boolean sessionReconnecting,
            com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject,
            List startableProjects,
            String sessionProjectId,
            boolean isMovingProject,
            String resumeError,
            boolean isResumeRetrying,
            String pendingPrefillText,
            int i,
            int i2,
            int i3) {
        // Passes every argument through unchanged, the three masks included, so it behaves exactly
        // like copy.
        return copy(chatUiState, messages, currentSessionId, sessions, chatTitle, connectionStatus, isAgentTyping, isMainTurnBusy, isSending, busySendMode, pendingSends, isTranscribingVoiceNote, isLoading, isLoadingOlder, hasOlderMessages, maxToolCallsPerTurn, errorMessage, replyFailure, replyFailureProjection, backgroundCompleteMessage, openError, savingAttachmentPath, openingAttachmentPath, clarifyRequest, sudoPrompt, secretPrompt, vaultUnlockPrompt, vaultSaveLoginPrompt, vaultCodePrompt, updateConfirmOpen, typingEffectEnabled, typingEffectDelayMs, messageStatsEnabled, showUserMessageTokens, showAssistantMessageTokens, showTokensPerSecond, showModelProvider, commandCatalog, slashUsageCounts, openHistoryRequested, showModelPicker, modelPickerProviders, modelPickerPinned, modelPickerLoading, modelSwitchConfirmMessage, undoConfirmCount, currentSessionModel, currentModelCapabilities, reasoningLevel, reasoningWireLevel, pendingReasoningLevel, fastMode, isFastModeChanging, terminalBackend, usedContextTokens, fullContextTokens, contextBreakdown, isContextDetailLoading, contextDetailError, compressionCount, isCompressing, compressionStatus, latestTps, sessionUsage, pendingAttachments, composerTextToRestore, reactionKind, reactionTriggerId, btwState, subagentIndicators, inspectingSubagentId, subagentTranscript, todos, backgroundProcesses, killingProcessId, isSessionReady, sessionReconnecting, stagedProject, startableProjects, sessionProjectId, isMovingProject, resumeError, isResumeRetrying, pendingPrefillText, i, i2, i3);
    }

    /**
     * Builds a new state from chatUiState. For each field one mask bit picks the old value or the
     * argument, and the chosen values then go through the constructor. Field n of a mask's group
     * sits at bit 1 << n. The i mask covers messages through showSessionPicker (32 bits), i2
     * covers updateConfirmOpen through isCompressing (32 bits), and i3 covers compressionStatus
     * through pendingPrefillText (bits 0 to 22). For example, to change only isLoading, pass i =
     * ~8192 (-8193), i2 = -1, i3 = -1 and isLoading = true; every other argument is then ignored
     * and may be null.
     */
    public static ChatUiState copy(
            ChatUiState chatUiState,
            List<ChatMessage> messages,
            String currentSessionId,
            ArrayList sessions,
            String chatTitle,
            ConnectionStatus connectionStatus,
            boolean isAgentTyping,
            boolean isMainTurnBusy,
            boolean isSending,
            BusySendMode busySendMode,
            ArrayList pendingSends,
            boolean isTranscribingVoiceNote,
            boolean isLoading,
            boolean isLoadingOlder,
            boolean hasOlderMessages,
            Integer maxToolCallsPerTurn,
            String errorMessage,
            ReplyFailure replyFailure,
            ReplyFailureProjection replyFailureProjection,
            String backgroundCompleteMessage,
            String openError,
            String savingAttachmentPath,
            String openingAttachmentPath,
            ClarifyRequest clarifyRequest,
            SudoPrompt sudoPrompt,
            SecretPrompt secretPrompt,
            VaultUnlockPrompt vaultUnlockPrompt,
            VaultSaveLoginPrompt vaultSaveLoginPrompt,
            VaultCodePrompt vaultCodePrompt,
            boolean updateConfirmOpen,
            boolean typingEffectEnabled,
            int typingEffectDelayMs,
            boolean messageStatsEnabled,
            boolean showUserMessageTokens,
            boolean showAssistantMessageTokens,
            boolean showTokensPerSecond,
            boolean showModelProvider,
            CommandCatalog commandCatalog,
            Map slashUsageCounts,
            boolean openHistoryRequested,
            boolean showModelPicker,
            List modelPickerProviders,
            List modelPickerPinned,
            boolean modelPickerLoading,
            String modelSwitchConfirmMessage,
            Integer undoConfirmCount,
            String currentSessionModel,
            ModelCapabilities currentModelCapabilities,
            String reasoningLevel,
            String reasoningWireLevel,
            String pendingReasoningLevel,
            boolean fastMode,
            boolean isFastModeChanging,
            String terminalBackend,
            Long usedContextTokens,
            Long fullContextTokens,
            ContextBreakdown contextBreakdown,
            boolean isContextDetailLoading,
            String contextDetailError,
            Integer compressionCount,
            boolean isCompressing,
            String compressionStatus,
            Double latestTps,
            UsageSnapshotResponse sessionUsage,
            List pendingAttachments,
            String composerTextToRestore,
            String reactionKind,
            long reactionTriggerId,
            BtwState btwState,
            List subagentIndicators,
            String inspectingSubagentId,
            SubagentTranscript subagentTranscript,
            List todos,
            List backgroundProcesses,
            String killingProcessId,
            boolean isSessionReady,
            boolean sessionReconnecting,
            com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject,
            List startableProjects,
            String sessionProjectId,
            boolean isMovingProject,
            String resumeError,
            boolean isResumeRetrying,
            String pendingPrefillText,
            int i,
            int i2,
            int i3) {
        // Bits 0 to 9 of i, in order: messages 1, currentSessionId 2, sessions 4, chatTitle 8,
        // connectionStatus 16, isAgentTyping 32, isMainTurnBusy 64, isSending 128, busySendMode
        // 256, pendingSends 512.
        List<ChatMessage> messages2 = (i & 1) != 0 ? chatUiState.messages : messages;
        String currentSessionId2 = (i & 2) != 0 ? chatUiState.currentSessionId : currentSessionId;
        List sessions2 = (i & 4) != 0 ? chatUiState.sessions : sessions;
        String chatTitle2 = (i & 8) != 0 ? chatUiState.chatTitle : chatTitle;
        ConnectionStatus connectionStatus2 = (i & 16) != 0 ? chatUiState.connectionStatus : connectionStatus;
        boolean isAgentTyping2 = (i & 32) != 0 ? chatUiState.isAgentTyping : isAgentTyping;
        boolean isMainTurnBusy2 = (i & 64) != 0 ? chatUiState.isMainTurnBusy : isMainTurnBusy;
        boolean isSending2 = (i & 128) != 0 ? chatUiState.isSending : isSending;
        BusySendMode busySendMode2 = (i & 256) != 0 ? chatUiState.busySendMode : busySendMode;
        List pendingSends2 = (i & 512) != 0 ? chatUiState.pendingSends : pendingSends;
        // Bits 1024 and 2048 have no matching argument. When clear, they reset isThinking to false
        // and thinkingText to the empty string, so, for example, i = 0 always ends any thinking
        // display.
        boolean isThinking = (i & 1024) != 0 ? chatUiState.isThinking : false;
        String thinkingText = (i & 2048) != 0 ? chatUiState.thinkingText : "";
        // Bits 12 to 16 (4096 to 65536) select isTranscribingVoiceNote, isLoading, isLoadingOlder,
        // hasOlderMessages and maxToolCallsPerTurn, in that order.
        boolean isTranscribingVoiceNote2 = (i & 4096) != 0 ? chatUiState.isTranscribingVoiceNote : isTranscribingVoiceNote;
        boolean isLoading2 = (i & 8192) != 0 ? chatUiState.isLoading : isLoading;
        boolean isLoadingOlder2 = (i & 16384) != 0 ? chatUiState.isLoadingOlder : isLoadingOlder;
        boolean hasOlderMessages2 = (32768 & i) != 0 ? chatUiState.hasOlderMessages : hasOlderMessages;
        Integer maxToolCallsPerTurn2 = (65536 & i) != 0 ? chatUiState.maxToolCallsPerTurn
                : maxToolCallsPerTurn;
        // With bit 17 (131072) clear, the copy carries no streaming message, because the caller
        // has no argument that could supply one.
        ChatMessage streamingMessage = (131072 & i) != 0 ? chatUiState.streamingMessage : null;
        // Bits 18 to 30 select errorMessage through vaultCodePrompt in field order; for example,
        // 33554432 is 1 << 25, which is clarifyRequest.
        String errorMessage2 = (262144 & i) != 0 ? chatUiState.errorMessage : errorMessage;
        ReplyFailure replyFailure2 = (524288 & i) != 0 ? chatUiState.replyFailure : replyFailure;
        ReplyFailureProjection replyFailureProjection2 = (1048576 & i) != 0 ? chatUiState.replyFailureProjection
                : replyFailureProjection;
        String backgroundCompleteMessage2 = (2097152 & i) != 0
                ? chatUiState.backgroundCompleteMessage
                : backgroundCompleteMessage;
        String openError2 = (4194304 & i) != 0 ? chatUiState.openError : openError;
        String savingAttachmentPath2 = (8388608 & i) != 0 ? chatUiState.savingAttachmentPath
                : savingAttachmentPath;
        String openingAttachmentPath2 = (16777216 & i) != 0
                ? chatUiState.openingAttachmentPath
                : openingAttachmentPath;
        // A prompt survives a copy only if its bit is set or the caller passes it again; with the
        // bit clear and a null argument, the copy has no prompt.
        ClarifyRequest clarifyRequest2 = (33554432 & i) != 0 ? chatUiState.clarifyRequest : clarifyRequest;
        SudoPrompt sudoPrompt2 = (67108864 & i) != 0 ? chatUiState.sudoPrompt : sudoPrompt;
        SecretPrompt secretPrompt2 = (134217728 & i) != 0 ? chatUiState.secretPrompt : secretPrompt;
        VaultUnlockPrompt vaultUnlockPrompt2 = (268435456 & i) != 0 ? chatUiState.vaultUnlockPrompt
                : vaultUnlockPrompt;
        VaultSaveLoginPrompt vaultSaveLoginPrompt2 = (536870912 & i) != 0
                ? chatUiState.vaultSaveLoginPrompt
                : vaultSaveLoginPrompt;
        VaultCodePrompt vaultCodePrompt2 = (1073741824 & i) != 0 ? chatUiState.vaultCodePrompt
                : vaultCodePrompt;
        // Integer.MIN_VALUE is bit 31, the sign bit. Any negative i keeps showSessionPicker, and a
        // non-negative i resets it to false.
        boolean showSessionPicker2 = (i & Integer.MIN_VALUE) != 0 ? chatUiState.showSessionPicker : false;
        // The second mask starts again at bit 0 with updateConfirmOpen and runs in field order up
        // to isCompressing at bit 31.
        boolean updateConfirmOpen2 = (i2 & 1) != 0 ? chatUiState.updateConfirmOpen : updateConfirmOpen;
        boolean typingEffectEnabled2 = (i2 & 2) != 0 ? chatUiState.typingEffectEnabled : typingEffectEnabled;
        int typingEffectDelayMs2 = (i2 & 4) != 0 ? chatUiState.typingEffectDelayMs : typingEffectDelayMs;
        boolean messageStatsEnabled2 = (i2 & 8) != 0 ? chatUiState.messageStatsEnabled : messageStatsEnabled;
        boolean showUserMessageTokens2 = (i2 & 16) != 0 ? chatUiState.showUserMessageTokens
                : showUserMessageTokens;
        boolean showAssistantMessageTokens2 = (i2 & 32) != 0
                ? chatUiState.showAssistantMessageTokens
                : showAssistantMessageTokens;
        boolean showTokensPerSecond2 = (i2 & 64) != 0 ? chatUiState.showTokensPerSecond
                : showTokensPerSecond;
        boolean showModelProvider2 = (i2 & 128) != 0 ? chatUiState.showModelProvider
                : showModelProvider;
        CommandCatalog commandCatalog2 = (i2 & 256) != 0 ? chatUiState.commandCatalog : commandCatalog;
        Map slashUsageCounts2 = (i2 & 512) != 0 ? chatUiState.slashUsageCounts : slashUsageCounts;
        boolean openHistoryRequested2 = (i2 & 1024) != 0 ? chatUiState.openHistoryRequested
                : openHistoryRequested;
        boolean showModelPicker2 = (i2 & 2048) != 0 ? chatUiState.showModelPicker : showModelPicker;
        List modelPickerProviders2 = (i2 & 4096) != 0 ? chatUiState.modelPickerProviders
                : modelPickerProviders;
        List modelPickerPinned2 = (i2 & 8192) != 0 ? chatUiState.modelPickerPinned
                : modelPickerPinned;
        boolean modelPickerLoading2 = (i2 & 16384) != 0 ? chatUiState.modelPickerLoading
                : modelPickerLoading;
        String modelSwitchConfirmMessage2 = (i2 & 32768) != 0
                ? chatUiState.modelSwitchConfirmMessage
                : modelSwitchConfirmMessage;
        // In i2, 65536 is 1 << 16, which is undoConfirmCount, and the next bit, 131072, is
        // currentSessionModel.
        Integer undoConfirmCount2 = (65536 & i2) != 0 ? chatUiState.undoConfirmCount
                : undoConfirmCount;
        String currentSessionModel2 = (131072 & i2) != 0 ? chatUiState.currentSessionModel
                : currentSessionModel;
        ModelCapabilities currentModelCapabilities2 = (262144 & i2) != 0
                ? chatUiState.currentModelCapabilities
                : currentModelCapabilities;
        String reasoningLevel2 = (524288 & i2) != 0 ? chatUiState.reasoningLevel
                : reasoningLevel;
        String reasoningWireLevel2 = (1048576 & i2) != 0 ? chatUiState.reasoningWireLevel
                : reasoningWireLevel;
        String pendingReasoningLevel2 = (2097152 & i2) != 0 ? chatUiState.pendingReasoningLevel
                : pendingReasoningLevel;
        // 4194304 is 1 << 22 of i2, which is fastMode; isFastModeChanging follows at bit 23.
        boolean fastMode2 = (4194304 & i2) != 0 ? chatUiState.fastMode : fastMode;
        boolean isFastModeChanging2 = (8388608 & i2) != 0 ? chatUiState.isFastModeChanging
                : isFastModeChanging;
        String terminalBackend2 = (16777216 & i2) != 0 ? chatUiState.terminalBackend
                : terminalBackend;
        Long usedContextTokens2 = (33554432 & i2) != 0 ? chatUiState.usedContextTokens
                : usedContextTokens;
        Long fullContextTokens2 = (67108864 & i2) != 0 ? chatUiState.fullContextTokens
                : fullContextTokens;
        ContextBreakdown contextBreakdown2 = (134217728 & i2) != 0 ? chatUiState.contextBreakdown
                : contextBreakdown;
        boolean isContextDetailLoading2 = (268435456 & i2) != 0 ? chatUiState.isContextDetailLoading
                : isContextDetailLoading;
        String contextDetailError2 = (536870912 & i2) != 0 ? chatUiState.contextDetailError
                : contextDetailError;
        Integer compressionCount2 = (1073741824 & i2) != 0 ? chatUiState.compressionCount
                : compressionCount;
        // Sign bit of i2, so any negative i2 keeps isCompressing.
        boolean isCompressing2 = (i2 & Integer.MIN_VALUE) != 0 ? chatUiState.isCompressing : isCompressing;
        // The third mask starts at bit 0 with compressionStatus and runs through
        // pendingPrefillText at bit 22. Bits 23 to 31 of i3 are never read, so i3 = -1 keeps every
        // field in this group.
        String compressionStatus2 = (i3 & 1) != 0 ? chatUiState.compressionStatus : compressionStatus;
        Double latestTps2 = (i3 & 2) != 0 ? chatUiState.latestTps : latestTps;
        UsageSnapshotResponse sessionUsage2 = (i3 & 4) != 0 ? chatUiState.sessionUsage : sessionUsage;
        List pendingAttachments2 = (i3 & 8) != 0 ? chatUiState.pendingAttachments
                : pendingAttachments;
        String composerTextToRestore2 = (i3 & 16) != 0 ? chatUiState.composerTextToRestore
                : composerTextToRestore;
        String reactionKind2 = (i3 & 32) != 0 ? chatUiState.reactionKind : reactionKind;
        // With bit 64 clear, reactionTriggerId takes the argument. Passing, say, the old id plus 1
        // gives a state that equals tells apart from the old one even when reactionKind is
        // unchanged.
        long reactionTriggerId2 = (i3 & 64) != 0 ? chatUiState.reactionTriggerId : reactionTriggerId;
        BtwState btwState2 = (i3 & 128) != 0 ? chatUiState.btwState : btwState;
        List subagentIndicators2 = (i3 & 256) != 0 ? chatUiState.subagentIndicators
                : subagentIndicators;
        String inspectingSubagentId2 = (i3 & 512) != 0 ? chatUiState.inspectingSubagentId
                : inspectingSubagentId;
        SubagentTranscript subagentTranscript2 = (i3 & 1024) != 0 ? chatUiState.subagentTranscript
                : subagentTranscript;
        List todos2 = (i3 & 2048) != 0 ? chatUiState.todos : todos;
        List backgroundProcesses2 = (i3 & 4096) != 0
                ? chatUiState.backgroundProcesses
                : backgroundProcesses;
        String killingProcessId2 = (i3 & 8192) != 0 ? chatUiState.killingProcessId
                : killingProcessId;
        boolean isSessionReady2 = (i3 & 16384) != 0 ? chatUiState.isSessionReady : isSessionReady;
        boolean sessionReconnecting2 = (i3 & 32768) != 0 ? chatUiState.sessionReconnecting
                : sessionReconnecting;
        com.brilevik.hermesdroid.data.model.ProjectInfo stagedProject2 = (i3 & 65536) != 0 ? chatUiState.stagedProject
                : stagedProject;
        List startableProjects2 = (i3 & 131072) != 0 ? chatUiState.startableProjects
                : startableProjects;
        String sessionProjectId2 = (i3 & 262144) != 0 ? chatUiState.sessionProjectId
                : sessionProjectId;
        boolean isMovingProject2 = (i3 & 524288) != 0 ? chatUiState.isMovingProject
                : isMovingProject;
        String resumeError2 = (i3 & 1048576) != 0 ? chatUiState.resumeError : resumeError;
        boolean isResumeRetrying2 = (i3 & 2097152) != 0 ? chatUiState.isResumeRetrying
                : isResumeRetrying;
        // 4194304 is 1 << 22, the highest bit of i3 that this method reads.
        String pendingPrefillText2 = (i3 & 4194304) != 0 ? chatUiState.pendingPrefillText
                : pendingPrefillText;
        // Throws NullPointerException for a null chatUiState even when every mask bit is clear and
        // no field was read from it.
        chatUiState.getClass();
        // These checks run on the chosen values before the constructor is called. chatTitle2 is
        // checked here but not by the constructor, so copy rejects a null title whether it came
        // from the argument or from chatUiState.
        Objects.requireNonNull(messages2);
        Objects.requireNonNull(sessions2);
        Objects.requireNonNull(chatTitle2);
        Objects.requireNonNull(connectionStatus2);
        Objects.requireNonNull(busySendMode2);
        Objects.requireNonNull(pendingSends2);
        Objects.requireNonNull(slashUsageCounts2);
        Objects.requireNonNull(modelPickerProviders2);
        Objects.requireNonNull(modelPickerPinned2);
        Objects.requireNonNull(pendingAttachments2);
        Objects.requireNonNull(subagentIndicators2);
        Objects.requireNonNull(todos2);
        Objects.requireNonNull(backgroundProcesses2);
        Objects.requireNonNull(startableProjects2);
        // Going through the constructor recomputes sessionId, connectionId and the other
        // second-name fields from the new values, so they always match a copy's primary fields.
        return new ChatUiState(
                messages2,
                currentSessionId2,
                sessions2,
                chatTitle2,
                connectionStatus2,
                isAgentTyping2,
                isMainTurnBusy2,
                isSending2,
                busySendMode2,
                pendingSends2,
                isThinking,
                thinkingText,
                isTranscribingVoiceNote2,
                isLoading2,
                isLoadingOlder2,
                hasOlderMessages2,
                maxToolCallsPerTurn2,
                streamingMessage,
                errorMessage2,
                replyFailure2,
                replyFailureProjection2,
                backgroundCompleteMessage2,
                openError2,
                savingAttachmentPath2,
                openingAttachmentPath2,
                clarifyRequest2,
                sudoPrompt2,
                secretPrompt2,
                vaultUnlockPrompt2,
                vaultSaveLoginPrompt2,
                vaultCodePrompt2,
                showSessionPicker2,
                updateConfirmOpen2,
                typingEffectEnabled2,
                typingEffectDelayMs2,
                messageStatsEnabled2,
                showUserMessageTokens2,
                showAssistantMessageTokens2,
                showTokensPerSecond2,
                showModelProvider2,
                commandCatalog2,
                slashUsageCounts2,
                openHistoryRequested2,
                showModelPicker2,
                modelPickerProviders2,
                modelPickerPinned2,
                modelPickerLoading2,
                modelSwitchConfirmMessage2,
                undoConfirmCount2,
                currentSessionModel2,
                currentModelCapabilities2,
                reasoningLevel2,
                reasoningWireLevel2,
                pendingReasoningLevel2,
                fastMode2,
                isFastModeChanging2,
                terminalBackend2,
                usedContextTokens2,
                fullContextTokens2,
                contextBreakdown2,
                isContextDetailLoading2,
                contextDetailError2,
                compressionCount2,
                isCompressing2,
                compressionStatus2,
                latestTps2,
                sessionUsage2,
                pendingAttachments2,
                composerTextToRestore2,
                reactionKind2,
                reactionTriggerId2,
                btwState2,
                subagentIndicators2,
                inspectingSubagentId2,
                subagentTranscript2,
                todos2,
                backgroundProcesses2,
                killingProcessId2,
                isSessionReady2,
                sessionReconnecting2,
                stagedProject2,
                startableProjects2,
                sessionProjectId2,
                isMovingProject2,
                resumeError2,
                isResumeRetrying2,
                pendingPrefillText2);
    }

    public final String getTerminalBackend() {
        return terminalBackend;
    }

    public final Integer getUndoConfirmCount() {
        // Returns the nullable Integer as stored.
        return undoConfirmCount;
    }

    public final boolean isAgentTyping() {
        return isAgentTyping;
    }

    public final boolean isContextDetailLoading() {
        return isContextDetailLoading;
    }

    public final boolean isFastModeChanging() {
        return isFastModeChanging;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final boolean isMainTurnBusy() {
        return isMainTurnBusy;
    }

    /**
     * True only when isAgentTyping and isSessionReady are both true; for example, typing with a
     * session that is not ready gives false.
     */
    public final boolean isTypingInSession() {
        return isAgentTyping && isSessionReady;
    }

    public final String getChatTitle() {
        return chatTitle;
    }

    public final CommandCatalog getCommandCatalog() {
        return commandCatalog;
    }

    public final Integer getCompressionCount() {
        return compressionCount;
    }

    public final ContextBreakdown getContextBreakdown() {
        return contextBreakdown;
    }

    public final String getContextDetailError() {
        return contextDetailError;
    }

    /**
     * Returns the same value as the sessionId and connectionId fields.
     */
    public final String getCurrentSessionId() {
        return currentSessionId;
    }

    public final boolean isFastMode() {
        return fastMode;
    }

    // True when at least one message is not a session marker.
    public final boolean hasVisibleMessages() {
        // Walks the list from the start and stops at the first entry that is not a session marker.
        Iterable<ChatMessage> messageList = messages;
        // An empty collection skips the loop and goes straight to false. The loop would give the
        // same answer, so the check only saves creating an iterator.
        if (!(messageList instanceof Collection) || !((Collection) messageList).isEmpty()) {
            for (ChatMessage message : messageList) {
                // The first entry that ChatMessageReconciler.isSessionMarker rejects answers the
                // question. For example, [marker, reply] returns true at the second entry.
                if (!ChatMessageReconciler.isSessionMarker(message)) {
                    return true;
                }
            }
        }
        // Reached for an empty list or when every entry is a session marker; for example, [marker,
        // marker] gives false.
        return false;
    }

    public final String getInspectingSubagentId() {
        return inspectingSubagentId;
    }

    public final String getKillingProcessId() {
        return killingProcessId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<ChatMessage> getMessages() {
        return messages;
    }

    public final boolean isModelPickerLoading() {
        return modelPickerLoading;
    }

    public final List getModelPickerPinned() {
        return modelPickerPinned;
    }

    public final String getPendingReasoningLevel() {
        return pendingReasoningLevel;
    }

    public final List getPendingSends() {
        return pendingSends;
    }

    public final String getReactionKind() {
        return reactionKind;
    }

    public final long getReactionTriggerId() {
        return reactionTriggerId;
    }

    public final String getReasoningLevel() {
        return reasoningLevel;
    }

    public final String getReasoningWireLevel() {
        return reasoningWireLevel;
    }

    public final ReplyFailure getReplyFailure() {
        return replyFailure;
    }

    public final boolean isSessionReconnecting() {
        return sessionReconnecting;
    }

    public final boolean isShowModelProvider() {
        return showModelProvider;
    }

    /**
     * Returns the stored raw Map itself.
     */
    public final Map getSlashUsageCounts() {
        return slashUsageCounts;
    }

    public final SubagentTranscript getSubagentTranscript() {
        return subagentTranscript;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once, without checking any field.
        if (this != object) {
            // instanceof is false for null, so null and objects of other types both give false.
            if (object instanceof ChatUiState) {
                ChatUiState that = (ChatUiState) object;
                // && stops at the first field that differs; the order does not change the result.
                // The second-name fields are left out, but they are set from fields listed here,
                // so equal states also have equal second-name fields. chatTitle, thinkingText and
                // commandCatalog are compared by calling equals on this state's value. Other
                // reference fields go through Objects2.equalsNullSafe, while connectionStatus,
                // busySendMode and primitives use ==.
                if (Objects2.equalsNullSafe(messages, that.messages) && Objects2.equalsNullSafe(currentSessionId,
                        that.currentSessionId) && Objects2.equalsNullSafe(sessions, that.sessions) &&
                        chatTitle.equals(that.chatTitle) && connectionStatus == that.connectionStatus &&
                        isAgentTyping == that.isAgentTyping && isMainTurnBusy == that.isMainTurnBusy &&
                        isSending == that.isSending && busySendMode == that.busySendMode &&
                        Objects2.equalsNullSafe(pendingSends, that.pendingSends) && isThinking == that.isThinking &&
                        thinkingText.equals(that.thinkingText) && isTranscribingVoiceNote == that.isTranscribingVoiceNote
                        &&
                        isLoading == that.isLoading && isLoadingOlder == that.isLoadingOlder &&
                        hasOlderMessages == that.hasOlderMessages &&
                        Objects2.equalsNullSafe(maxToolCallsPerTurn, that.maxToolCallsPerTurn) &&
                        Objects2.equalsNullSafe(streamingMessage, that.streamingMessage) &&
                        Objects2.equalsNullSafe(errorMessage, that.errorMessage) &&
                        Objects2.equalsNullSafe(replyFailure, that.replyFailure) &&
                        Objects2.equalsNullSafe(replyFailureProjection, that.replyFailureProjection) &&
                        Objects2.equalsNullSafe(backgroundCompleteMessage, that.backgroundCompleteMessage) &&
                        Objects2.equalsNullSafe(openError, that.openError) &&
                        Objects2.equalsNullSafe(savingAttachmentPath, that.savingAttachmentPath) &&
                        Objects2.equalsNullSafe(openingAttachmentPath, that.openingAttachmentPath) &&
                        Objects2.equalsNullSafe(clarifyRequest, that.clarifyRequest) &&
                        Objects2.equalsNullSafe(sudoPrompt, that.sudoPrompt) &&
                        Objects2.equalsNullSafe(secretPrompt, that.secretPrompt) &&
                        Objects2.equalsNullSafe(vaultUnlockPrompt, that.vaultUnlockPrompt) &&
                        Objects2.equalsNullSafe(vaultSaveLoginPrompt, that.vaultSaveLoginPrompt) &&
                        Objects2.equalsNullSafe(vaultCodePrompt, that.vaultCodePrompt) &&
                        showSessionPicker == that.showSessionPicker &&
                        updateConfirmOpen == that.updateConfirmOpen &&
                        typingEffectEnabled == that.typingEffectEnabled &&
                        typingEffectDelayMs == that.typingEffectDelayMs &&
                        messageStatsEnabled == that.messageStatsEnabled &&
                        showUserMessageTokens == that.showUserMessageTokens &&
                        showAssistantMessageTokens == that.showAssistantMessageTokens &&
                        showTokensPerSecond == that.showTokensPerSecond &&
                        showModelProvider == that.showModelProvider &&
                        commandCatalog.equals(that.commandCatalog) &&
                        Objects2.equalsNullSafe(slashUsageCounts, that.slashUsageCounts) &&
                        openHistoryRequested == that.openHistoryRequested &&
                        showModelPicker == that.showModelPicker &&
                        Objects2.equalsNullSafe(modelPickerProviders, that.modelPickerProviders) &&
                        Objects2.equalsNullSafe(modelPickerPinned, that.modelPickerPinned) &&
                        modelPickerLoading == that.modelPickerLoading &&
                        Objects2.equalsNullSafe(modelSwitchConfirmMessage, that.modelSwitchConfirmMessage) &&
                        Objects2.equalsNullSafe(undoConfirmCount, that.undoConfirmCount) &&
                        Objects2.equalsNullSafe(currentSessionModel, that.currentSessionModel) &&
                        Objects2.equalsNullSafe(currentModelCapabilities, that.currentModelCapabilities) &&
                        Objects2.equalsNullSafe(reasoningLevel, that.reasoningLevel) &&
                        Objects2.equalsNullSafe(reasoningWireLevel, that.reasoningWireLevel) &&
                        Objects2.equalsNullSafe(pendingReasoningLevel, that.pendingReasoningLevel) &&
                        fastMode == that.fastMode &&
                        isFastModeChanging == that.isFastModeChanging &&
                        Objects2.equalsNullSafe(terminalBackend, that.terminalBackend) &&
                        Objects2.equalsNullSafe(usedContextTokens, that.usedContextTokens) &&
                        Objects2.equalsNullSafe(fullContextTokens, that.fullContextTokens) &&
                        Objects2.equalsNullSafe(contextBreakdown, that.contextBreakdown) &&
                        isContextDetailLoading == that.isContextDetailLoading &&
                        Objects2.equalsNullSafe(contextDetailError, that.contextDetailError) &&
                        Objects2.equalsNullSafe(compressionCount, that.compressionCount) &&
                        isCompressing == that.isCompressing &&
                        Objects2.equalsNullSafe(compressionStatus, that.compressionStatus) &&
                        Objects2.equalsNullSafe(latestTps, that.latestTps) &&
                        Objects2.equalsNullSafe(sessionUsage, that.sessionUsage) &&
                        Objects2.equalsNullSafe(pendingAttachments, that.pendingAttachments) &&
                        Objects2.equalsNullSafe(composerTextToRestore, that.composerTextToRestore) &&
                        Objects2.equalsNullSafe(reactionKind, that.reactionKind) &&
                        reactionTriggerId == that.reactionTriggerId &&
                        Objects2.equalsNullSafe(btwState, that.btwState) &&
                        Objects2.equalsNullSafe(subagentIndicators, that.subagentIndicators) &&
                        Objects2.equalsNullSafe(inspectingSubagentId, that.inspectingSubagentId) &&
                        Objects2.equalsNullSafe(subagentTranscript, that.subagentTranscript) &&
                        Objects2.equalsNullSafe(todos, that.todos) &&
                        Objects2.equalsNullSafe(backgroundProcesses, that.backgroundProcesses) &&
                        Objects2.equalsNullSafe(killingProcessId, that.killingProcessId) &&
                        isSessionReady == that.isSessionReady &&
                        sessionReconnecting == that.sessionReconnecting &&
                        Objects2.equalsNullSafe(stagedProject, that.stagedProject) &&
                        Objects2.equalsNullSafe(startableProjects, that.startableProjects) &&
                        Objects2.equalsNullSafe(sessionProjectId, that.sessionProjectId) &&
                        isMovingProject == that.isMovingProject &&
                        Objects2.equalsNullSafe(resumeError, that.resumeError) &&
                        isResumeRetrying == that.isResumeRetrying &&
                        Objects2.equalsNullSafe(pendingPrefillText, that.pendingPrefillText)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        // Reached only when object is this same instance.
        return true;
    }

    @Override
    public final int hashCode() {
        // Applies the usual times-31 hash over the same fields equals compares, in the same order,
        // so equal states get equal hashes. int overflow wraps and does no harm to the result.
        // Nullable fields add 0 when null; for example, with currentSessionId null, the second
        // step gives messages.hashCode() * 31 + 0.
        int result = messages.hashCode();
        result = result * 31 + (currentSessionId == null ? 0 : currentSessionId.hashCode());
        result = result * 31 + sessions.hashCode();
        result = result * 31 + chatTitle.hashCode();
        result = result * 31 + connectionStatus.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(isAgentTyping);
        result = result * 31 + Boolean.hashCode(isMainTurnBusy);
        result = result * 31 + Boolean.hashCode(isSending);
        result = result * 31 + busySendMode.hashCode();
        result = result * 31 + pendingSends.hashCode();
        result = result * 31 + Boolean.hashCode(isThinking);
        result = result * 31 + thinkingText.hashCode();
        result = result * 31 + Boolean.hashCode(isTranscribingVoiceNote);
        result = result * 31 + Boolean.hashCode(isLoading);
        result = result * 31 + Boolean.hashCode(isLoadingOlder);
        result = result * 31 + Boolean.hashCode(hasOlderMessages);
        result = result * 31 + (maxToolCallsPerTurn == null ? 0 : maxToolCallsPerTurn.hashCode());
        result = result * 31 + (streamingMessage == null ? 0 : streamingMessage.hashCode());
        result = result * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        result = result * 31 + (replyFailure == null ? 0 : replyFailure.hashCode());
        result = result * 31 + (replyFailureProjection == null ? 0 : replyFailureProjection.hashCode());
        result = result * 31 + (backgroundCompleteMessage == null ? 0 : backgroundCompleteMessage.hashCode());
        result = result * 31 + (openError == null ? 0 : openError.hashCode());
        result = result * 31 + (savingAttachmentPath == null ? 0 : savingAttachmentPath.hashCode());
        result = result * 31 + (openingAttachmentPath == null ? 0 : openingAttachmentPath.hashCode());
        result = result * 31 + (clarifyRequest == null ? 0 : clarifyRequest.hashCode());
        result = result * 31 + (sudoPrompt == null ? 0 : sudoPrompt.hashCode());
        result = result * 31 + (secretPrompt == null ? 0 : secretPrompt.hashCode());
        result = result * 31 + (vaultUnlockPrompt == null ? 0 : vaultUnlockPrompt.hashCode());
        result = result * 31 + (vaultSaveLoginPrompt == null ? 0 : vaultSaveLoginPrompt.hashCode());
        result = result * 31 + (vaultCodePrompt == null ? 0 : vaultCodePrompt.hashCode());
        result = result * 31 + Boolean.hashCode(showSessionPicker);
        result = result * 31 + Boolean.hashCode(updateConfirmOpen);
        result = result * 31 + Boolean.hashCode(typingEffectEnabled);
        result = result * 31 + Integer.hashCode(typingEffectDelayMs);
        result = result * 31 + Boolean.hashCode(messageStatsEnabled);
        result = result * 31 + Boolean.hashCode(showUserMessageTokens);
        result = result * 31 + Boolean.hashCode(showAssistantMessageTokens);
        result = result * 31 + Boolean.hashCode(showTokensPerSecond);
        result = result * 31 + Boolean.hashCode(showModelProvider);
        // Called directly, so a null commandCatalog throws here.
        result = result * 31 + commandCatalog.hashCode();
        result = result * 31 + slashUsageCounts.hashCode();
        result = result * 31 + Boolean.hashCode(openHistoryRequested);
        result = result * 31 + Boolean.hashCode(showModelPicker);
        result = result * 31 + modelPickerProviders.hashCode();
        result = result * 31 + modelPickerPinned.hashCode();
        result = result * 31 + Boolean.hashCode(modelPickerLoading);
        result = result * 31 + (modelSwitchConfirmMessage == null ? 0 : modelSwitchConfirmMessage.hashCode());
        result = result * 31 + (undoConfirmCount == null ? 0 : undoConfirmCount.hashCode());
        result = result * 31 + (currentSessionModel == null ? 0 : currentSessionModel.hashCode());
        result = result * 31 + (currentModelCapabilities == null ? 0 : currentModelCapabilities.hashCode());
        result = result * 31 + (reasoningLevel == null ? 0 : reasoningLevel.hashCode());
        result = result * 31 + (reasoningWireLevel == null ? 0 : reasoningWireLevel.hashCode());
        result = result * 31 + (pendingReasoningLevel == null ? 0 : pendingReasoningLevel.hashCode());
        result = result * 31 + Boolean.hashCode(fastMode);
        result = result * 31 + Boolean.hashCode(isFastModeChanging);
        result = result * 31 + (terminalBackend == null ? 0 : terminalBackend.hashCode());
        result = result * 31 + (usedContextTokens == null ? 0 : usedContextTokens.hashCode());
        result = result * 31 + (fullContextTokens == null ? 0 : fullContextTokens.hashCode());
        result = result * 31 + (contextBreakdown == null ? 0 : contextBreakdown.hashCode());
        result = result * 31 + Boolean.hashCode(isContextDetailLoading);
        result = result * 31 + (contextDetailError == null ? 0 : contextDetailError.hashCode());
        result = result * 31 + (compressionCount == null ? 0 : compressionCount.hashCode());
        result = result * 31 + Boolean.hashCode(isCompressing);
        result = result * 31 + (compressionStatus == null ? 0 : compressionStatus.hashCode());
        result = result * 31 + (latestTps == null ? 0 : latestTps.hashCode());
        result = result * 31 + (sessionUsage == null ? 0 : sessionUsage.hashCode());
        result = result * 31 + pendingAttachments.hashCode();
        result = result * 31 + (composerTextToRestore == null ? 0 : composerTextToRestore.hashCode());
        result = result * 31 + (reactionKind == null ? 0 : reactionKind.hashCode());
        // Long.hashCode folds the two halves as (int) (v ^ (v >>> 32)); for v = 5 this gives 5.
        result = result * 31 + Long.hashCode(reactionTriggerId);
        result = result * 31 + (btwState == null ? 0 : btwState.hashCode());
        result = result * 31 + subagentIndicators.hashCode();
        result = result * 31 + (inspectingSubagentId == null ? 0 : inspectingSubagentId.hashCode());
        result = result * 31 + (subagentTranscript == null ? 0 : subagentTranscript.hashCode());
        result = result * 31 + todos.hashCode();
        result = result * 31 + backgroundProcesses.hashCode();
        result = result * 31 + (killingProcessId == null ? 0 : killingProcessId.hashCode());
        result = result * 31 + Boolean.hashCode(isSessionReady);
        result = result * 31 + Boolean.hashCode(sessionReconnecting);
        result = result * 31 + (stagedProject == null ? 0 : stagedProject.hashCode());
        result = result * 31 + startableProjects.hashCode();
        result = result * 31 + (sessionProjectId == null ? 0 : sessionProjectId.hashCode());
        result = result * 31 + Boolean.hashCode(isMovingProject);
        result = result * 31 + (resumeError == null ? 0 : resumeError.hashCode());
        result = result * 31 + Boolean.hashCode(isResumeRetrying);
        // The last field is folded in with one more times-31 step, and the total is returned.
        return result * 31 + (pendingPrefillText == null ? 0 : pendingPrefillText.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every primary field as name=value in declaration order and skips the second-name
        // fields, which repeat other values. String concatenation prints a null field as null, and
        // each object contributes its own toString.
        return "ChatUiState(messages=" + messages
                + ", currentSessionId=" + currentSessionId
                + ", sessions=" + sessions
                + ", chatTitle=" + chatTitle
                + ", connectionStatus=" + connectionStatus
                + ", isAgentTyping=" + isAgentTyping
                + ", isMainTurnBusy=" + isMainTurnBusy
                + ", isSending=" + isSending
                + ", busySendMode=" + busySendMode
                + ", pendingSends=" + pendingSends
                + ", isThinking=" + isThinking
                + ", thinkingText=" + thinkingText
                + ", isTranscribingVoiceNote=" + isTranscribingVoiceNote
                + ", isLoading=" + isLoading
                + ", isLoadingOlder=" + isLoadingOlder
                + ", hasOlderMessages=" + hasOlderMessages
                + ", maxToolCallsPerTurn=" + maxToolCallsPerTurn
                + ", streamingMessage=" + streamingMessage
                + ", errorMessage=" + errorMessage
                + ", replyFailure=" + replyFailure
                + ", replyFailureProjection=" + replyFailureProjection
                + ", backgroundCompleteMessage=" + backgroundCompleteMessage
                + ", openError=" + openError
                + ", savingAttachmentPath=" + savingAttachmentPath
                + ", openingAttachmentPath=" + openingAttachmentPath
                + ", clarifyRequest=" + clarifyRequest
                + ", sudoPrompt=" + sudoPrompt
                + ", secretPrompt=" + secretPrompt
                + ", vaultUnlockPrompt=" + vaultUnlockPrompt
                + ", vaultSaveLoginPrompt=" + vaultSaveLoginPrompt
                + ", vaultCodePrompt=" + vaultCodePrompt
                + ", showSessionPicker=" + showSessionPicker
                + ", updateConfirmOpen=" + updateConfirmOpen
                + ", typingEffectEnabled=" + typingEffectEnabled
                + ", typingEffectDelayMs=" + typingEffectDelayMs
                + ", messageStatsEnabled=" + messageStatsEnabled
                + ", showUserMessageTokens=" + showUserMessageTokens
                + ", showAssistantMessageTokens=" + showAssistantMessageTokens
                + ", showTokensPerSecond=" + showTokensPerSecond
                + ", showModelProvider=" + showModelProvider
                + ", commandCatalog=" + commandCatalog
                + ", slashUsageCounts=" + slashUsageCounts
                + ", openHistoryRequested=" + openHistoryRequested
                + ", showModelPicker=" + showModelPicker
                + ", modelPickerProviders=" + modelPickerProviders
                + ", modelPickerPinned=" + modelPickerPinned
                + ", modelPickerLoading=" + modelPickerLoading
                + ", modelSwitchConfirmMessage=" + modelSwitchConfirmMessage
                + ", undoConfirmCount=" + undoConfirmCount
                + ", currentSessionModel=" + currentSessionModel
                + ", currentModelCapabilities=" + currentModelCapabilities
                + ", reasoningLevel=" + reasoningLevel
                + ", reasoningWireLevel=" + reasoningWireLevel
                + ", pendingReasoningLevel=" + pendingReasoningLevel
                + ", fastMode=" + fastMode
                + ", isFastModeChanging=" + isFastModeChanging
                + ", terminalBackend=" + terminalBackend
                + ", usedContextTokens=" + usedContextTokens
                + ", fullContextTokens=" + fullContextTokens
                + ", contextBreakdown=" + contextBreakdown
                + ", isContextDetailLoading=" + isContextDetailLoading
                + ", contextDetailError=" + contextDetailError
                + ", compressionCount=" + compressionCount
                + ", isCompressing=" + isCompressing
                + ", compressionStatus=" + compressionStatus
                + ", latestTps=" + latestTps
                + ", sessionUsage=" + sessionUsage
                + ", pendingAttachments=" + pendingAttachments
                + ", composerTextToRestore=" + composerTextToRestore
                + ", reactionKind=" + reactionKind
                + ", reactionTriggerId=" + reactionTriggerId
                + ", btwState=" + btwState
                + ", subagentIndicators=" + subagentIndicators
                + ", inspectingSubagentId=" + inspectingSubagentId
                + ", subagentTranscript=" + subagentTranscript
                + ", todos=" + todos
                + ", backgroundProcesses=" + backgroundProcesses
                + ", killingProcessId=" + killingProcessId
                + ", isSessionReady=" + isSessionReady
                + ", sessionReconnecting=" + sessionReconnecting
                + ", stagedProject=" + stagedProject
                + ", startableProjects=" + startableProjects
                + ", sessionProjectId=" + sessionProjectId
                + ", isMovingProject=" + isMovingProject
                + ", resumeError=" + resumeError
                + ", isResumeRetrying=" + isResumeRetrying
                + ", pendingPrefillText=" + pendingPrefillText + ")";
    }
}
