/*
 * Serves as a one-argument function reference whose variant field selects what invoke does with
 * the receiver and the argument. Most branches cast the receiver to a view model or holder and
 * replace its observable state with a copy carrying the argument, using a compare-and-set loop.
 * Several then launch a coroutine in the view model's scope or dispatch a task carrying the new
 * value. Other branches evict an SSL session, choose a preferences migration, save a trust
 * preference or reset and reschedule sync work. The two-argument constructor fixes the owner to
 * KanbanBoardViewModel and names the method from the variant.
 */
package unnamed;

import android.content.SharedPreferences;

import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.OrchestrationSettingsUpdate;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsActionHandler extends FunctionReferenceBase implements jb2 {
    /**
     * Selects the branch of invoke; the receiver's expected type depends on it, so a mismatched
     * receiver fails with ClassCastException.
     */
    public final int variant;

    /**
     * Passes the reference metadata to the base class unchanged and keeps the variant for
     * dispatch.
     */
    public SettingsActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts the argument to the type it needs; a null Boolean fails on unboxing,
        // and where getClass() is called it throws NullPointerException on null before any state
        // changes.
        switch (variant) {
            case 0:
                ((CompletionHandler) this.receiver).handleError((Throwable) arg);
                return UnitValue.INSTANCE;
            case 1:
                ((KanbanBoardViewModel) this.receiver).setIncludeArchived(((Boolean) arg).booleanValue());
                return UnitValue.INSTANCE;
            case 2:
                ((KanbanBoardViewModel) this.receiver).setGroupRunning(((Boolean) arg).booleanValue());
                return UnitValue.INSTANCE;
            case 3:
                OrchestrationSettingsUpdate update = (OrchestrationSettingsUpdate) arg;
                update.getClass();
                KanbanBoardViewModel vm = (KanbanBoardViewModel) this.receiver;
                vm.getClass();
                // Runs the settings update asynchronously in the view model's scope; this call
                // returns before the task finishes.
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, new ViewModelTask(vm, update, null, 28), 3);
                return UnitValue.INSTANCE;
            case 4:
                String text = (String) arg;
                text.getClass();
                FilterProvider vm2 = (FilterProvider) this.receiver;
                vm2.getClass();
                ObservableState stateFlow = vm2.state;
                Object oldValue;
                // Compare-and-set retry: if another writer replaced the state between getValue and
                // compareAndSet, the swap fails and the copy is rebuilt from the newer value, so
                // that writer's change is kept.
                do {
                    oldValue = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(oldValue, FilterState.copy((FilterState) oldValue, false, null, null, text, null, false, false, null, null, false, false, null, null, 8183)));
                return UnitValue.INSTANCE;
            case 5:
                String text2 = (String) arg;
                text2.getClass();
                FilterProvider vm3 = (FilterProvider) this.receiver;
                vm3.getClass();
                ObservableState stateFlow2 = vm3.state;
                Object oldValue2;
                // Same loop as case 4, with the text in the following argument position of the
                // copy.
                do {
                    oldValue2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(oldValue2, FilterState.copy((FilterState) oldValue2, false, null, null, null, text2, false, false, null, null, false, false, null, null, 8175)));
                return UnitValue.INSTANCE;
            case 6:
                String nodeText = (String) arg;
                nodeText.getClass();
                LearningNodeViewModel vm4 = (LearningNodeViewModel) this.receiver;
                vm4.getClass();
                ObservableState stateFlow3 = vm4.state;
                Object oldValue3;
                // Same compare-and-set loop on the learning node state, with the text carried into
                // the copy.
                do {
                    oldValue3 = stateFlow3.getValue();
                } while (!stateFlow3.compareAndSet(oldValue3, LearningNodeState.copy((LearningNodeState) oldValue3, false, null, null, null, null, null, nodeText, false, false, false, false, 7935)));
                return UnitValue.INSTANCE;
            case 7:
                String filterText = (String) arg;
                filterText.getClass();
                ((McpServerViewModel) this.receiver).setFilterText(filterText);
                return UnitValue.INSTANCE;
            case 8:
                String providerText = (String) arg;
                providerText.getClass();
                PluginProvidersViewModel providersViewModel = (PluginProvidersViewModel) this.receiver;
                providersViewModel.getClass();
                ObservableState stateFlow4 = providersViewModel.uiState;
                Object oldValue4;
                // Stores the text in the provider state through the same retry loop; case 9 places
                // its text in the next position.
                do {
                    oldValue4 = stateFlow4.getValue();
                } while (!stateFlow4.compareAndSet(oldValue4, PluginProvidersState.copy((PluginProvidersState) oldValue4, null, false, null, null, null, null, null, false, false, false, null, null, null, null, false, null, null, null, null, false, null, null, false, null, false, null, null, providerText, null, 805306367)));
                return UnitValue.INSTANCE;
            case 9:
                String providerText2 = (String) arg;
                ObservableState stateFlow5 = ((PluginProvidersViewModel) this.receiver).uiState;
                Object oldValue5;
                do {
                    oldValue5 = stateFlow5.getValue();
                } while (!stateFlow5.compareAndSet(oldValue5, PluginProvidersState.copy((PluginProvidersState) oldValue5, null, false, null, null, null, null, null, false, false, false, null, null, null, null, false, null, null, null, null, false, null, null, false, null, false, null, null, null, providerText2, 536870911)));
                return UnitValue.INSTANCE;
            case 10:
                String profileName = (String) arg;
                profileName.getClass();
                ProfilesViewModel profilesViewModel = (ProfilesViewModel) this.receiver;
                profilesViewModel.getClass();
                // Blank names are ignored, with no state change and no task. Otherwise the copy
                // with true is published before the task is launched, so observers can see it
                // before the task's work begins.
                if (!TextOps.isBlank(profileName)) {
                    ObservableState stateFlow6 = profilesViewModel.state;
                    Object oldValue6;
                    do {
                        oldValue6 = stateFlow6.getValue();
                    } while (!stateFlow6.compareAndSet(oldValue6, ProfilesState.copy((ProfilesState) oldValue6, false, null, null, null, null, false, null, null, false, null, false, null, false, null, null, false, null, null, true, 262143)));
                    // ProfileTask receives the name as given, without trimming.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(profilesViewModel), null, null, new ProfileTask(profilesViewModel, profileName, null, 4), 3);
                }
                return UnitValue.INSTANCE;
            case 11:
                String value = (String) arg;
                value.getClass();
                ProjectListViewModel vm5 = (ProjectListViewModel) this.receiver;
                vm5.getClass();
                ObservableState stateFlow7 = vm5.uiState;
                Object oldValue7;
                // Stores the value in the project list state with the usual retry loop.
                do {
                    oldValue7 = stateFlow7.getValue();
                } while (!stateFlow7.compareAndSet(oldValue7, ProjectListState.copy$default((ProjectListState) oldValue7, false, null, null, null, null, value, null, false, null, null, null, null, 4063)));
                return UnitValue.INSTANCE;
            case 12:
                DiscoveredRepo repo = (DiscoveredRepo) arg;
                repo.getClass();
                ProjectListViewModel vm6 = (ProjectListViewModel) this.receiver;
                vm6.getClass();
                ObservableState stateFlow8 = vm6.uiState;
                Object oldValue8;
                // Stores the chosen repository in the same state, one argument position before
                // case 11's value.
                do {
                    oldValue8 = stateFlow8.getValue();
                } while (!stateFlow8.compareAndSet(oldValue8, ProjectListState.copy$default((ProjectListState) oldValue8, false, null, null, null, repo, null, null, false, null, null, null, null, 4079)));
                return UnitValue.INSTANCE;
            case 13:
                NewProjectRequest request = (NewProjectRequest) arg;
                request.getClass();
                ProjectListViewModel vm7 = (ProjectListViewModel) this.receiver;
                vm7.getClass();
                // The name is trimmed before checking; a request named "  " trims to an empty
                // string and takes the error path, while " demo " proceeds as "demo".
                String name = TextOps.trim(request.name).toString();
                ObservableState stateFlow9 = vm7.uiState;
                // Empty names only record the "name_required" error in state; no task is launched.
                if (name.length() == 0) {
                    Object oldValue9;
                    do {
                        oldValue9 = stateFlow9.getValue();
                    } while (!stateFlow9.compareAndSet(oldValue9, ProjectListState.copy$default((ProjectListState) oldValue9, false, null, null, null, null, null, null, false, null, "name_required", null, null, 3583)));
                } else {
                    Object oldValue10;
                    do {
                        oldValue10 = stateFlow9.getValue();
                    } while (!stateFlow9.compareAndSet(oldValue10, ProjectListState.copy$default((ProjectListState) oldValue10, false, null, null, null, null, null, null, true, null, null, null, null, 3455)));
                    // The task gets both the original request and the trimmed name, after the
                    // state copy with true has been published.
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm7), null, null, new ProjectTask(request, vm7, name, null, 26), 3);
                }
                return UnitValue.INSTANCE;
            case 14:
                String holderText = (String) arg;
                holderText.getClass();
                FlowHolder flowHolder = (FlowHolder) this.receiver;
                flowHolder.getClass();
                ObservableState holderState = flowHolder.state;
                Object holderOldValue;
                do {
                    // Stores the text in the holder's state with the same compare-and-set loop.
                    holderOldValue = holderState.getValue();
                } while (!holderState.compareAndSet(holderOldValue, FlowHolderState.copy((FlowHolderState) holderOldValue, false, null, null, null, null, null, null, null, null, null, holderText, null, null, null, 15359)));
                return UnitValue.INSTANCE;
            case 15:
                // The receiver is only null-checked; the eviction goes to the shared SSL socket
                // factory, for the session with this key.
                SslSessionKey sessionKey = (SslSessionKey) arg;
                sessionKey.getClass();
                ((CertificateRegistry) this.receiver).getClass();
                ((CachingSslSocketFactory) ConnectionManager.sslFactory.getValue()).evictSession(sessionKey);
                return UnitValue.INSTANCE;
            case 16:
                String firstOAuthText = (String) arg;
                firstOAuthText.getClass();
                McpServerViewModel vm8 = (McpServerViewModel) this.receiver;
                vm8.getClass();
                ObservableState stateFlow10 = vm8.uiState;
                Object oldValue11;
                // Stores the text in the OAuth UI state with the retry loop; case 17 places its
                // text in the next position.
                do {
                    oldValue11 = stateFlow10.getValue();
                } while (!stateFlow10.compareAndSet(oldValue11, OAuthUiState.copy$default((OAuthUiState) oldValue11, null, false, null, null, null, false, null, null, null, null, null, null, null, false, false, null, false, null, null, false, null, firstOAuthText, null, null, null, false, null, null, null, null, 1071644671)));
                return UnitValue.INSTANCE;
            case 17:
                String secondOAuthText = (String) arg;
                secondOAuthText.getClass();
                ((McpServerViewModel) this.receiver).getClass();
                ObservableState stateFlow11 = ((McpServerViewModel) this.receiver).uiState;
                Object oldValue12;
                do {
                    oldValue12 = stateFlow11.getValue();
                } while (!stateFlow11.compareAndSet(oldValue12, OAuthUiState.copy$default((OAuthUiState) oldValue12, null, false, null, null, null, false, null, null, null, null, null, null, null, false, false, null, false, null, null, false, null, null, secondOAuthText, null, null, false, null, null, null, null, 1069547519)));
                return UnitValue.INSTANCE;
            case 18:
                ActionSink sink = (ActionSink) arg;
                sink.getClass();
                ((PrefsMigrator) this.receiver).getClass();
                // Every registered migration is tested against the sink; only those whose accepts
                // returns true are compared.
                Iterable migrations = (Iterable) PrefsMigrator.migrators;
                ArrayList matching = new ArrayList<>();
                for (Object migration : migrations) {
                    if (((PrefsMigration) migration).accepts(sink)) {
                        matching.add(migration);
                    }
                }
                // Among the accepting migrations, pick the one with the longest label.
                Iterator iterator = matching.iterator();
                if (iterator.hasNext()) {
                    Object best = iterator.next();
                    if (iterator.hasNext()) {
                        int bestLength = ((PrefsMigration) best).source.getLabel().length();
                        do {
                            Object candidate = iterator.next();
                            int candidateLength = ((PrefsMigration) candidate).source.getLabel().length();
                            // Strict less-than keeps the earliest of equally long labels: labels
                            // "ab", "abcd", "wxyz" yield the "abcd" migration.
                            if (bestLength < candidateLength) {
                                best = candidate;
                                bestLength = candidateLength;
                            }
                        } while (iterator.hasNext());
                    }
                    return (PrefsMigration) best;
                }
                // No migration accepts the sink, so the result is null.
                return null;
            case 19:
                boolean trust = (Boolean) arg;
                TrustSettings trustSettings = (TrustSettings) this.receiver;
                // The previous value is read before writing so it can be put back if the commit
                // fails; a missing key reads as false.
                boolean previousState = trustSettings.prefs.getBoolean("trust_user_cas", false);
                SharedPreferences prefs = trustSettings.prefs;
                // commit writes synchronously and returns whether the change was stored, which
                // decides the branch.
                if (prefs.edit().putBoolean("trust_user_cas", trust).commit()) {
                    return UnitValue.INSTANCE;
                }
                // Saving failed: restore the previous value before reporting.
                prefs.edit().putBoolean("trust_user_cas", previousState).commit();
                // The failure is reported after the rollback; if fail returns, the result is null
                // instead of the unit value.
                ErrorReporter.fail("Could not save server trust setting");
                return null;
            case 20:
                Boolean value2 = (Boolean) arg;
                AppContextHolder appContextHolder = (AppContextHolder) this.receiver;
                // Nothing happens when the value equals the current enabled state, so repeated
                // calls with the same value do no work.
                if (((Boolean) appContextHolder.enabledState.getValue()).booleanValue() != value2) {
                    // Holding the scheduler lock makes the dispatch, generation increment, status
                    // change and clearing of the job, pending work and pending key one step with
                    // respect to other code that locks on it.
                    synchronized (SyncScheduler.lock) {
                        AuthManager authManager = AuthManager.INSTANCE;
                        AuthManager.getManager().dispatch(new BooleanTask(value2, 11));
                        SyncScheduler.generation++;
                        // Only an active status is moved to idle; any other status is left as it
                        // is.
                        if (SessionMonitor.instance.status.getValue() instanceof ActiveStatus) {
                            SessionMonitor.setStatus(IdleStatus.INSTANCE);
                        }
                        CoroutineJob coroutineJob = SyncScheduler.job;
                        if (coroutineJob != null) {
                            // The old job is cancelled before its reference is dropped, so it is
                            // not left running without a reference.
                            coroutineJob.cancel(null);
                        }
                        SyncScheduler.job = null;
                        SyncScheduler.pending = null;
                        SyncScheduler.pendingKey = null;
                    }
                    ObservableState enabledState = appContextHolder.enabledState;
                    enabledState.getClass();
                    // The enabled state is updated only after the scheduler has been reset.
                    enabledState.updateState(null, value2);
                    // Turning off clears the session only when a token with a valid value exists,
                    // then always drops the token and resets the session monitor.
                    if (!value2) {
                        SessionToken token = appContextHolder.token;
                        if (token != null) {
                            String str = token.value;
                            if (str != null && TokenValidator.isValid(str)) {
                                appContextHolder.clearSession();
                            }
                        }
                        appContextHolder.token = null;
                        SessionMonitor.reset();
                    }
                    SyncClient client = appContextHolder.client;
                    String endpoint = appContextHolder.endpoint;
                    SyncContext syncContext = appContextHolder.syncContext;
                    client.getClass();
                    endpoint.getClass();
                    syncContext.getClass();
                    // Sync is rescheduled with the holder's client, endpoint and context for both
                    // new values; each is null-checked first.
                    SyncScheduler.schedule(client, endpoint, syncContext, 8);
                }
                return UnitValue.INSTANCE;
            case 21:
                ChatConfig cfg = (ChatConfig) arg;
                cfg.getClass();
                ChatSettingsViewModel chatViewModel = (ChatSettingsViewModel) this.receiver;
                chatViewModel.getClass();
                ObservableState stateFlow12 = chatViewModel.state;
                Object oldValue13;
                // These settings branches first swap the state copy in with the retry loop, then
                // dispatch a task carrying the same value through the auth manager, so the
                // in-memory state changes before the task is queued.
                do {
                    oldValue13 = stateFlow12.getValue();
                } while (!stateFlow12.compareAndSet(oldValue13, SettingsState.copy$default((SettingsState) oldValue13, null, null, null, false, false, cfg, false, null, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1057, 31)));
                AuthManager authManager21 = AuthManager.INSTANCE;
                // Config and constraint values go to a SharedPrefsWriter; the boolean settings
                // below use BooleanTask, each with its own number.
                AuthManager.getManager().dispatch(new SharedPrefsWriter(cfg, 12));
                return UnitValue.INSTANCE;
            case 22:
                boolean useTools = (Boolean) arg;
                ObservableState stateFlow13 = ((ChatSettingsViewModel) this.receiver).state;
                Object oldValue14;
                do {
                    oldValue14 = stateFlow13.getValue();
                } while (!stateFlow13.compareAndSet(oldValue14, SettingsState.copy$default((SettingsState) oldValue14, null, null, null, false, false, null, useTools, null, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1089, 31)));
                AuthManager authManager22 = AuthManager.INSTANCE;
                AuthManager.getManager().dispatch(new BooleanTask(useTools, 6));
                return UnitValue.INSTANCE;
            case 23:
                ChatConstraints constraints = (ChatConstraints) arg;
                constraints.getClass();
                ChatSettingsViewModel chatViewModel2 = (ChatSettingsViewModel) this.receiver;
                chatViewModel2.getClass();
                ObservableState stateFlow14 = chatViewModel2.state;
                Object oldValue15;
                do {
                    oldValue15 = stateFlow14.getValue();
                } while (!stateFlow14.compareAndSet(oldValue15, SettingsState.copy$default((SettingsState) oldValue15, null, null, null, false, false, null, false, constraints, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1153, 31)));
                AuthManager authManager23 = AuthManager.INSTANCE;
                AuthManager.getManager().dispatch(new SharedPrefsWriter(constraints, 11));
                return UnitValue.INSTANCE;
            case 24:
                boolean stream = (Boolean) arg;
                ObservableState stateFlow15 = ((ChatSettingsViewModel) this.receiver).state;
                Object oldValue16;
                do {
                    oldValue16 = stateFlow15.getValue();
                } while (!stateFlow15.compareAndSet(oldValue16, SettingsState.copy$default((SettingsState) oldValue16, null, null, null, stream, false, null, false, null, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1033, 31)));
                AuthManager authManager24 = AuthManager.INSTANCE;
                AuthManager.getManager().dispatch(new BooleanTask(stream, 9));
                return UnitValue.INSTANCE;
            case 25:
                // Delegates entirely to the view model's updateFlag.
                boolean completed = (Boolean) arg;
                ((ChatSettingsViewModel) this.receiver).updateFlag(completed);
                return UnitValue.INSTANCE;
            case 26:
                boolean empty = (Boolean) arg;
                ObservableState stateFlow16 = ((ChatSettingsViewModel) this.receiver).state;
                Object oldValue17;
                do {
                    oldValue17 = stateFlow16.getValue();
                } while (!stateFlow16.compareAndSet(oldValue17, SettingsState.copy$default((SettingsState) oldValue17, null, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, empty, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -2097153, 31)));
                AuthManager authManager26 = AuthManager.INSTANCE;
                AuthManager.getManager().dispatch(new BooleanTask(empty, 5));
                return UnitValue.INSTANCE;
            case 27:
                boolean status = (Boolean) arg;
                ObservableState stateFlow17 = ((ChatSettingsViewModel) this.receiver).state;
                Object oldValue18;
                do {
                    oldValue18 = stateFlow17.getValue();
                } while (!stateFlow17.compareAndSet(oldValue18, SettingsState.copy$default((SettingsState) oldValue18, null, null, null, false, status, null, false, null, false, null, false, false, null, 0, 0.0f, false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -1041, 31)));
                AuthManager authManager27 = AuthManager.INSTANCE;
                AuthManager.getManager().dispatch(new BooleanTask(status, 2));
                return UnitValue.INSTANCE;
            case 28:
                boolean notes = (Boolean) arg;
                ChatSettingsViewModel chatViewModel3 = (ChatSettingsViewModel) this.receiver;
                // Reads the current state once and sets a copy of its prefs with notes; unlike the
                // branches above there is no compare-and-set retry, so the copy is based on the
                // state as read here.
                SettingsState state = (SettingsState) chatViewModel3.state.getValue();
                chatViewModel3.setState(SettingsStateCopier.copy$default(state.prefs, notes, null, null, null, 14));
                return UnitValue.INSTANCE;
            default:
                arg.getClass();
                ChatSettingsViewModel chatViewModel4 = (ChatSettingsViewModel) this.receiver;
                chatViewModel4.getClass();
                // Any other variant trims the string argument and stores it in a copy of the prefs
                // through setState.
                chatViewModel4.setState(SettingsStateCopier.copy$default(((SettingsState) chatViewModel4.state.getValue()).prefs, false, TextOps.trim((String) arg).toString(), null, null, 13));
                return UnitValue.INSTANCE;
        }
    }

    public SettingsActionHandler(Object receiver, int variant) {
        // The owner is always KanbanBoardViewModel with arity 1; variant 2 names setGroupRunning,
        // 3 names updateOrchestration with its OrchestrationSettingsUpdate signature, and every
        // other variant setIncludeArchived(Z)V.
        super(1, receiver, KanbanBoardViewModel.class, variant == 2 ? "setGroupRunning" : (variant == 3 ? "updateOrchestration" : "setIncludeArchived"), variant == 2 ? "setGroupRunning(Z)V" : (variant == 3 ? "updateOrchestration(Lcom/brilevik/hermesdroid/data/model/OrchestrationSettingsUpdate;)V" : "setIncludeArchived(Z)V"), 0, 0);
        this.variant = variant;
    }
}
