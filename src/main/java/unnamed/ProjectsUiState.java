package unnamed;

import java.util.List;

/**
 * The projects list's state as its rows read it: the repos suggested as new projects (those no
 * project holds) and the project whose card menu is open. ProjectListState extends it.
 */
public class ProjectsUiState {
    public final List suggestions;
    public final String actionProjectId;

    public ProjectsUiState(List suggestions, String actionProjectId) {
        this.suggestions = suggestions;
        this.actionProjectId = actionProjectId;
    }
}
