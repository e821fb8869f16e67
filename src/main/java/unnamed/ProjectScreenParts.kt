package unnamed

import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.model.DiscoveredRepo
import com.brilevik.hermesdroid.data.model.LocalStagedModel
import com.brilevik.hermesdroid.data.model.ProjectInfo
import java.util.ArrayList

// The projects screen's parts that ProjectScreensKt lays out: its slots, the editor's fields, the
// card's menu and actions, the filters, and the blocks that run each composable again.

private fun field(label: String, state: ei4, composer: Any?) = field(label, state.value as String, composer) { state.value = it }

/** The panel's text: an empty string, kept across recompositions (kind 19). */
class InitialStateFactory(private val kind: Int) : hb2 {
    override fun a(): Any = xn3.U("")
}

/** The project panel's confirm button: adds the folder typed (kind 3). */
class ProjectsPanelLambda(private val kind: Int, private val onConfirm: jb2, private val path: y24) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        button("Add folder", (path.value as String).isNotBlank(), first) { onConfirm.b((path.value as String).trim()) }
        return dt6.a
    }
}

/** The project panel's dismiss button (kind 22). */
class ProjectsTitleLambda(private val onDismiss: hb2, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        button("Cancel", true, first) { onDismiss.a() }
        return dt6.a
    }
}

/** The project panel's text: the folder path's field (kind 27). */
class ProjectsStateLambda(private val path: y24, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        field("Folder path", path, first)
        return dt6.a
    }
}

/** The open project's panel: a folder added to it (kind 8); closing it (kind 16). */
class ProjectSelectLambda(private val viewModel: ProjectListViewModel, private val project: ProjectInfo, private val shown: y24, private val kind: Int) : jb2 {
    override fun b(arg: Any?): Any {
        viewModel.addFolder(project, arg as String)
        shown.value = null
        return dt6.a
    }
}

class ProjectEditLambda(private val shown: y24, private val kind: Int) : hb2 {
    override fun a(): Any {
        shown.value = null
        return dt6.a
    }
}

/** A name shown as a chip; a tap hands it on (kind 3). */
class ProjectNameLambda(private val kind: Int, private val listener: jb2, private val name: String) : yb2 {
    override fun e(first: Any?, second: Any?, third: Any?): Any {
        button(name, true, second) { listener.b(name) }
        return dt6.a
    }
}

/** A project card's headline: its folders (kind 0). */
class ProjectCardTitleLambda(private val project: ProjectInfo, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        project.folders.forEach { text(it.path, first) }
        return dt6.a
    }
}

/**
 * A project card's parts. Kind 6: its menu, while open (archive or restore, delete). Kind 5: its
 * actions (open, and the menu opened or closed).
 */
class ProjectCardLambda private constructor(
    private val project: ProjectInfo,
    private val menuOpen: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : xb2 {
    constructor(project: ProjectInfo, menuOpen: Boolean, onDelete: jb2, theme: AppTheme, onArchive: jb2, kind: Int) :
        this(project, menuOpen, onArchive, onDelete, theme, kind)

    constructor(menuOpen: Boolean, onOpen: hb2, onMenu: hb2, onMenuClose: hb2, project: ProjectInfo) :
        this(project, menuOpen, onOpen, onMenu, onMenuClose, 5)

    override fun n(first: Any?, second: Any?): Any {
        val composer = first
        if (kind == 6) {
            if (menuOpen) {
                button(if (project.isArchived) "Restore" else "Archive", true, composer) { (this.first as jb2).b(!project.isArchived) }
                button("Delete", true, composer) { (this.second as jb2).b(project) }
            }
        } else {
            button("Open", true, composer) { (this.first as hb2).a() }
            if (menuOpen) button("Close menu", true, composer) { (third as hb2).a() } else button("More", true, composer) { (this.second as hb2).a() }
        }
        return dt6.a
    }
}

/** The editor's starting value of a field of the draft: 0 name, 1 slug, 2 description, 3 folder. */
class ProjectDraftField(private val draft: ProjectDraft, private val kind: Int) : hb2 {
    override fun a(): Any = xn3.U(
        when (kind) {
            0 -> draft.name
            1 -> draft.slug
            2 -> draft.description
            else -> draft.folder
        } ?: ""
    )
}

/**
 * The project editor's sheet: its fields (the folder only for a new project), the error, Cancel
 * and Save (the draft as edited; disabled while saving).
 */
class EditorContentLambda(
    private val theme: AppTheme,
    private val isNew: Boolean,
    private val name: y24,
    private val description: y24,
    private val slug: y24,
    private val folder: y24,
    private val error: String?,
    private val onDismiss: hb2,
    private val onSave: jb2,
    private val draft: ProjectDraft,
    private val saving: Boolean,
) : yb2 {
    override fun e(first: Any?, second: Any?, third: Any?): Any {
        val composer = second
        text(if (isNew) "New project" else "Edit project", composer)
        field("Name", name, composer)
        field("Slug", slug, composer)
        field("Description", description, composer)
        if (isNew) field("Folder", folder, composer)
        error?.let { text(it, composer) }
        button("Cancel", true, composer) { onDismiss.a() }
        button(
            (composer as ComposeRuntime).host.context.getString(R.string.action_save), !saving, composer
        ) { onSave.b(ProjectDraft(draft.id, name.value as String, slug.value as String, description.value as String, folder.value as String)) }
        return dt6.a
    }
}

/** The screen's actions beside its title: a new project (kind 21). */
class ProjectListLambda(viewModel: ProjectListViewModel, kind: Int) : hx0(Function2 { c: Any?, _: Any? ->
    button("New project", true, c) { viewModel.newProject() }
    dt6.a
}, true, kind)

/** The screen's body (kind 22): a load error, then the list; opening a project shows its panel. */
class ProjectListBodyLambda(kind: Int, state: y24, viewModel: ProjectListViewModel, shown: y24) : hx0(Function2 { c: Any?, _: Any? ->
    val current = state.value as ProjectListUiState
    current.loadError?.let { text(it, c) }
    ProjectScreensKt.ProjectListContent(current, viewModel, object : jb2 {
        override fun b(arg: Any?): Any {
            shown.value = arg
            return dt6.a
        }
    }, c as sc2, 0)
    dt6.a
}, true, kind)

/** A repo's session count (kind 4). */
class RepoSessionsLambda(repo: DiscoveredRepo, kind: Int) : hx0(Function2 { c: Any?, _: Any? ->
    text("Sessions: ${repo.sessions}", c)
    dt6.a
}, true, kind)

/** A repo's action: made a project (kind 2). */
class RepoClickLambda(private val onClick: hb2, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        button("Add as project", true, first) { onClick.a() }
        return dt6.a
    }
}

/** The list's rows beside the projects: 0 the search and filter, 1 the empty note, 2 the suggestions' heading. */
class FilterContent(private val state: ProjectListUiState, private val viewModel: ProjectListViewModel, private val kind: Int) : yb2 {
    override fun e(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as ComposeRuntime
        when (kind) {
            0 -> {
                val query = SettingsActionHandler(1, viewModel, ProjectListViewModel::class.java, "setQuery", "setQuery(Ljava/lang/String;)V", 0, 0, 11)
                field("Search projects", state.query, composer) { query.invoke(it) }
                ProjectFilter.entries.forEach { filter ->
                    // The filter shown is the one not offered.
                    button(if (filter == ProjectFilter.ACTIVE) "Active" else "Archived", state.filter != filter, composer) { viewModel.setFilter(filter) }
                }
            }
            1 -> text(if (state.filter == ProjectFilter.ACTIVE) "No projects" else "No archived projects", composer)
            else -> text("Repos without a project", composer)
        }
        return dt6.a
    }
}

/** The suggested repos' rows (kind 9): a tap opens the editor on a project for it. */
class ComposeContentLambda(private val repos: List<*>, private val viewModel: Any?, private val kind: Int) : zb2 {
    override fun l(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        val item = repos[second as Int]
        // The remote gateways (0) and the orphan providers (8) as their items' text, the local catalog models (6) by name and size.
        if (item is LocalStagedModel) AppRoot.Text((item.name ?: item.id) + (item.size?.let { " (%.1f GB)".format(it / 1e9) } ?: ""), third as ComposeRuntime)
        else if (kind != 9) AppRoot.Text(item.toString(), third as ComposeRuntime)
        else ProjectScreensKt.RepoItem(item as DiscoveredRepo, ConnectorTask(21, viewModel, item), third as sc2, 0)
        return dt6.a
    }
}

/** The project list's view model, made by the view model factory (kind 27). */
class ViewModelInitializer(private val kind: Int) : jb2 {
    override fun b(arg: Any?): Any = ProjectListViewModel()
}

/** The scaffold's back: the screen's onBack. */
class DismissHandler(private val action: hb2) : hb2 {
    override fun a(): Any? = action.a()
}

// The blocks that run a composable again with its arguments (its restart scope's update).

class ProjectsPanelUpdate(private val callbacks: jb2, private val projects: hb2, private val changed: Int, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectsPanel(changed or 1, projects, callbacks, first as sc2)
        return dt6.a
    }
}

class ProjectColorDotNullUpdate(private val color: String, private val changed: Int, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectColorDot(0, changed or 1, first as sc2, color)
        return dt6.a
    }
}

class ProjectColorDotUpdate(private val color: String, private val size: Int, private val changed: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectColorDot(size, changed or 1, first as sc2, color)
        return dt6.a
    }
}

class ProjectNameUpdate(private val name: String, private val listener: jb2, private val changed: Int, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectNameText(name, listener, first as sc2, changed or 1)
        return dt6.a
    }
}

class ProjectCardUpdate(
    private val project: ProjectInfo, private val busy: Boolean, private val slot2: hb2, private val slot1: hb2, private val onClick: jb2,
    private val callbacks: jb2, private val slot3: hb2, private val slot0: hb2, private val changed: Int,
) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectCard(project, busy, slot2, slot1, onClick, callbacks, slot3, slot0, first as sc2, changed or 1)
        return dt6.a
    }
}

class ProjectEditorSheetUpdate(
    private val draft: ProjectDraft, private val saving: Boolean, private val error: String?, private val save: jb2, private val dismiss: hb2,
    private val changed: Int,
) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectEditorSheet(draft, saving, error, save, dismiss, first as sc2, changed or 1)
        return dt6.a
    }
}

/** Kind 9 runs ProjectListContent again, kind 10 ProjectListScreen. */
class ProjectListUpdate private constructor(private val a: Any?, private val b: Any?, private val c: Any?, private val changed: Int, private val kind: Int) : xb2 {
    constructor(state: ProjectListUiState, viewModel: ProjectListViewModel, onSelect: jb2, changed: Int, kind: Int) :
        this(state as Any, viewModel, onSelect, changed, kind)

    constructor(modifier: gz3, onBack: hb2?, viewModel: ProjectListViewModel, changed: Int, kind: Int) :
        this(modifier as Any, onBack, viewModel, changed, kind)

    override fun n(first: Any?, second: Any?): Any {
        if (kind == 9) {
            ProjectScreensKt.ProjectListContent(a as ProjectListUiState, b as ProjectListViewModel, c as jb2, first as sc2, changed or 1)
        } else {
            ProjectScreensKt.ProjectListScreen(a as gz3, b as hb2?, c as ProjectListViewModel, first as sc2, changed or 1)
        }
        return dt6.a
    }
}

class RepoItemUpdate(private val repo: DiscoveredRepo, private val onClick: hb2, private val changed: Int, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.RepoItem(repo, onClick, first as sc2, changed or 1)
        return dt6.a
    }
}

class ProjectIconBadgeUpdate(
    private val selected: Boolean, private val description: String, private val onClick: hb2, private val color: vt0?,
    private val content: xb2, private val changed: Int, private val defaults: Int,
) : xb2 {
    override fun n(first: Any?, second: Any?): Any {
        ProjectScreensKt.ProjectIconBadge(selected, description, onClick, color, content, first as sc2, changed or 1, defaults)
        return dt6.a
    }
}
