/*
 * Keeps a project list's ProjectListUiState in the flow held by uiState and changes it only
 * through compare-and-set loops. Each loop reads getValue, builds a copy, and retries until
 * i(current, next) succeeds. The constructor starts a repo loader and a session watcher in the
 * model's scope. refresh cancels the running repo scan before launching the next one. The editor,
 * toast and delete-prompt methods all go through update with a bit mask, and project operations
 * run as ProjectActionTask coroutines of kinds 0 to 2.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.ProjectFolder;
import com.brilevik.hermesdroid.data.model.ProjectInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

public final class ProjectListViewModel extends ProjectsViewModel {
    /**
     * Cancelled and replaced by each refresh call.
     */
    public r26 repoScanJob;
    public long lastRefreshTime;
    public r26 pendingJob;
    /**
     * Read once per refresh; its current value is handed to the scan as a PoolSession.
     */
    public final StateFlow projectsState;
    public final HermesRepository stateHolder;
    public final p36 uiState;
    public final y35 uiStateFlow;
    /** The load's generation and jobs, which TaggedCollector 16 starts again for a new session; state is uiState. */
    public long generation;
    public kotlinx.coroutines.Job detailJob;
    public kotlinx.coroutines.Job listJob;
    public final p36 state;

    /**
     * kind is not read. The null checks run before super(), and both coroutines are launched here,
     * so loading starts as soon as the model exists.
     */
    public ProjectListViewModel(int kind) {
        HermesRepository ecosystem = new HermesRepository();
        StateFlow combinedState = AuthManager.INSTANCE.getCombinedState();
        SessionSource sessionSource = WsClientHolder.rootNavigationState;
        Objects.requireNonNull(combinedState);
        Objects.requireNonNull(sessionSource);
        super();
        this.stateHolder = ecosystem;
        this.projectsState = combinedState;
        this.uiState = u50.d(new ProjectListUiState());
        this.uiStateFlow = j90.t(this.uiState);
        this.state = this.uiState;
        b57.w(xo3.n(this), null, null, new RepoLoader(this, null, 0), 3);
        b57.w(xo3.n(this), null, null, new RepoWatcher(sessionSource, this, null, 18), 3);
    }

    /**
     * Collects the path of every folder of every server project into a set. It then stores
     * serverProjects together with only the repos whose root is not in that set, and clears the
     * loading flag. For example, folders /a and /b with repo roots /a and /c keep only the /c
     * repo.
     */
    public static final void filterUnselectedRepos(ProjectListViewModel refreshThrottleMs, List serverProjects, List repos) {
        ArrayList paths = new ArrayList<>();
        for (ProjectInfo info : (Iterable<ProjectInfo>) serverProjects) {
            Iterable<ProjectFolder> folders = (Iterable) info.getFolders();
            ArrayList folderPaths = new ArrayList<>(pt0.k0(folders, 10));
            for (ProjectFolder folder : folders) {
                folderPaths.add(folder.getPath());
            }
            tt0.o0(folderPaths, paths);
        }
        Set roots = ot0.Z0(paths);
        p36 absoluteSize2 = refreshThrottleMs.uiState;
        while (true) {
            Object current = absoluteSize2.getValue();
            ProjectListUiState uiState = (ProjectListUiState) current;
            Iterable repoList = (Iterable) repos;
            ArrayList remaining = new ArrayList();
            Iterator it = repoList.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                DiscoveredRepo repo = (DiscoveredRepo) element;
                if (true ^ roots.contains(repo.getRoot())) {
                    remaining.add(element);
                }
            }
            // 4080 is 0xFF0, so bits 0 to 3 are clear, covering the four leading positions where
            // arguments are supplied here.
            if (absoluteSize2.i(current, ProjectListUiState.copy$default(uiState, false, null, serverProjects, remaining, null, null, null, false, null, null, null, null, 4080))) {
                return;
            }
        }
    }

    public final void refresh() {
        // The refresh time and the session are both captured before the state changes, so the new
        // scan sees the values from the moment refresh was called.
        long j = this.lastRefreshTime;
        PoolSession value = (PoolSession) this.projectsState.getValue();
        yx2 job = this.repoScanJob;
        if (job != null) {
            // The previous scan is cancelled before a new one is launched.
            job.e(null);
        }
        while (true) {
            Object current = this.uiState.getValue();
            ProjectListUiState prev = (ProjectListUiState) current;
            ProjectListUiState uiState = ProjectListUiState.copy$default(prev, true, null, null, null, null, null, null, false, null, null, null, null, 4092);
            // The scan is launched only after the loading flag has been stored, and its job is
            // kept for the next refresh to cancel.
            if (this.uiState.i(current, uiState)) {
                this.repoScanJob = b57.w(xo3.n(this), null, null, new RepoScan(this, j, value, null, 1), 3);
                return;
            }
        }
    }

    public final void loadProjects(jb2 callback, String scopeContent) {
        p36 errorMessage2 = this.uiState;
        // Works as a once-only guard: when scopeContent is already set, nothing is stored or
        // launched. 4031 is 0xFBF, which leaves only bit 6 clear, for the scopeContent argument.
        if (((ProjectListUiState) errorMessage2.getValue()).scopeContent != null) {
            return;
        }
        while (true) {
            Object current = errorMessage2.getValue();
            ProjectListUiState updated = (ProjectListUiState) current;
            ProjectListUiState uiState = ProjectListUiState.copy$default(updated, false, null, null, null, null, null, scopeContent, false, null, null, null, null, 4031);
            if (errorMessage2.i(current, uiState)) {
                b57.w(xo3.n(this), null, null, new RepoWatcher(callback, this, null, 19), 3);
                return;
            }
        }
    }

    public final void selectRepo(DiscoveredRepo repo) {
        p36 count2 = this.uiState;
        while (true) {
            ProjectListUiState absoluteSize = (ProjectListUiState) count2.getValue();
            // A null repo gives empty root and label strings rather than nulls.
            String str = repo != null ? repo.getRoot() : null;
            if (str == null) {
                str = "";
            }
            String str2 = repo != null ? repo.getLabel() : null;
            if (str2 == null) {
                str2 = "";
            }
            ProjectListUiState value = ProjectListUiState.copy$default(absoluteSize, false, null, null, null, null, null, null, false, new SelectionInfo(13, null, str2, null, null, str), null, null, null, 3327);
            if (count2.i(absoluteSize, value)) {
                return;
            }
        }
    }

    /** Loads the projects and repos again (the screen's refresh). */
    public final void load() {
        refresh();
    }

    /** The toast was shown. */
    public final void clearToast() {
        update(null, null, null, 3071);
    }

    /** Opens the editor on a new project. */
    public final void newProject() {
        update(new ProjectDraft(null, "", "", "", ""), null, null, 3327);
    }

    @Override
    public final void select(ProjectInfo project) {
        // Uses only the first folder's path, or an empty string when there are no folders. A null
        // description or slug also becomes an empty string.
        String folder = project.getFolders().isEmpty() ? "" : project.getFolders().get(0).getPath();
        String description = project.getDescription() == null ? "" : project.getDescription();
        update(new ProjectDraft(project.getId(), project.getName(), project.getSlug() == null ? "" : project.getSlug(), description, folder), null, null, 3327);
    }

    public final void dismissEditor() {
        update(null, null, null, 3327);
    }

    @Override
    public final void requestDelete(ProjectInfo project) {
        update(null, null, project, 2047);
        // The pending delete is stored first, and then the in-progress action id is cleared.
        endAction();
    }

    public final void dismissDelete() {
        update(null, null, null, 2047);
    }

    /** Deletes the project that the prompt asked about. */
    public final void confirmDelete() {
        // Must be read before dismissDelete clears it; reversing these two steps would always see
        // null and never delete.
        ProjectInfo project = ((ProjectListUiState) this.uiState.getValue()).pendingDelete;
        dismissDelete();
        if (project != null) {
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ProjectActionTask(this, project, null, 0), 3);
        }
    }

    @Override
    public final void archive(ProjectInfo project, boolean archived) {
        // The action id is cleared before ProjectActionTask kind 1 is launched with the archived
        // flag.
        endAction();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ProjectActionTask(this, project, archived, 1), 3);
    }

    /** Adds a folder (a path on the server) to the project. */
    public final void addFolder(ProjectInfo project, String path) {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new ProjectActionTask(this, project, path, 2), 3);
    }

    /**
     * Replaces only the filter and keeps the current actionProjectId.
     */
    public final void setFilter(ProjectFilter filter) {
        ProjectListUiState current;
        do {
            current = (ProjectListUiState) this.uiState.getValue();
        } while (!this.uiState.i(current, current.with(filter, current.actionProjectId)));
    }

    /**
     * Records the project's id as the one in progress and keeps the filter.
     */
    @Override
    public final void startAction(ProjectInfo project) {
        ProjectListUiState current;
        do {
            current = (ProjectListUiState) this.uiState.getValue();
        } while (!this.uiState.i(current, current.with(current.filter, project.getId())));
    }

    @Override
    public final void endAction() {
        ProjectListUiState current;
        do {
            current = (ProjectListUiState) this.uiState.getValue();
        } while (!this.uiState.i(current, current.with(current.filter, null)));
    }

    /** Sets the draft (bits 8, 9 clear keep it and the error), the toast (bit 10) and the delete prompt (bit 11). */
    final void update(ProjectDraft draft, String toast, ProjectInfo pendingDelete, int mask) {
        Object current;
        // mask | 255 forces bits 0 to 7 on, so only bits 8 to 11 of the caller's mask matter. For
        // example, clearToast passes 3071 (0xBFF), which leaves only bit 10 clear, and
        // requestDelete passes 2047 (0x7FF), which leaves only bit 11 clear.
        do {
            current = this.uiState.getValue();
        } while (!this.uiState.i(current, ProjectListState.copy$default((ProjectListState) current, false, null, null, null, null, null, null, false, draft, null, toast, pendingDelete, mask | 255)));
    }

    public ProjectListViewModel() {
        // Passes kind 0, which the other constructor does not read.
        this(0);
    }
}
