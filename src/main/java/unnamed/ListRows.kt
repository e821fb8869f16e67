package unnamed

import com.brilevik.hermesdroid.data.model.ManagedFileEntry
import com.brilevik.hermesdroid.data.model.ModelCapabilities
import com.brilevik.hermesdroid.data.model.PinnedModel
import com.brilevik.hermesdroid.data.model.ProcessInfo
import com.brilevik.hermesdroid.data.model.ProjectInfo
import com.brilevik.hermesdroid.data.model.WebhookSubscription

/** A webhook subscription's row: its name and URL, its switch, delete (asking first) and its details. */
object WebhookListItems {
    @JvmStatic
    fun WebhookItem(sub: WebhookSubscription, isConfirming: Boolean, onEnabledChange: jb2, onDelete: hb2, onDetails: hb2, composer: ComposeRuntime, changed: Int) {
        composer.startReplaceGroup(-1049270123)
        text(sub.name, composer)
        Switches.Switch(sub.enabled, onEnabledChange, null, true, composer)
        AutomationScreens.button(if (isConfirming) "Confirm delete" else "Delete", onDelete, composer)
        AutomationScreens.button("Details", onDetails, composer)
        composer.endGroup(false)
    }
}

/** A file browser row: the entry (a tap opens it) and its delete. */
object FileListItems {
    @JvmStatic
    fun FileItem(entry: ManagedFileEntry, a: Any?, b: Any?, c: Any?, selected: Boolean, onClick: hb2, onDelete: hb2, composer: ComposeRuntime, changed: Int, defaults: Int) {
        composer.startReplaceGroup(349907413)
        AutomationScreens.button(entry.name, onClick, composer)
        AutomationScreens.button("Delete " + entry.name, onDelete, composer)
        composer.endGroup(false)
    }
}

/** A pinned model's row: its name (a tap picks it) and, where given, its unpin. */
object ModelListItems {
    @JvmStatic
    fun ModelItem(modelId: String, pinned: Boolean, onUnpin: hb2?, onPick: hb2, d: Any?, capabilities: ModelCapabilities?, composer: ComposeRuntime, changed: Int) {
        composer.startReplaceGroup(-465486319)
        AutomationScreens.button(modelId, onPick, composer)
        if (onUnpin != null) AutomationScreens.button("Unpin $modelId", onUnpin, composer)
        composer.endGroup(false)
    }
}

/**
 * The projects list's rows (a LazyColumn's content), HubContentBuilder 4 under the name the list
 * makes them by: the filters, an empty note, the projects' cards (ComposeBlockLambda 5) and, where
 * shown, the repos suggested as new projects. A card's open hands the project to onOpen.
 */
class ProjectListItems(
    private val projects: java.util.ArrayList<*>,
    private val showSuggestions: Boolean,
    private val state: ProjectListUiState,
    private val viewModel: ProjectListViewModel,
    private val onOpen: jb2,
) : jb2 {
    override fun b(arg: Any?): Any {
        val open = object : Action, jb2 {
            override fun b(arg: Any?): Any? = onOpen.b(arg)
            override fun invoke(arg: Any?): Any? = onOpen.b(arg)
        }
        return HubContentBuilder(projects, showSuggestions, state, viewModel, open).invoke(arg)
    }

    companion object {
        /** A project's card (ProjectScreensKt.ProjectCard under the rows' name). */
        @JvmStatic
        fun ProjectItem(project: ProjectInfo, busy: Boolean, onSelect: hb2, onOpen: hb2, onRename: jb2, onDescribe: jb2, onStartAction: hb2, onEndAction: hb2, composer: ComposeRuntime, changed: Int) =
            ProjectScreensKt.ProjectCard(project, busy, onSelect, onOpen, onRename, onDescribe, onStartAction, onEndAction, composer as sc2, changed)
    }
}

/** A background process's row: its id, tappable when the list lets a process be picked; "Killing…" while its kill runs. */
object ProcessListItems {
    @JvmStatic
    fun ProcessItem(process: ProcessInfo, isConfirming: Boolean, onClick: hb2?, composer: ComposeRuntime, changed: Int) {
        composer.startReplaceGroup(-1234784095)
        if (onClick != null) AutomationScreens.button(process.sessionId, onClick, composer) else text(process.sessionId, composer)
        if (isConfirming) text("Killing…", composer)
        composer.endGroup(false)
    }
}

/**
 * A list item's content (kind 1: a CA certificate's alias and subject); as a lazy list's items
 * (HubContentBuilder 0 and 2), the skills hub's featured sources (a tap hands the source to the
 * action) or a kanban task's attachments (a tap downloads the file).
 */
class ListItemContent private constructor(
    private val section: CertificateEntry?, private val kind: Int, private val items: List<*>, private val onItem: (Any?) -> Unit,
) : yb2, zb2 {
    constructor(section: CertificateEntry, kind: Int) : this(section, kind, emptyList<Any>(), {})

    constructor(featured: List<*>, action: Action, enabled: Boolean, label: String?, extra: Action?) :
        this(null, 0, featured, { action.invoke(it) })

    constructor(attachments: List<*>, downloader: AttachmentDownloader, enabled: Boolean, first: MutableValue?, second: MutableValue?) :
        this(null, 2, attachments, { downloader.download((it as com.brilevik.hermesdroid.data.model.KanbanAttachment).filename) })

    override fun e(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as ComposeRuntime
        text(section!!.alias, composer)
        section.subject?.let { text(it, composer) }
        return kotlin.Unit
    }

    override fun l(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        val item = items[second as Int]
        val label = if (item is com.brilevik.hermesdroid.data.model.KanbanAttachment) item.filename else item.toString()
        AutomationScreens.button(label, hb2 { onItem(item); dt6.a }, third as ComposeRuntime)
        return kotlin.Unit
    }
}

/** A pinned model row's actions: 0 the optional one, 1 show; each hands the provider and model on. */
class PinnedModelCallback(private val action: xb2, private val model: PinnedModel, private val kind: Int) : hb2 {
    override fun a(): Any? = action.n(model.providerSlug, model.modelName)
}

/** A project card's actions: 0 edit it, 1 open its menu, 2 close the menu. */
class ProjectCallback(private val viewModel: ProjectsViewModel, private val project: ProjectInfo, private val kind: Int) : hb2 {
    override fun a(): Any {
        when (kind) {
            0 -> viewModel.select(project)
            1 -> viewModel.startAction(project)
            else -> viewModel.endAction()
        }
        return dt6.a
    }
}

/** A project card's menu items: 0 archive (true) or restore (false), 1 delete (asking first). */
class ProjectValueCallback(private val viewModel: ProjectsViewModel, private val project: ProjectInfo, private val kind: Int) : jb2 {
    override fun b(arg: Any?): Any {
        if (kind == 0) viewModel.archive(project, arg as Boolean) else viewModel.requestDelete(project)
        return dt6.a
    }
}
