/*
 * Runs one screen action per instance, chosen by caseIndex, against the receiver object given at
 * construction. Depending on the case, the receiver is cast to ChatViewModel, ErrorViewModel,
 * WsClientHolder, MonotonicClock, ConnectionViewModel, SettingsViewModel or CronJobViewModel, so
 * the receiver and the index must agree. Most cases rebuild an immutable state object inside a
 * retry loop that keeps going until the state holder's i method accepts the copy made from the
 * value just read. Others start background work through b57.w or call the view model directly. In
 * some cases the state update comes before the work it enables.
 */
package unnamed;

import com.brilevik.hermesdroid.data.ws.WsClient;
import com.brilevik.hermesdroid.ui.chat.PagingState;
import com.brilevik.hermesdroid.ui.connection.ConnectionState;
import com.brilevik.hermesdroid.ui.connection.ConnectionViewModel;
import com.brilevik.hermesdroid.ui.connection.ConnectionViewModelTask;
import com.brilevik.hermesdroid.ui.connection.PendingConnectionTask;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

public final class ScreenActionTask extends ic2 implements hb2 {
    /**
     * Selects the branch in invoke. Every constructor sets it from its last int argument,
     * separately from the first int passed to the superclass.
     */
    public final int caseIndex;

    // Name of the ChatViewModel member that each case index refers to.
    private static String chatActionName(int index) {
        // Indexes not listed here, such as 0, 1, 2, 7 and 8, all map to dismissUndoConfirm.
        switch (index) {
            case 3:
                return "fetchSessionDetailBreakdown";
            case 4:
                return "closeTimeline";
            case 5:
            case 6:
                return "continueConnectionOperation";
            case 9:
                return "loadMoreTimeline";
            case 10:
                return "retryTimeline";
            case 11:
                return "closeUpdateConfirm";
            default:
                return "dismissUndoConfirm";
        }
    }

    /**
     * Passes the first seven arguments straight to ic2 and keeps n as the case index.
     */
    public ScreenActionTask(int caseIndex, Object receiver, Class cls, String functionName, String signature, int arity, int isKind, int n) {
        super(caseIndex, receiver, cls, functionName, signature, arity, isKind);
        this.caseIndex = n;
    }

    public ScreenActionTask(ChatViewModel viewModel, int n) {
        // Builds the function name and its "name()V" signature from the same index. For example, n
        // = 9 gives "loadMoreTimeline" and "loadMoreTimeline()V" with arity 0.
        super(0, viewModel, ChatViewModel.class, chatActionName(n), chatActionName(n) + "()V", 0, 0);
        this.caseIndex = n;
    }

    public ScreenActionTask(ErrorViewModel viewModel, int n) {
        // Index 8 is named clearError, and any other index is named hide. This matches invoke,
        // where case 8 edits the error state and case 7 calls hide.
        super(0, viewModel, ErrorViewModel.class, n == 8 ? "clearError" : "hide", n == 8 ? "clearError()V" : "hide()V", 0, 0);
        this.caseIndex = n;
    }

    /** invoke under Function0's obfuscated name: the dialogs' buttons (ScreenActions 6, 7) call it. */
    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        // Used only by case 27, where it is cleared when the removed profile was not the current
        // one.
        boolean flag = true;
        // Starts at 0 and serves as a list index in cases 24 and 27.
        int count = 0;
        Unit unit = Unit.INSTANCE;
        // Cast to a different type in each case, so a receiver of the wrong type raises
        // ClassCastException.
        Object self = this.n;
        switch (caseIndex) {
            case 0:
                ((ChatViewModel) self).dismissUndoConfirm();
                return unit;
            case 1:
                {
                    // Does nothing unless an undo confirmation count is set. The count is read
                    // before the state is replaced, and then it is passed on as text, so a count
                    // of 3 becomes undoLastTurn("3").
                    ChatViewModel viewModel = (ChatViewModel) self;
                    p36 uiState = viewModel.uiState;
                    Integer undoConfirmCount = ((ChatUiState) uiState.getValue()).undoConfirmCount;
                    if (undoConfirmCount != null) {
                        int turn = undoConfirmCount;
                        Object state;
                        // Retry loop: read the current state, build a copy, and repeat if
                        // uiState.i does not accept it. The other state-editing cases follow the
                        // same pattern.
                        do {
                            state = uiState.getValue();
                        } while (!uiState.i(state,
                                ChatUiState.copy$default((ChatUiState) state, null, null, null, null, null, false, false, false, null, null, false,
                                false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                                false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                                null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                                false, null, -1, -65537, 8388607)));
                        viewModel.undoLastTurn(String.valueOf(turn));
                    }
                    return unit;
                }
            case 2:
                ((ChatViewModel) self).dismissUndoConfirm();
                return unit;
            case 3:
                ((ChatViewModel) self).fetchSessionDetailBreakdown();
                return unit;
            case 4:
                {
                    ChatViewModel viewModel = (ChatViewModel) self;
                    // Calls e(null) on the clear request and the resume job, each only if present.
                    yx2 clearRequest = viewModel.clearRequest;
                    if (clearRequest != null) {
                        clearRequest.e(null);
                    }
                    yx2 resumeJob = viewModel.resumeJob;
                    if (resumeJob != null) {
                        resumeJob.e(null);
                    }
                    // Each counter is bumped by one and the new value is stored as well. For
                    // example, eventSequence 5 becomes 6, and lastEventTime becomes 6.
                    viewModel.lastEventTime = viewModel.eventSequence += 1L;
                    viewModel.durationMillis = viewModel.durationSequence += 1L;
                    p36 timelineState = viewModel.timelineState;
                    Object state;
                    do {
                        state = timelineState.getValue();
                    } while (!timelineState.i(state,
                            PagingState.copy$default((PagingState) state, false, null, false, false, null, null, null, null, null, null, false,
                            false, 4026)));
                    return unit;
                }
            case 5:
                {
                    ChatViewModel viewModel = (ChatViewModel) self;
                    // Calling getClass on a null receiver throws NullPointerException before any
                    // work begins. Cases 5 and 6 then both hand a ChatViewModelTask with index 8
                    // to b57.w.
                    viewModel.getClass();
                    b57.w(xo3.n(viewModel), null, null, new ChatViewModelTask(viewModel, null, 8), 3);
                    return unit;
                }
            case 6:
                {
                    ChatViewModel viewModel = (ChatViewModel) self;
                    viewModel.getClass();
                    b57.w(xo3.n(viewModel), null, null, new ChatViewModelTask(viewModel, null, 8), 3);
                    return unit;
                }
            case 7:
                ((ErrorViewModel) self).hide();
                return unit;
            case 8:
                {
                    // Edits the state flow held inside the ErrorViewModel's state object rather
                    // than through a method of the view model.
                    p36 errorFlow = (p36) ((ErrorViewModel) self).state.flow;
                    Object state;
                    do {
                        state = errorFlow.getValue();
                    } while (!errorFlow.i(state,
                            ErrorState.copy$default((ErrorState) state, false, null, null, null, null, null, false, null, 0L, 479)));
                    return unit;
                }
            case 9:
                {
                    ChatViewModel viewModel = (ChatViewModel) self;
                    PagingState paging = (PagingState) viewModel.timelineState.getValue();
                    // Loads more only when all four conditions hold. For example, a tap while a
                    // page is loading, or when the cursor is null, does nothing.
                    if (paging.hasMore && !paging.loading && paging.ready && paging.cursor != null) {
                        viewModel.loadMoreMessages(false);
                    }
                    return unit;
                }
            case 10:
                {
                    ChatViewModel viewModel = (ChatViewModel) self;
                    p36 timelineState = viewModel.timelineState;
                    // Only when more pages exist: the paging state is rewritten first, and then
                    // loadMoreMessages(true) runs, so the load starts from the updated state.
                    if (((PagingState) timelineState.getValue()).hasMore) {
                        Object state;
                        do {
                            state = timelineState.getValue();
                        } while (!timelineState.i(state,
                                PagingState.copy$default((PagingState) state, false, null, false, false, null, null, null, null, null, null, false,
                                false, 3967)));
                        viewModel.loadMoreMessages(true);
                    }
                    return unit;
                }
            case 11:
                ((ChatViewModel) self).closeUpdateConfirm();
                return unit;
            case 12:
                {
                    ((WsClientHolder) self).getClass();
                    // client is static on WsClientHolder, so the receiver is used only for the
                    // null check. Cases 12 and 17 are the same.
                    WsClientHolder.client.paused.set(true);
                    return unit;
                }
            case 13:
                {
                    ((WsClientHolder) self).getClass();
                    WsClient client = WsClientHolder.client;
                    // paused is cleared before close is called. Cases 13 and 18 are the same.
                    client.paused.set(false);
                    client.close();
                    return unit;
                }
            case 14:
                {
                    ((MonotonicClock) self).getClass();
                    // Converts the monotonic nanosecond clock to milliseconds, so 2,500,000,000 ns
                    // becomes 2500. Cases 14 to 16 are the same, and each returns a boxed Long.
                    return System.nanoTime() / 1000000L;
                }
            case 15:
                {
                    ((MonotonicClock) self).getClass();
                    return System.nanoTime() / 1000000L;
                }
            case 16:
                {
                    ((MonotonicClock) self).getClass();
                    return System.nanoTime() / 1000000L;
                }
            case 17:
                {
                    ((WsClientHolder) self).getClass();
                    WsClientHolder.client.paused.set(true);
                    return unit;
                }
            case 18:
                {
                    ((WsClientHolder) self).getClass();
                    WsClient client = WsClientHolder.client;
                    client.paused.set(false);
                    client.close();
                    return unit;
                }
            case 19:
                {
                    p36 uiState = ((ConnectionViewModel) self).uiState;
                    Object state;
                    do {
                        state = uiState.getValue();
                    } while (!uiState.i(state,
                            ConnectionState.copy$default((ConnectionState) state, false, false, null, null, null, null, null, null, null, null, null,
                            false, false, false, null, null, 32767)));
                    return unit;
                }
            case 20:
                {
                    ConnectionViewModel viewModel = (ConnectionViewModel) self;
                    p36 uiState = viewModel.uiState;
                    // Acts only when a pending URL exists. The session lookup and the profile
                    // lookup are each wrapped so that a throw becomes ja5 and then null, and that
                    // null is passed on instead of the exception spreading.
                    String pendingUrl = ((ConnectionState) uiState.getValue()).pendingUrl;
                    if (pendingUrl != null) {
                        Object sessionResult;
                        try {
                            sessionResult = AuthManager.currentSession();
                        } catch (Throwable e) {
                            sessionResult = new ja5(e);
                        }
                        LoadResult session = (LoadResult) (sessionResult instanceof ja5 ? null : sessionResult);
                        Object profileResult;
                        try {
                            profileResult = (String) AuthManager.profileStore.activeProfileId.getValue();
                        } catch (Throwable e) {
                            profileResult = new ja5(e);
                        }
                        String profileId = (String) (profileResult instanceof ja5 ? null : profileResult);
                        ConnectionService connectionService = ServiceLocator.INSTANCE.connectionService();
                        Object state;
                        do {
                            state = uiState.getValue();
                        } while (!uiState.i(state,
                                ConnectionState.copy$default((ConnectionState) state, false, false, null, null, null, null, null, null, null, null, null,
                                false, false, true, null, null, 57343)));
                        b57.w(xo3.n(viewModel), null, null, new PendingConnectionTask(viewModel, session, profileId, connectionService, pendingUrl, null), 3);
                    }
                    return unit;
                }
            case 21:
                {
                    ConnectionViewModel viewModel = (ConnectionViewModel) self;
                    p36 uiState = viewModel.uiState;
                    // While connecting, this case only rewrites the state. Otherwise it performs
                    // the same lookups as case 20, updates the state and hands a
                    // ConnectionViewModelTask with index 1 to b57.w.
                    if (((ConnectionState) uiState.getValue()).connecting) {
                        Object state;
                        do {
                            state = uiState.getValue();
                        } while (!uiState.i(state,
                                ConnectionState.copy$default((ConnectionState) state, false, false, null, null, null, null, null, null, null, null, null,
                                false, false, false, null, null, 63359)));
                    } else {
                        Object sessionResult;
                        try {
                            sessionResult = AuthManager.currentSession();
                        } catch (Throwable e) {
                            sessionResult = new ja5(e);
                        }
                        LoadResult session = (LoadResult) (sessionResult instanceof ja5 ? null : sessionResult);
                        Object profileResult;
                        try {
                            profileResult = (String) AuthManager.profileStore.activeProfileId.getValue();
                        } catch (Throwable e) {
                            profileResult = new ja5(e);
                        }
                        String profileId = (String) (profileResult instanceof ja5 ? null : profileResult);
                        ConnectionService connectionService = ServiceLocator.INSTANCE.connectionService();
                        Object state;
                        do {
                            state = uiState.getValue();
                        } while (!uiState.i(state,
                                ConnectionState.copy$default((ConnectionState) state, false, false, null, null, null, null, null, null, null, null, null,
                                true, true, false, null, null, 59391)));
                        b57.w(xo3.n(viewModel), null, null, new ConnectionViewModelTask(viewModel, session, profileId, connectionService, null, 1), 3);
                    }
                    return unit;
                }
            case 22:
                ((ConnectionViewModel) self).connect();
                return unit;
            case 23:
                {
                    // Resets the settings form state to fixed values, including empty strings.
                    p36 uiState = ((SettingsViewModel) self).uiState;
                    Object state;
                    do {
                        state = uiState.getValue();
                    } while (!uiState.i(state,
                            SettingsState.copy$default((SettingsState) state, null, null, null, false, false, null, false, null, false, null, false,
                            false, null, 0, 0.0F, false, false, false, false, false, false, false, null, null, null,
                            null, null, true, null, "", "https://127.0.0.1:9119/", "", null, false, null, null,
                            134217727, 30)));
                    return unit;
                }
            case 24:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) self;
                    p36 uiState = viewModel.uiState;
                    SettingsState settings = (SettingsState) uiState.getValue();
                    // Both inputs pass through h56.k1 and then toString. If h56.L0 returns true
                    // for the name, or if the URL fails to parse (the failure becomes ja5 and then
                    // null), nothing is saved.
                    String nameInput = h56.k1(settings.nameInput).toString();
                    String urlInput = h56.k1(settings.urlInput).toString();
                    if (!h56.L0(nameInput)) {
                        Object parsed;
                        try {
                            parsed = UrlParser.parse(urlInput).key.value;
                        } catch (Throwable e) {
                            parsed = new ja5(e);
                        }
                        String url = (String) (parsed instanceof ja5 ? null : parsed);
                        if (url != null) {
                            String tokenInput = settings.tokenInput;
                            // Edits go to this ArrayList, which is then dispatched whole in a
                            // ProfilesUpdate.
                            ArrayList profiles = ot0.W0((Collection) AuthManager.getProfiles());
                            String profileId = settings.profileId;
                            boolean endpointChanged;
                            // endpointChanged is true only when the profile being edited is the
                            // current one and its effective endpoint differs from the parsed URL.
                            // If that profile is missing from the list, the endpoint is null, so
                            // any parsed URL counts as a change.
                            if (profileId != null && profileId.equals(AuthManager.getCurrentProfileId())) {
                                int size = profiles.size();
                                int index = 0;
                                Object match;
                                do {
                                    if (index >= size) {
                                        match = null;
                                        break;
                                    }
                                    match = profiles.get(index);
                                    index++;
                                } while (!Objects2.equal(((ApiConfig) match).id, profileId));
                                ApiConfig existing = (ApiConfig) match;
                                String endpoint;
                                if (existing != null) {
                                    endpoint = ProfileExtensions.effectiveEndpoint(existing, AuthManager.currentServerUrl());
                                } else {
                                    endpoint = null;
                                }
                                if (!Objects2.equal(endpoint, url)) {
                                    endpointChanged = true;
                                } else {
                                    endpointChanged = false;
                                }
                            } else {
                                endpointChanged = false;
                            }
                            // Linear search: count ends at the matching position or at -1. With
                            // ids [a, b, c] and profileId b, count is 1. If no profile matches,
                            // the case returns without saving anything.
                            if (profileId != null) {
                                int size = profiles.size();
                                int index = 0;
                                while (true) {
                                    if (index >= size) {
                                        count = -1;
                                        break;
                                    }
                                    Object profile = profiles.get(index);
                                    index++;
                                    if (Objects2.equal(((ApiConfig) profile).id, profileId)) {
                                        break;
                                    }
                                    count++;
                                }
                                if (count == -1) {
                                    return unit;
                                }
                                // The stored token is read before the update so that storeToken
                                // runs only when the form's token differs from it.
                                String storedToken = AuthManager.loadToken(profileId);
                                profiles.set(count, ApiConfig.copy$default((ApiConfig) profiles.get(count), nameInput, url, null, 45));
                                AuthManager.getManager().dispatch(new ProfilesUpdate(profiles, 2));
                                if (!tokenInput.equals(storedToken)) {
                                    AuthManager.INSTANCE.storeToken(profileId, tokenInput);
                                }
                            } else {
                                // A new profile is appended to the end of the list, given an empty
                                // token, and then the form state is rewritten.
                                ApiConfig profile = new ApiConfig(nameInput, url, 13);
                                profiles.add(profile);
                                AuthManager.getManager().dispatch(new ProfilesUpdate(profiles, 2));
                                AuthManager.INSTANCE.storeToken(profile.id, "");
                                Object state;
                                do {
                                    state = uiState.getValue();
                                } while (!uiState.i(state,
                                        SettingsState.copy$default((SettingsState) state, null, null, null, false, false, null, false, null, false,
                                        null, false, false, null, 0, 0.0F, false, false, false, false, false, false,
                                        false, null, null, null, null, null, false, null, null, null, null, null, false,
                                        null, null, -1, 15)));
                            }
                            // Both branches end here. ProfileSaveTask receives profileId, which is
                            // null for a new profile, together with the edited list and
                            // endpointChanged.
                            viewModel.persist();
                            b57.w(xo3.n(viewModel), viewModel.dispatcher, null, new ProfileSaveTask(viewModel, profileId, profiles, endpointChanged, null, 5), 2);
                        }
                    }
                    return unit;
                }
            case 25:
                ((SettingsViewModel) self).persist();
                return unit;
            case 26:
                {
                    ParsedUrl key = UrlParser.parse(((SettingsState) ((SettingsViewModel) self).uiState.getValue()).urlInput).key;
                    // Acts only when the form's URL parses to the same key as the current server's. A
                    // parse failure here is not caught and propagates.
                    if (key.equals(AuthManager.currentApiClient().key)) {
                        // The service is stopped before the shared client is disabled and told to
                        // connect.
                        ServiceLocator.INSTANCE.stopService();
                        WsClient client = WsClientHolder.client;
                        client.setEnabled(false);
                        client.connect();
                    }
                    return unit;
                }
            case 27:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) self;
                    p36 uiState = viewModel.uiState;
                    // The form's sessionId is treated as the id of the profile to remove. Without
                    // one, nothing happens.
                    String sessionId = ((SettingsState) uiState.getValue()).sessionId;
                    if (sessionId != null) {
                        Iterable profiles = (Iterable) AuthManager.getProfiles();
                        ArrayList remaining = new ArrayList<>();
                        // remaining keeps every profile whose id differs, so duplicates of the
                        // removed id are all dropped.
                        for (Object profile : profiles) {
                            if (!Objects2.equal(((ApiConfig) profile).id, sessionId)) {
                                remaining.add(profile);
                            }
                        }
                        AuthManager.getManager().dispatch(new ProfilesUpdate(remaining, 2));
                        // The token is cleared with null, unlike the empty string stored for new
                        // profiles in case 24.
                        AuthManager.INSTANCE.storeToken(sessionId, null);
                        AuthManager.getManager().dispatch(new ProfileKeyUpdate(sessionId, 9));
                        // flag ends up true only when the current profile was the one removed.
                        checkDefault: {
                            if (Objects2.equal(AuthManager.getCurrentProfileId(), sessionId)) {
                                findDefault: {
                                    // When the current profile was removed, ensureDefaultProfile
                                    // runs only if no remaining profile has the id "default".
                                    // Remaining [work] triggers it, an empty list triggers it, and
                                    // [default, work] skips it.
                                    if (!remaining.isEmpty()) {
                                        int size = remaining.size();
                                        Object profile;
                                        do {
                                            if (count >= size) {
                                                break findDefault;
                                            }
                                            profile = remaining.get(count);
                                            count++;
                                        } while (!Objects2.equal(((ApiConfig) profile).id, "default"));
                                        break checkDefault;
                                    }
                                }
                                AuthManager.ensureDefaultProfile();
                            } else {
                                flag = false;
                            }
                        }
                        // The delete task is handed to b57.w before the form state is reset.
                        b57.w(xo3.n(viewModel), viewModel.dispatcher, null, new ProfileDeleteTask(flag, viewModel, null, 3), 2);
                        Object state;
                        do {
                            state = uiState.getValue();
                        } while (!uiState.i(state,
                                SettingsState.copy$default((SettingsState) state, null, null, null, false, false, null, false, null, false, null,
                                false, false, null, 0, 0.0F, false, false, false, false, false, false, false, null,
                                null, null, null, null, false, null, null, null, null, null, false, null, "", -1, 17)));
                    }
                    return unit;
                }
            case 28:
                {
                    // Applies the same form reset as the end of case 27, without removing
                    // anything.
                    p36 uiState = ((SettingsViewModel) self).uiState;
                    Object state;
                    do {
                        state = uiState.getValue();
                    } while (!uiState.i(state,
                            SettingsState.copy$default((SettingsState) state, null, null, null, false, false, null, false, null, false, null, false,
                            false, null, 0, 0.0F, false, false, false, false, false, false, false, null, null, null,
                            null, null, false, null, null, null, null, null, false, null, "", -1, 17)));
                    return unit;
                }
            default:
                {
                    // Every index above 28 lands here and treats the receiver as a
                    // CronJobViewModel.
                    p36 uiState = ((CronJobViewModel) self).uiState;
                    Object state;
                    do {
                        state = uiState.getValue();
                    } while (!uiState.i(state, CronJobUiState.copy$default((CronJobUiState) state, false, null, null, null, null, null, 55)));
                    return unit;
                }
        }
    }
}
