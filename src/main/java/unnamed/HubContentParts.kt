package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The kanban alerts' view of a board (HubContentBuilder 1): its tasks by their numeric id, with the
 * task's own id and when it changed. The board screen's KanbanBoardResponse keys tasks by a string
 * id, so the alerts' lines name these.
 */
class KanbanAlertBoard(@JvmField val tasks: List<KanbanAlertTask>)

class KanbanAlertTask(@JvmField val id: Long, @JvmField val taskId: String?, @JvmField val status: String, @JvmField val updatedAt: Long?)

/** What a task's alert says. */
enum class TaskStatus { COMPLETED, NEEDS_ATTENTION }

class KanbanAlertConfig

object KanbanAlerts {
    @JvmField val config = KanbanAlertConfig()

    /** A task id that an alert may name: letters, digits, '-' and '_'. */
    @JvmField val taskIdPattern = Regex("[A-Za-z0-9_-]+")

    /**
     * A board's alerts (HubContentBuilder 1), started with its live events: the last event seen is
     * kept in the app's preferences under the board's key, so that an event alerts once.
     */
    @JvmStatic
    fun start(board: String): HubContentBuilder {
        val context = CertificateRegistry.app
        val prefs = context.getSharedPreferences("kanban_alerts", Context.MODE_PRIVATE)
        val key = "last_event_$board"
        val seen = DownloadTask().apply { lastId = prefs.getLong(key, 0L) }
        return HubContentBuilder(seen, NotifierConfig(context, prefs, System.currentTimeMillis()), key, false, board)
    }

    /** A board event as the alerts read it: its id, task, kind and time. */
    @JvmStatic
    fun board(event: JsonObject): KanbanAlertBoard {
        val id = event["id"]?.jsonPrimitive?.longOrNull ?: return KanbanAlertBoard(emptyList())
        val kind = event["kind"]?.jsonPrimitive?.contentOrNull ?: return KanbanAlertBoard(emptyList())
        return KanbanAlertBoard(listOf(KanbanAlertTask(id, event["task_id"]?.jsonPrimitive?.contentOrNull, kind, event["created_at"]?.jsonPrimitive?.longOrNull)))
    }
}

/** What the kanban alerts post with: the context, the preferences that keep the last task seen, and the time of the check. */
class NotifierConfig(@JvmField val context: Context, @JvmField val prefs: SharedPreferences, @JvmField val nowMillis: Long)

/** Orders the alerts' tasks by id (kind 17). */
class ComparatorLambda(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as KanbanAlertTask).id.compareTo((b as KanbanAlertTask).id)
}

/** Lazy-list keys: 28 a project's id, 29 a suggested repo's root. */
class ProjectKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        if (kind == 28) (item as com.brilevik.hermesdroid.data.model.ProjectInfo).id
        else "repo-" + (item as com.brilevik.hermesdroid.data.model.DiscoveredRepo).root
}

/** A featured hub source's key (21) and an attachment row's (26): the item itself. */
class SourceKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}

class AttachmentKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}

/** An items call's key (the mapper's key of the item at the index) and content type (none). */
class ItemKeyAdapter(kind: Int, private val mapper: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}

class ItemTypeAdapter(private val items: List<*>, kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}


/** A lazy list's heading row: one line of text. */
class HeadingContent(private val heading: () -> String) : yb2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any {
        text(heading(), p2 as ComposeRuntime)
        return dt6.a
    }
}

/** The skills hub's sources item (19): ComposeLambda 19's title and source chips, under the name the hub's list makes it by. */
class SourceHeaderContent(private val state: HubSourcesUiState, private val kind: Int) : yb2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? = ComposeLambda(state, kind).invoke(p1, p2, p3)
}

object HubSectionsSingletons {
    @JvmField val featuredHeader = ComposableContent(HeadingContent { "Featured" }, true, 0)
}

object AttachmentSingletons {
    @JvmField val emptyContent = ComposableContent(HeadingContent { "No attachments" }, true, 0)
}

object ProjectListSingletons {
    @JvmField val suggestionsHeader = ComposableContent(HeadingContent { "Repos without a project" }, true, 0)
}
