package unnamed

import com.brilevik.hermesdroid.data.model.AnalyticsResponse
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry
import com.brilevik.hermesdroid.data.model.LocalModelJob
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse
import com.brilevik.hermesdroid.data.model.MemoryProviderField
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsModelEntry
import com.brilevik.hermesdroid.data.model.PluginCatalogEntry
import kotlinx.serialization.json.jsonPrimitive

/**
 * A lazy list row's body, as ChatScreenBlock's lists hand it to StateOwner: one item's
 * (scope, composer, changed) or an items call's (scope, index, composer, changed); [draw] lays it out
 * (index -1 for a single item).
 */
abstract class ListBlock : Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        draw(composer as ComposeRuntime, -1)
        return dt6.a
    }

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        draw(composer as ComposeRuntime, index as Int)
        return dt6.a
    }

    abstract fun draw(c: ComposeRuntime, index: Int)
}

/** A row of the item at the index, as its text. */
open class ItemRows(private val items: List<*>) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) = text(items[index].toString(), c)
}

/** A fixed row of text. */
open class TextRow(private val value: () -> Any?) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        value()?.let { text(it.toString(), c) }
    }
}

// ----- Item keys and content types: (index) -> key through the list's own mapper -----

/** An items call's key: the mapper's key of the item at the index (LabelMapper, CaseMapper, SourceKeyLambda, KeyFactory …). */
class ItemKeyFunction(kind: Int, mapper: Any?, items: List<*>) : KeyOf(kind, mapper, items)

/** An items call's content type: none (null), as Compose's default. */
open class ContentTypeOf(kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

class IndexedListAccessor(kind: Int, items: List<*>) : ContentTypeOf(kind, items)

class ItemTypeFunction(kind: Int, items: List<*>) : ContentTypeOf(kind, items)

class ItemContentTypeFunction(kind: Int, items: List<*>) : ContentTypeOf(kind, items)

class ItemPayloadFunction(items: List<*>, kind: Int) : ContentTypeOf(kind, items)

/** A key through an (index, item) mapper, or an item mapper. */
open class KeyOf(kind: Int, private val mapper: Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (mapper) {
        is kotlin.jvm.functions.Function2<*, *, *> -> (mapper as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(index, items[index])
        is kotlin.jvm.functions.Function1<*, *> -> (mapper as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(items[index])
        is Action -> mapper.invoke(items[index])
        else -> items[index]
    }
}

class IndexedItemsWrapper(kind: Int, mapper: Any?, items: List<*>) : KeyOf(kind, mapper, items)

class ItemsWrapper(kind: Int, mapper: Any?, items: List<*>) : KeyOf(kind, mapper, items)

/** An item's key: the item itself (the lists' models are data classes). */
open class ItemIsKey(kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = item
}

class KeyFactory(kind: Int) : ItemIsKey(kind)

class ItemKeyFactory(kind: Int) : ItemIsKey(kind)

class ItemIdFactory(kind: Int) : ItemIsKey(kind)

class ItemKeyProvider(kind: Int) : ItemIsKey(kind)

class ItemTypeProvider(kind: Int, flag: Byte) : ItemIsKey(kind)

// ----- The account connectors (kind 0) -----

/** The accounts list's header line. */
class HeaderBlock(private val header: String, kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) = text(header, c)
}

/**
 * The rows of several lists by the form they are made in: a connector to link (kind 0: its name and
 * Connect, ConnectorTask 0), a plugin catalog entry (2: Install, or Update once installed), and the sessions' and MCP catalog's
 * rows as their items' text.
 */
class ConnectorsBlock private constructor(private val kind: Int, private val items: List<*>, private val a: Any?, private val b: Any?, private val c2: Any?, private val d: Any?) :
    ListBlock() {
    constructor(kind: Int, state: MutableValue, scope: SelectionState, viewModel: ConnectorViewModel, linking: MutableValue, connectors: List<*>) :
        this(kind, connectors, state, viewModel, linking, scope)

    constructor(kind: Int, state: PluginProvidersState, install: Action, update: Action?, retry: Action?, catalog: List<*>) :
        this(kind, catalog, state, install, update, retry)

    constructor(sessions: List<*>, actions: RemoteGatewayActions, scope: LaunchScope, state: MutableValue, expanded: MutableValue) :
        this(5, sessions, actions, scope, state, expanded)

    constructor(installed: List<*>, spec: SpecState, viewModel: CqViewModel, scope: SelectionState, expanded: Set<*>) :
        this(7, installed, spec, viewModel, scope, expanded)

    constructor(keys: List<*>, session: SessionState, retry: MutableValue, delete: MutableValue, data: MutableValue) :
        this(15, keys, session, retry, delete, data)

    override fun draw(c: ComposeRuntime, index: Int) {
        val item = items[index]
        when (kind) {
            0 -> {
                val entry = item as ConnectorCatalogEntry
                val pending = entry.slug in ((a as MutableValue).getValue() as ConnectorUiState).pendingSlugs
                button(if (pending) "Connecting ${entry.name}…" else "Connect ${entry.name}", !pending, c) { ConnectorTask(0, b, entry).a() }
            }
            2 -> {
                val entry = item as PluginCatalogEntry
                text(entry.name + (entry.description?.let { ": $it" } ?: ""), c)
                if (!entry.installed) button("Install ${entry.name}", true, c) { (b as Action).invoke(entry) }
                else {
                    text("Installed", c)
                    (c2 as Action?)?.let { update -> button("Update ${entry.name}", true, c) { update.invoke(entry) } }
                }
            }
            else -> text(item.toString(), c)
        }
    }
}

// ----- Analytics (kind 2) -----

class AnalyticsFlags(@JvmField val showNoData: Boolean)

/** The analytics list's header: its Refresh (the days' usage loaded again), kept while a load runs. */
class ModelsHeaderBlock(kind: Int, private val flags: AnalyticsFlags, private val toggle: Action) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) = button(if (flags.showNoData) "Loading…" else "Refresh", !flags.showNoData, c) { toggle.invoke() }
}

/** The usage's days: how many had use (0), and each day's sessions (1). */
class AnalyticsBlock(private val response: AnalyticsResponse, private val kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        if (kind == 0) text("${response.daily.size} active days", c)
        else response.daily.forEach { text("${it["date"]?.jsonPrimitive?.content}: ${it["sessions"]?.jsonPrimitive?.content} sessions", c) }
    }
}

object AnalyticsSections {
    @JvmField val SECTION_DAILY = ListScope.row("Daily")
    @JvmField val SECTION_LOADING = ListScope.row("Loading…")
    @JvmField val SECTION_MODELS = ListScope.row("Models")
    @JvmField val SECTION_EMPTY_MODELS = ListScope.row("No models")
    @JvmField val SECTION_EMPTY_SKILLS = ListScope.row("No skills")
    @JvmField val SECTION_EMPTY_TOOLS = ListScope.row("No tools")
}

/**
 * A list of items' rows: the analytics' models (3: the models' own analytics, 4: the usage's by_model),
 * skills (5) and tools (2), each skill and tool in a card as ComposeLambda 2 and 3 lay it out; the local
 * models' applying jobs (11).
 */
class ContentFactory(private val kind: Int, private val items: List<*>) : ItemRows(items) {
    override fun draw(c: ComposeRuntime, index: Int) {
        val item = items[index]
        when (kind) {
            5 -> Cards.Card(null, ComposeLambda(item, 2), c, 1)
            2 -> Cards.Card(null, ComposeLambda(item, 3), c, 1)
            3 -> (item as ModelsAnalyticsModelEntry).let { text("${it.model}: ${it.sessions} sessions, ${it.total_tokens} tokens", c) }
            11 -> text(jobLine(item as LocalModelJob), c)
            else -> super.draw(c, index)
        }
    }
}

/** A row over a state: the analytics' tab (3), the sessions' delete confirmation (14), the model actions' values (25, 26). */
class ValueBlock(private val state: MutableValue, private val kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        when (kind) {
            3 -> listOf("Models", "Skills", "Tools").forEachIndexed { i, tab -> button(tab, state.getValue() != i, c) { state.setValue(i) } }
            else -> state.getValue()?.let { text(it.toString(), c) }
        }
    }
}

// ----- The sessions' active-now list (kind 5) and the sessions list (15) -----

/** The active-now sessions, their rows and the remote gateways. */
class ActiveNowUiState(
    private val active: List<*> = emptyList<Any?>(),
    private val rows: List<*> = emptyList<Any?>(),
    private val gateways: ArrayList<*> = ArrayList<Any?>(),
) {
    fun activeSessions(): List<*> = active

    fun sessions(): List<*> = rows

    fun remoteGateways(): ArrayList<*> = gateways
}

class RemoteGatewayActions

class LaunchScope(context: kotlin.coroutines.CoroutineContext) : e16(context)

class StripBlock private constructor(private val state: Any?) : ListBlock() {
    constructor(actions: RemoteGatewayActions, scope: LaunchScope, state: MutableValue, kind: Int) : this(state)
    constructor(kind: Int, confirm: MutableValue, session: SessionState, data: MutableValue) : this(data)

    override fun draw(c: ComposeRuntime, index: Int) = text(((state as MutableValue).getValue()).toString(), c)
}

object SectionHeaders {
    @JvmField val REMOTE_GATEWAYS_HEADER = ListScope.row("Remote gateways")
    @JvmField val HARDWARE = ListScope.row("Status")
    @JvmField val HARDWARE_DETAIL = ListScope.row("Hardware")
    @JvmField val STAGED_HEADER = ListScope.row("Downloads")
    @JvmField val EMPTY_STAGED = ListScope.row("No downloads")
    @JvmField val STAGED_SECTION = ListScope.row("Staged models")
    @JvmField val EMPTY_MODELS = ListScope.row("No staged models")
    @JvmField val SECOND_HEADER = ListScope.row("Applying")
}

/** The sessions list's state: the selected ids, loading and the errors. */
class SessionsUiState(@JvmField val selectedIds: Set<*> = emptySet<Any?>(), @JvmField val loading: Boolean = false, @JvmField val errors: List<*> = emptyList<Any?>())

class SessionRowBlock(kind: Int, private val session: SessionState, private val data: MutableValue) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) = text("Sessions", c)
}

object SharingConstants {
    @JvmField val EMPTY_STATE = ListScope.row("Loading…")
}

// ----- The MCP catalog's installed rows (kind 7) -----

class SpecState

class CqViewModel

// ----- The chat's pending rows (kind 9) -----

class ChatDataBlock(private val pending: Any?, private val visible: Set<*>, private val sessionIds: Set<*>, private val delete: MutableValue, private val retry: MutableValue, kind: Int) {
    fun dispose() {}
}

// ----- The kanban board's drop (kind 11) -----

/** Where a dragged task lands, and whether the move asks for a confirmation or a summary first. */
class MoveResult(key: String, @JvmField val needsConfirmation: Boolean, @JvmField val needsSummary: Boolean) : Priority(key)

// ----- Local models (kind 13) -----

/** A card of the local models' list: the server's status (26) or its hardware (27), through ComposeLambda's case. */
class InfoCardBlock(private val value: Any?, private val kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        ComposeLambda(value, kind).invoke(gd3.INSTANCE, c, 0)
    }
}

/** A download job's line: its model, state and progress. */
internal fun jobLine(job: LocalModelJob) = "${job.model}: ${job.state}" + (job.progress?.let { " ${Math.round(it * 100)}%" } ?: "")

/** Rows of a list with their own targets: the staged bundles (7), a memory provider's fields (8), the plugin providers (9). */
class ItemBodyBlock(private val items: List<*>, private val a: Any?, private val b: Any?, private val kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        val item = items[index]
        if (kind == 7) {
            // A download job under way: its line and its Pause or Resume (LocalModelJobTask 0 or 1), once at a time.
            val job = item as LocalModelJob
            val busy = job.jobId in ((b as MutableValue).getValue() as LocalModelsUiState).trackedIds
            val paused = job.state == "paused"
            text(jobLine(job), c)
            button(if (paused) "Resume" else "Pause", true, c) { if (!busy) LocalModelJobTask(a as LocalModelsViewModel, job, if (paused) 1 else 0).invoke() else Unit }
        } else if (kind == 8) {
            // A provider's config field: its value as edited, each change handed to the edit callback (key, text).
            val field = item as MemoryProviderField
            val state = a as MemoryProviderDetailUiState
            unnamed.field(field.label ?: field.key, state.edits[field.key]?.toString().orEmpty(), c) { (b as SuspendFunction2).invoke(field.key, it) }
        } else text(item.toString(), c)
    }
}

// ----- The memory provider's detail (kind 14) -----

/** The provider's status line: active or not. */
class ProviderHeaderBlock(private val response: MemoryProviderConfigResponse, private val state: MemoryProviderDetailUiState, kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        state.status?.let { text(if (it.active) "Active" else "Not active", c) }
    }
}

class ProviderFieldBlock(private val action: ValueSupplier2, private val state: MemoryProviderDetailUiState, private val kind: Int) : ListBlock() {
    constructor(state: MemoryProviderDetailUiState, onEditToggle: ValueSupplier2) : this(onEditToggle, state, 0)

    /** The provider's Setup (0) and Save (1). */
    override fun draw(c: ComposeRuntime, index: Int) =
        button(if (kind == 0) "Setup" else StringResources.get(com.brilevik.hermesdroid.R.string.action_save, c), true, c) { action.get() }
}

// ----- The plugin providers (kind 17) -----

interface ProviderCallbacks

class ProvidersSection(private val callbacks: ProviderCallbacks, private val state: MutableValue, kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) {
        val providers = state.getValue() as PluginProvidersState
        (providers.installedProviders + providers.availableProviders).forEach { text(it.toString(), c) }
    }
}

class SearchBlock(private val search: MutableValue, private val types: MutableValue, kind: Int) : ListBlock() {
    override fun draw(c: ComposeRuntime, index: Int) = text(search.getValue()?.toString().orEmpty(), c)
}

// ----- The model actions list (the default kind) -----

interface ActionLabelProvider

interface ActionSource : ActionLabelProvider

class ActionBlock private constructor(private val state: MutableValue, private val labels: ActionLabelProvider, private val kind: Int) : ListBlock() {
    constructor(state: MutableValue, labels: ActionLabelProvider) : this(state, labels, 0)
    constructor(labels: ActionLabelProvider, state: MutableValue, kind: Int) : this(state, labels, kind)

    override fun draw(c: ComposeRuntime, index: Int) = text(if (kind == 1) "No models" else state.getValue().toString(), c)
}
