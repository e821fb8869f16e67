package unnamed;

import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.ProjectInfo;

import java.util.List;

/** The projects screen's state as the view model makes it; ProjectListState holds its fields. */
public final class ProjectListUiState extends ProjectListState {
    /** Nothing loaded yet: no projects or repos, an empty search, the active ones, no editor open. */
    public ProjectListUiState() {
        this(false, null, List.of(), List.of(), null, "", null, false, null, null, null, null, ProjectFilter.ACTIVE, null);
    }

    public ProjectListUiState(boolean loading, String loadError, List projects, List repos, DiscoveredRepo selectedRepo, String query, String scopeContent, boolean saving, ProjectDraft draft, String error, String toast, ProjectInfo pendingDelete, ProjectFilter filter, String actionProjectId) {
        super(loading, loadError, projects, repos, selectedRepo, query, scopeContent, saving, draft, error, toast, pendingDelete, filter, actionProjectId);
    }
}
