package unnamed;

import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.ProjectInfo;

import java.util.List;
import java.util.Objects;

/**
 * The projects screen's state: the server's projects, the repos found on its disk that no project
 * holds yet (the suggestions), the search and filter, the project editor and delete prompt, and the
 * card whose menu is open. ProjectListUiState is the name the view model makes it under.
 */
public class ProjectListState extends ProjectsUiState {
    public final boolean loading;
    public final String loadError;
    public final List projects;
    public final List repos;
    public final DiscoveredRepo selectedRepo;
    public final String query;
    public final String scopeContent;
    public final boolean saving;
    public final ProjectDraft draft;
    public final String error;
    public final String toast;
    public final ProjectInfo pendingDelete;
    public final ProjectFilter filter;

    public ProjectListState(boolean loading, String loadError, List projects, List repos, DiscoveredRepo selectedRepo, String query, String scopeContent, boolean saving, ProjectDraft draft, String error, String toast, ProjectInfo pendingDelete, ProjectFilter filter, String actionProjectId) {
        super(repos, actionProjectId);
        this.loading = loading;
        this.loadError = loadError;
        this.projects = projects;
        this.repos = repos;
        this.selectedRepo = selectedRepo;
        this.query = query;
        this.scopeContent = scopeContent;
        this.saving = saving;
        this.draft = draft;
        this.error = error;
        this.toast = toast;
        this.pendingDelete = pendingDelete;
        this.filter = filter;
    }

    /**
     * Each set bit of mask keeps that field (bit 0 loading … bit 11 pendingDelete) from state; the
     * filter and the open menu are kept.
     */
    public static ProjectListUiState copy$default(ProjectListState state, boolean loading, String loadError, List projects, List repos, DiscoveredRepo selectedRepo, String query, String scopeContent, boolean saving, ProjectDraft draft, String error, String toast, ProjectInfo pendingDelete, int mask) {
        return new ProjectListUiState(
                (mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.loadError : loadError,
                (mask & 4) != 0 ? state.projects : projects,
                (mask & 8) != 0 ? state.repos : repos,
                (mask & 16) != 0 ? state.selectedRepo : selectedRepo,
                (mask & 32) != 0 ? state.query : query,
                (mask & 64) != 0 ? state.scopeContent : scopeContent,
                (mask & 128) != 0 ? state.saving : saving,
                (mask & 256) != 0 ? state.draft : draft,
                (mask & 512) != 0 ? state.error : error,
                (mask & 1024) != 0 ? state.toast : toast,
                (mask & 2048) != 0 ? state.pendingDelete : pendingDelete,
                state.filter, state.actionProjectId);
    }

    /** The state with another filter and open menu (null for none). */
    public ProjectListUiState with(ProjectFilter filter, String actionProjectId) {
        return new ProjectListUiState(loading, loadError, projects, repos, selectedRepo, query, scopeContent, saving, draft, error, toast, pendingDelete, filter, actionProjectId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProjectListState)) {
            return false;
        }
        ProjectListState state = (ProjectListState) other;
        return loading == state.loading && Objects.equals(loadError, state.loadError) && Objects.equals(projects, state.projects)
                && Objects.equals(repos, state.repos) && Objects.equals(selectedRepo, state.selectedRepo) && Objects.equals(query, state.query)
                && Objects.equals(scopeContent, state.scopeContent) && saving == state.saving && Objects.equals(draft, state.draft)
                && Objects.equals(error, state.error) && Objects.equals(toast, state.toast) && Objects.equals(pendingDelete, state.pendingDelete)
                && filter == state.filter && Objects.equals(actionProjectId, state.actionProjectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, loadError, projects, repos, selectedRepo, query, scopeContent, saving, draft, error, toast, pendingDelete, filter, actionProjectId);
    }
}
