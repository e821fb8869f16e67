package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.brilevik.hermesdroid.data.model.SessionInfo;
import com.brilevik.hermesdroid.data.model.SessionLiveStatus;
import com.brilevik.hermesdroid.data.model.SessionSearchResult;
import com.brilevik.hermesdroid.data.model.SessionTreeItem;

import kotlin.Unit;

/**
 * The History route: SessionListViewModel's sessions (TransformDispatcher 11 makes the view model),
 * a search over them, and each row's actions: open it in Chat, rename, pin, archive and delete. The
 * first page loads when the route opens; the next one from the list's end. The list shows the
 * archived sessions instead on demand, deletes the selected ones, counts and deletes the empty ones,
 * and prunes the ones older than a number of days.
 */
public final class HistoryContent {
    private HistoryContent() {
    }

    /** The creation extras that TransformDispatcher 11 takes, over the owner's extras. */
    private static final class Extras extends CoroutineScopeHolder {
        private final CreationExtras extras;

        Extras(CreationExtras extras) {
            this.extras = extras;
        }

        @Override
        public <T> T get(CreationExtras.Key<T> key) {
            return extras.get(key);
        }
    }

    public static void History(ComposeRuntime composer) {
        composer.startReplaceGroup(-16);
        StoreOwner owner = LocalStoreOwner.current(composer);
        Action initializer = new Action() {
            @Override
            public Object invoke(Object extras) {
                return new TransformDispatcher(11).invoke(new Extras((CreationExtras) extras));
            }
        };
        SessionListViewModel viewModel = (SessionListViewModel) HermesEmptyState.viewModel2(KotlinClasses.of(SessionListViewModel.class), owner,
                MessageFormatter.viewModelFactory(SessionListViewModel.class, new ViewModelCreator(3), initializer),
                Renderer.creationExtras(owner), composer);
        Effects.effectWithKey(new SuspendBlock() {
            @Override
            public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
                viewModel.fetchSessions(false);
                return Unit.INSTANCE;
            }
        }, composer, viewModel);
        y24 listState = z80.w(viewModel.getState(), composer);
        SessionListUiState state = (SessionListUiState) listState.getValue();
        // The sessions' totals, through RetryingFetchContinuation2's fetchSessionStats.
        SessionStatsViewModel statsModel = (SessionStatsViewModel) AutomationScreens.viewModel(SessionStatsViewModel.class, SessionStatsViewModel::new,
                composer);
        Effects.effectWithKey(new SuspendBlock() {
            @Override
            public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
                return RetryingFetchContinuation2Kt.fetchSessionStats(statsModel, continuation);
            }
        }, composer, state.totalCount);
        SessionStatsState stats = (SessionStatsState) z80.w(statsModel.state, composer).getValue();
        if (stats.stats != null) {
            AppRoot.Text(stats.stats.total + " sessions, " + stats.stats.messages + " messages", composer);
        } else if (stats.statsError != null) {
            AppRoot.Text(stats.statsError, composer);
        }

        AutomationScreens.field("Search sessions", state.query, AutomationScreens.onText(text -> viewModel.search(text)), composer);
        if (state.statusMessage != null) {
            AppRoot.Text(state.statusMessage, composer);
        }
        if (state.refreshError != null) {
            AppRoot.Text(state.refreshError, composer);
        }
        if (state.pendingQuery != null) {
            renameDialog(viewModel, state, listState, composer);
        }
        if (state.isSearchMode()) {
            if (state.isSearching) {
                AppRoot.Text("Searching…", composer);
            } else if (state.searchError != null) {
                AppRoot.Text(state.searchError, composer);
            } else if (state.searchResults.isEmpty()) {
                AppRoot.Text("No matches", composer);
            }
            for (SessionSearchResult result : state.searchResults) {
                String title = result.getTitle() == null ? result.getSession_id() : result.getTitle();
                AutomationScreens.button(title, () -> {
                    ChatNavigation.openSession(result.getSession_id(), false, true);
                    return Unit.INSTANCE;
                }, composer);
                if (result.getSnippet() != null) {
                    AppRoot.Text(result.getSnippet(), composer);
                }
            }
        } else {
            // The list's filter (archived sessions only), its selection and its empty sessions.
            AutomationScreens.button(state.includeArchived ? "Hide archived" : "Show archived", () -> {
                viewModel.setIncludeArchived(!state.includeArchived);
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button(state.selectionMode ? "Done selecting" : "Select", () -> {
                viewModel.setSelectionMode(!state.selectionMode);
                return Unit.INSTANCE;
            }, composer);
            if (state.selectionMode) {
                AppRoot.Text(state.selectedIds.size() + " selected", composer);
                AutomationScreens.button("Delete selected", !state.selectedIds.isEmpty(), () -> {
                    viewModel.deleteSelected();
                    return Unit.INSTANCE;
                }, composer);
            }
            AutomationScreens.button("Count empty sessions", () -> {
                viewModel.countEmptySessions();
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Delete empty sessions", () -> {
                viewModel.deleteEmptySessions();
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Prune old sessions", () -> {
                viewModel.showConfirmDialog();
                return Unit.INSTANCE;
            }, composer);
            if (state.confirmDialogVisible) {
                pruneDialog(viewModel, composer);
            }
            if (state.isLoading) {
                AppRoot.Text("Loading…", composer);
            } else if (state.error != null) {
                AppRoot.Text(state.error, composer);
            }
            for (SessionInfo session : state.sessions) {
                String title = session.getTitle() == null || session.getTitle().isEmpty() ? session.getId() : session.getTitle();
                // ActionDispatcher 22: a tap opens the session in Chat (or selects it while selecting).
                AutomationScreens.button(title, new ActionDispatcher(viewModel, listState, session, 22)::invoke, composer);
                // SessionDialogLambda 4: the session's live state, while the agent works on it or waits for an answer.
                SessionLiveStatus live = state.getLiveStatus().get(session.getId());
                if (live != null) {
                    new SessionDialogLambda(live, "Agent", null, 0).n(composer, 0);
                }
                if (state.selectedIds.contains(session.getId())) {
                    AppRoot.Text("Selected", composer);
                }
                if (session.getPinned()) {
                    AppRoot.Text("Pinned", composer);
                }
                // ActionDispatcher 23: the rename dialog opens with the row's title.
                AutomationScreens.button("Rename", new ActionDispatcher(viewModel, session, new SessionTreeItem(session, title), 23)::invoke, composer);
                AutomationScreens.button(session.getPinned() ? "Unpin" : "Pin", () -> {
                    viewModel.toggleSession(session.getId(), !session.getPinned(), 1);
                    return Unit.INSTANCE;
                }, composer);
                AutomationScreens.button(state.includeArchived ? "Unarchive" : "Archive", () -> {
                    viewModel.toggleSession(session.getId(), !state.includeArchived, 0);
                    return Unit.INSTANCE;
                }, composer);
                AutomationScreens.button("Delete", () -> {
                    viewModel.deleteSession(session.getId());
                    return Unit.INSTANCE;
                }, composer);
            }
            AppRoot.Text(state.sessions.size() + " of " + state.totalCount, composer);
            if (state.isLoadingMore) {
                AppRoot.Text("Loading more…", composer);
            }
            // The list's end is in view (this host shows every row), so CoroutineTask 20 loads the
            // next page whenever the rows change, or a load ends, and more can be loaded.
            y24 endVisible = AutomationScreens.rememberState(Boolean.TRUE, composer);
            CoroutineTask loadMore = new CoroutineTask(viewModel, listState, endVisible, null, 20);
            Effects.effectWithKeys(state.sessions.size(), state.canLoadMore, null, new SuspendBlock() {
                @Override
                public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
                    return loadMore.invoke(scope, continuation);
                }
            }, composer);
        }
        composer.endGroup(false);
    }

    /**
     * The prune dialog: its text and Days field (SessionDialogLambda 6), Prune (the field's Done,
     * ConfirmAction 16: a number of days, else a message) and Cancel (SessionDialogLambda 7).
     */
    private static void pruneDialog(SessionListViewModel viewModel, ComposeRuntime composer) {
        composer.startReplaceGroup(-17);
        y24 days = AutomationScreens.rememberState("", composer);
        new SessionDialogLambda(new ListState(), viewModel, days, 6).n(composer, 0);
        AutomationScreens.button("Prune", new ConfirmAction(16, viewModel, days)::invoke, composer);
        ItemState errorColor = new ItemState(((ToolsetConfig) ((sc2) composer).j(ToolsetLocal.a)).dataSpec);
        new SessionDialogLambda(viewModel, errorColor, days, 7).n(composer, 0);
        composer.endGroup(false);
    }

    /**
     * The rename dialog: the title typed so far, Save (SessionDialogLambda 5: enabled while a title is
     * typed; ActionDispatcher 21 refuses a blank one with a message, else renames) and Cancel.
     */
    private static void renameDialog(SessionListViewModel viewModel, SessionListUiState state, y24 listState, ComposeRuntime composer) {
        String sessionId = state.pendingQuery;
        AutomationScreens.field("Title", state.renameTitle, AutomationScreens.onText(text -> viewModel.setSearchAndCategory(sessionId, text)), composer);
        new SessionDialogLambda(viewModel, sessionId, listState).n(composer, 0);
        AutomationScreens.button("Cancel", () -> {
            viewModel.clearQuery();
            return Unit.INSTANCE;
        }, composer);
    }
}
