package unnamed;

import com.brilevik.hermesdroid.data.model.ProjectInfo;

/** The projects list's view model as its cards know it: their actions. ProjectListViewModel is it. */
public abstract class ProjectsViewModel extends sy6 {
    /** Opens the editor on the project. */
    public abstract void select(ProjectInfo project);

    /** Opens the project's card menu. */
    public abstract void startAction(ProjectInfo project);

    /** Closes the card menu. */
    public abstract void endAction();

    /** Archives the project, or restores it (archived false). */
    public abstract void archive(ProjectInfo project, boolean archived);

    /** Asks before the project is deleted. */
    public abstract void requestDelete(ProjectInfo project);
}
