package unnamed;

/**
 * The settings screen's state: the server and display settings as edited, the profile editor's
 * fields (27 to 32) and the delete confirmation (33 to 35). Slots that no file reads keep their
 * position only, for copy$default's two masks (a set bit keeps the current value).
 */
public final class SettingsState {
    /** The server address. */
    public final String serverUrl;
    /** The server token. */
    public final String token;
    public final Object slot2;
    public final boolean autoConnect;
    public final boolean keepScreenOn;
    public final ChatConfig themeMode;
    public final boolean showToolCalls;
    public final ChatConstraints textSize;
    /** Set once the settings are saved. */
    public final boolean saved;
    /** A status or error line ("❌ Token is required"). */
    public final String message;
    /** Cleared whenever a setting changes. */
    public final boolean verified;
    public final boolean showThinking;
    /** The nested notes preferences. */
    public final SettingsStateCopier prefs;
    public final int historyLimit;
    public final float slot14;
    public final boolean compactMode;
    public final boolean renderMarkdown;
    public final boolean autoScroll;
    public final boolean showTimestamps;
    public final boolean confirmCommands;
    public final boolean verboseLogging;
    /** The setting stored by BooleanTask kind 5. */
    public final boolean slot21;
    public final Object slot22;
    public final Object slot23;
    public final Object slot24;
    public final Object slot25;
    public final Object slot26;
    /** The profile editor is shown. */
    public final boolean editorOpen;
    /** The edited profile, null for a new one. */
    public final String profileId;
    public final String nameInput;
    public final String urlInput;
    public final String tokenInput;
    public final String editorError;
    /** The delete confirmation is shown. */
    public final boolean deleteConfirmOpen;
    /** The profile that the confirmation would delete. */
    public final String sessionId;
    public final String deleteName;

    public SettingsState(String serverUrl, String token, Object slot2, boolean autoConnect, boolean keepScreenOn, ChatConfig themeMode, boolean showToolCalls, ChatConstraints textSize, boolean saved, String message, boolean verified, boolean showThinking, SettingsStateCopier prefs, int historyLimit, float slot14, boolean compactMode, boolean renderMarkdown, boolean autoScroll, boolean showTimestamps, boolean confirmCommands, boolean verboseLogging, boolean slot21, Object slot22, Object slot23, Object slot24, Object slot25, Object slot26, boolean editorOpen, String profileId, String nameInput, String urlInput, String tokenInput, String editorError, boolean deleteConfirmOpen, String sessionId, String deleteName) {
        this.serverUrl = serverUrl;
        this.token = token;
        this.slot2 = slot2;
        this.autoConnect = autoConnect;
        this.keepScreenOn = keepScreenOn;
        this.themeMode = themeMode;
        this.showToolCalls = showToolCalls;
        this.textSize = textSize;
        this.saved = saved;
        this.message = message;
        this.verified = verified;
        this.showThinking = showThinking;
        this.prefs = prefs;
        this.historyLimit = historyLimit;
        this.slot14 = slot14;
        this.compactMode = compactMode;
        this.renderMarkdown = renderMarkdown;
        this.autoScroll = autoScroll;
        this.showTimestamps = showTimestamps;
        this.confirmCommands = confirmCommands;
        this.verboseLogging = verboseLogging;
        this.slot21 = slot21;
        this.slot22 = slot22;
        this.slot23 = slot23;
        this.slot24 = slot24;
        this.slot25 = slot25;
        this.slot26 = slot26;
        this.editorOpen = editorOpen;
        this.profileId = profileId;
        this.nameInput = nameInput;
        this.urlInput = urlInput;
        this.tokenInput = tokenInput;
        this.editorError = editorError;
        this.deleteConfirmOpen = deleteConfirmOpen;
        this.sessionId = sessionId;
        this.deleteName = deleteName;
    }

    /** copy$default under the name the settings' Save and the profile switch call. */
    public static SettingsState copy(SettingsState state, String serverUrl, String token, Object slot2, boolean autoConnect, boolean keepScreenOn, ChatConfig themeMode, boolean showToolCalls, ChatConstraints textSize, boolean saved, String message, boolean verified, boolean showThinking, SettingsStateCopier prefs, int historyLimit, float slot14, boolean compactMode, boolean renderMarkdown, boolean autoScroll, boolean showTimestamps, boolean confirmCommands, boolean verboseLogging, boolean slot21, Object slot22, Object slot23, Object slot24, Object slot25, Object slot26, boolean editorOpen, String profileId, String nameInput, String urlInput, String tokenInput, String editorError, boolean deleteConfirmOpen, String sessionId, String deleteName, int mask, int mask2) {
        return copy$default(state, serverUrl, token, slot2, autoConnect, keepScreenOn, themeMode, showToolCalls, textSize, saved, message, verified, showThinking, prefs, historyLimit, slot14, compactMode, renderMarkdown, autoScroll, showTimestamps, confirmCommands, verboseLogging, slot21, slot22, slot23, slot24, slot25, slot26, editorOpen, profileId, nameInput, urlInput, tokenInput, editorError, deleteConfirmOpen, sessionId, deleteName, mask, mask2);
    }

    public static SettingsState copy$default(SettingsState state, String serverUrl, String token, Object slot2, boolean autoConnect, boolean keepScreenOn, ChatConfig themeMode, boolean showToolCalls, ChatConstraints textSize, boolean saved, String message, boolean verified, boolean showThinking, SettingsStateCopier prefs, int historyLimit, float slot14, boolean compactMode, boolean renderMarkdown, boolean autoScroll, boolean showTimestamps, boolean confirmCommands, boolean verboseLogging, boolean slot21, Object slot22, Object slot23, Object slot24, Object slot25, Object slot26, boolean editorOpen, String profileId, String nameInput, String urlInput, String tokenInput, String editorError, boolean deleteConfirmOpen, String sessionId, String deleteName, int mask, int mask2) {
        return new SettingsState(
            (mask & 1) != 0 ? state.serverUrl : serverUrl,
            (mask & 2) != 0 ? state.token : token,
            (mask & 4) != 0 ? state.slot2 : slot2,
            (mask & 8) != 0 ? state.autoConnect : autoConnect,
            (mask & 16) != 0 ? state.keepScreenOn : keepScreenOn,
            (mask & 32) != 0 ? state.themeMode : themeMode,
            (mask & 64) != 0 ? state.showToolCalls : showToolCalls,
            (mask & 128) != 0 ? state.textSize : textSize,
            (mask & 256) != 0 ? state.saved : saved,
            (mask & 512) != 0 ? state.message : message,
            (mask & 1024) != 0 ? state.verified : verified,
            (mask & 2048) != 0 ? state.showThinking : showThinking,
            (mask & 4096) != 0 ? state.prefs : prefs,
            (mask & 8192) != 0 ? state.historyLimit : historyLimit,
            (mask & 16384) != 0 ? state.slot14 : slot14,
            (mask & 32768) != 0 ? state.compactMode : compactMode,
            (mask & 65536) != 0 ? state.renderMarkdown : renderMarkdown,
            (mask & 131072) != 0 ? state.autoScroll : autoScroll,
            (mask & 262144) != 0 ? state.showTimestamps : showTimestamps,
            (mask & 524288) != 0 ? state.confirmCommands : confirmCommands,
            (mask & 1048576) != 0 ? state.verboseLogging : verboseLogging,
            (mask & 2097152) != 0 ? state.slot21 : slot21,
            (mask & 4194304) != 0 ? state.slot22 : slot22,
            (mask & 8388608) != 0 ? state.slot23 : slot23,
            (mask & 16777216) != 0 ? state.slot24 : slot24,
            (mask & 33554432) != 0 ? state.slot25 : slot25,
            (mask & 67108864) != 0 ? state.slot26 : slot26,
            (mask & 134217728) != 0 ? state.editorOpen : editorOpen,
            (mask & 268435456) != 0 ? state.profileId : profileId,
            (mask & 536870912) != 0 ? state.nameInput : nameInput,
            (mask & 1073741824) != 0 ? state.urlInput : urlInput,
            (mask & 0x80000000) != 0 ? state.tokenInput : tokenInput,
            (mask2 & 1) != 0 ? state.editorError : editorError,
            (mask2 & 2) != 0 ? state.deleteConfirmOpen : deleteConfirmOpen,
            (mask2 & 4) != 0 ? state.sessionId : sessionId,
            (mask2 & 8) != 0 ? state.deleteName : deleteName);
    }
}
