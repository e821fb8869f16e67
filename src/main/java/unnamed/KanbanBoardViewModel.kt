/*
 * Holds the Kanban screen's state in one MutableStateFlow and changes it from board loads, filter
 * changes, task moves, orchestration settings, exports and the live event stream. Each load takes
 * a generation number from requestCounter together with the current owner and session token;
 * isCurrentRequest drops results from any older generation, owner or session before they reach the
 * state. A successful load through applyBoardResult records the board, owner, generation and
 * latest event id, and reloadOnEvent uses that record to decide whether to start the live stream.
 * Task moves, creates and export run in viewModelScope, and each move or create ends by reloading
 * the selected board.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.KanbanBoard
import com.brilevik.hermesdroid.data.model.KanbanBoardResponse
import com.brilevik.hermesdroid.data.model.KanbanTask
import com.brilevik.hermesdroid.data.model.OrchestrationSettingsUpdate
import com.brilevik.hermesdroid.data.model.TaskEstimate
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KanbanBoardViewModel : ViewModel() {
    /**
     * Source of boards, tasks, columns, assignees, labels, stats, estimates and move or create
     * calls; the column, assignee, label and stats refreshes are started from refresh and
     * reloadColumns.
     */
    val repository = MessageStore(24)
    /**
     * Keeps hideDone, showHidden, groupRunning and the last board id per owner, so these toggles
     * and the board choice are read back when the initial state is built or refresh picks a board.
     */
    val preferences = BoardPreferences()
    /**
     * Invoked only in reloadOnEvent, where its result is cast to DownloadSink for the live stream.
     */
    val jobFactory: () -> Any? = IdProvider(5)
    /**
     * Each call's result is cast to String and used as the request owner, both as the lastBoardIds
     * key and in isCurrentRequest.
     */
    val idProvider: () -> Any? = IdProvider(6)

    /**
     * The initial state takes hideDone, showHidden and groupRunning from preferences, so these
     * toggles keep their saved values when the view model is created.
     */
    @JvmField
    val uiState = MutableStateFlow(
        KanbanUiState(
            false, false, emptySet(), emptyList(), null, emptyList(), emptyList(), emptyList(), emptyList(), null,
            emptyList(), emptyList(), false, preferences.hideDone, preferences.showHidden, emptyMap(), null, null,
            null, null, emptyList(), false,
            groupRunning = preferences.groupRunning,
        ),
    )
    val uiStateFlow: StateFlow<KanbanUiState> = uiState.asStateFlow()
    val ioDispatcher = Dispatchers.IO

    /**
     * Created on first need in reloadOnEvent and reused afterwards; stopped in onCleared.
     */
    var downloadSink: DownloadSink? = null
    /**
     * boardId, requestKey and requestVersion are written only by a successful applyBoardResult and
     * name the board, owner and generation whose tasks are on screen.
     */
    var boardId: String? = null
    var requestKey: String? = null
    var requestVersion: Int = 0
    /**
     * Event position from the last applied board response; the stream callback advances it only
     * while boardId still matches the board it subscribed for.
     */
    var latestEventId: Long? = null
    var pendingUpdate: Job? = null
    /**
     * Generation counter: refresh, selectBoard, setHideDone and setDateRange increment it, which
     * makes every load started earlier fail isCurrentRequest.
     */
    var requestCounter: Int = 0

    override fun onCleared() {
        boardId = null
        requestKey = null
        requestVersion = 0
        latestEventId = null
        // Resetting the applied-request record here means a later reloadOnEvent cannot match it
        // until another load succeeds.
        downloadSink?.stop()
    }

    /** Reloads columns, boards and the selected board's tasks. */
    fun refresh() {
        val requestOwner = idProvider() as String
        val requestToken = currentSessionToken()
        // This local shadows the requestVersion field; it is the new generation this refresh owns.
        val requestVersion = ++requestCounter
        val requestCoroutine = KanbanLoadCoroutine(requestOwner, requestToken, requestVersion)
        // Prefer the selected board, else the last board picked for this owner.
        val previousSlug =
            uiState.value.selectedBoard?.id ?: preferences.lastBoardIds[requestOwner]
        // With columns or tasks already shown, the refresh runs without the full loading state, so
        // the old board stays visible.
        val hadExisting = uiState.value.columns.isNotEmpty() ||
                uiState.value.tasks.isNotEmpty()
        // Only show the full loading state when nothing is on screen yet.
        if (!hadExisting) {
            uiState.update { it.copy(isLoading = true, error = null) }
        }
        reloadColumns()
        // These three refreshes are not checked against the request generation; they run on their
        // own and are not awaited.
        viewModelScope.launch {
            repository.refreshAssignees()
        }
        viewModelScope.launch {
            repository.refreshLabels()
        }
        viewModelScope.launch {
            repository.refreshBoardStats()
        }
        viewModelScope.launch {
            val boards = repository.fetchBoards()
            // A board list from a superseded refresh is dropped so it cannot replace a newer
            // selection.
            if (!isCurrentRequest(requestCoroutine)) return@launch
            // Example: with previousSlug "b2" and boards [b1, b2], b2 is chosen; if b2 is gone, b1
            // is chosen.
            val board = boards.firstOrNull { it.id == previousSlug } ?: boards.firstOrNull()
            // With no boards at all, the list is stored and loading ends, but the earlier
            // selectedBoard is left as it was.
            if (board == null) {
                uiState.update { it.copy(boards = boards, isLoading = false) }
                return@launch
            }
            preferences.lastBoardIds[requestOwner] = board.id
            uiState.update { it.copy(boards = boards, selectedBoard = board) }
            loadBoardTask(board, requestCoroutine)
            reloadOnEvent(board, requestCoroutine)
        }
    }

    fun reloadColumns() {
        viewModelScope.launch {
            repository.refreshColumns()
        }
    }

    fun selectBoard(board: KanbanBoard) {
        val requestOwner = idProvider() as String
        val requestToken = currentSessionToken()
        preferences.lastBoardIds[requestOwner] = board.id
        val requestVersion = ++requestCounter
        val requestCoroutine = KanbanLoadCoroutine(requestOwner, requestToken, requestVersion)
        // A new board clears any task selection and shows loading even when tasks are on screen.
        uiState.update {
            it.copy(
                isLoading = true,
                selectedBoard = board,
                error = null,
                selectedTasks = emptyList(),
                isSelectionMode = false,
            )
        }
        viewModelScope.launch {
            loadBoardTask(board, requestCoroutine)
            reloadOnEvent(board, requestCoroutine)
        }
    }

    fun setShowHidden(show: Boolean) {
        preferences.showHidden = show
        uiState.update { it.copy(showHidden = show) }
    }

    fun setHideDone(hide: Boolean) {
        preferences.hideDone = hide
        uiState.update { it.copy(hideDone = hide) }
        // hideDone changes what the server returns, so tasks are loaded again under a new
        // generation, and any load still in flight for the old filter is dropped.
        val slug = uiState.value.selectedBoard ?: return
        val requestVersion = ++requestCounter
        val requestCoroutine = KanbanLoadCoroutine(
            idProvider() as String,
            currentSessionToken(),
            requestVersion,
        )
        viewModelScope.launch {
            loadBoardTask(slug, requestCoroutine)
            reloadOnEvent(slug, requestCoroutine)
        }
    }

    fun setDateRange(oldestAt: String?, newestAt: String?) {
        // The date range is stored first, because loadBoardTask reads it from uiState when it
        // builds the request.
        uiState.update { it.copy(filterOldestAt = oldestAt, filterNewestAt = newestAt) }
        val slug = uiState.value.selectedBoard ?: return
        val requestVersion = ++requestCounter
        val requestCoroutine = KanbanLoadCoroutine(
            idProvider() as String,
            currentSessionToken(),
            requestVersion,
        )
        viewModelScope.launch {
            loadBoardTask(slug, requestCoroutine)
            reloadOnEvent(slug, requestCoroutine)
        }
    }

    fun setIncludeArchived(include: Boolean) {
        uiState.update { it.copy(includeArchived = include) }
        // Unlike the hideDone and date-range setters, this reload reuses the current generation
        // instead of starting a new one.
        refreshCurrentBoard()
    }

    fun setGroupRunning(group: Boolean) {
        preferences.groupRunning = group
        uiState.update { it.copy(groupRunning = group) }
    }

    /** Sends the board's new orchestration settings, then loads them again; a refusal shows as the action error. */
    suspend fun updateOrchestration(update: OrchestrationSettingsUpdate) {
        val error = try {
            val response = ServiceLocator.getApiService().updateOrchestrationSettings(update)
            // Example: a refused update with status 409 and body text "busy" becomes "HTTP 409:
            // busy"; any exception falls back to toString when it has no message.
            if (response.isSuccessful) null else "HTTP ${response.code()}: " + runCatching { response.errorBody()?.string() }.getOrNull()
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        uiState.update { it.copy(actionError = error) }
        // Settings are loaded again only after a successful update.
        if (error == null) loadOrchestration()
    }

    /**
     * Loads the orchestration settings, the profiles and the projects (RetryConnectionCoroutine's
     * retried calls); a failed load shows as the action error.
     */
    fun loadOrchestration() {
        // The three calls are launched on their own; only a failed settings load is reported,
        // while failed profile or project loads leave those lists unchanged.
        val calls = MessageFlow(0)
        viewModelScope.launch {
            when (val result = calls.retryOrchestrationSettings()) {
                is ApiSuccess -> uiState.update { it.copy(orchestration = result.data) }
                is ApiFailure -> uiState.update { it.copy(actionError = "Failed to load orchestration settings: " + result.error.message) }
            }
        }
        viewModelScope.launch {
            (calls.retryKanbanProfiles() as? ApiSuccess)?.let { result -> uiState.update { it.copy(profiles = result.data.profiles) } }
        }
        viewModelScope.launch {
            (calls.retryKanbanProjects() as? ApiSuccess)?.let { result -> uiState.update { it.copy(projects = result.data.projects) } }
        }
    }

    fun setSearchText(text: String?) {
        // Writes the given text straight into actionError.
        uiState.update { it.copy(actionError = text) }
    }

    fun toggleCollapsed(statusKey: String, totalCount: Int, isSecondary: Boolean) {
        uiState.update {
            // With no stored entry, a secondary column with zero tasks counts as collapsed.
            // Example: secondary, totalCount 0, no entry gives current true, so the first toggle
            // stores false and expands it.
            val current = it.collapsedColumns[statusKey] ?: (isSecondary && totalCount == 0)
            val updated = if (it.collapsedColumns.isEmpty()) {
                // singletonMap is immutable, so later toggles go through toMutableMap and never
                // change it in place.
                Collections.singletonMap(statusKey, !current)
            } else {
                it.collapsedColumns.toMutableMap().apply { put(statusKey, !current) }
            }
            it.copy(collapsedColumns = updated)
        }
    }

    /**
     * Moves a task to [destinationColumnKey]. The local columns and tasks are
     * updated first so the move shows at once, then the move is sent.
     */
    fun moveTask(
        task: KanbanTask,
        destinationColumnKey: Priority,
        reason: String?,
    ) {
        val slug = uiState.value.selectedBoard ?: return
        // A task already waiting for its move result is ignored, so a second drag cannot send a
        // second move.
        if (task.id in uiState.value.movingTaskIds) return  // already moving
        val previousColumnKey = task.status

        // Optimistic local mutation.
        uiState.update { state ->
            val updatedTasks = state.tasks.map { t ->
                if (t.id == task.id) t.copy(status = destinationColumnKey.key) else t
            }
            // The task is taken out of every column and added only to the column whose name
            // matches the destination key, ignoring case; if no column matches, it disappears from
            // the columns until the reload.
            val updatedColumns = state.columns.map { col ->
                var remaining = col.tasks.filter { it.id != task.id }
                if (col.name.equals(destinationColumnKey.key, ignoreCase = true)) {
                    val additional = updatedTasks.firstOrNull { it.id == task.id }
                    if (additional != null) {
                        remaining = remaining + additional
                    }
                }
                col.copy(tasks = remaining)
            }
            state.copy(
                movingTaskIds = state.movingTaskIds + task.id,
                columns = updatedColumns,
                tasks = updatedTasks,
            )
        }

        viewModelScope.launch {
            val result = repository.moveTask(slug.id, task.id, destinationColumnKey.key, reason)
            // The moving mark is cleared whether the call succeeded or failed.
            uiState.update { it.copy(movingTaskIds = it.movingTaskIds - task.id) }
            if (result is ApiFailure) {
                // Revert optimistic state.
                uiState.update { state ->
                    state.copy(
                        tasks = state.tasks.map { t ->
                            if (t.id == task.id) t.copy(status = previousColumnKey) else t
                        },
                        error = "Move failed: ${result.error.message ?: "unknown"}",
                    )
                }
            }
            // Both outcomes end with a reload, so the columns are set again from the server after
            // the move.
            refreshCurrentBoard()
        }
    }

    /** Creates a task on the board in [column] (the server's first column when null); a failure shows as the action error. */
    suspend fun createTask(title: String, body: String?, assignee: String?, column: String?) {
        val board = uiState.value.selectedBoard ?: return
        val result = repository.createTask(board.id, title, body, assignee, column)
        // A failed create still reloads the board.
        if (result is ApiFailure) uiState.update { it.copy(actionError = result.error.message ?: "Could not create the task") }
        refreshCurrentBoard()
    }

    /** moveTasksWithSummary under the name the column menu (ActionLambda2) calls. */
    fun moveTasks(tasks: List<KanbanTask>, destinationColumnKey: String, summary: String?, onStatus: (Set<KanbanTask>) -> Unit) =
        moveTasksWithSummary(tasks, destinationColumnKey, summary, onStatus)

    /** Moves the given tasks to one target column. */
    fun moveTasksToColumn(
        tasks: List<KanbanTask>,
        destinationColumnKey: String,
        onStatus: (Set<KanbanTask>) -> Unit,
    ) {
        val slug = uiState.value.selectedBoard ?: return
        viewModelScope.launch {
            val result = repository.moveTasks(slug.id, tasks.map { it.id }, destinationColumnKey, null)
            // onStatus gets an empty set on success and every given task otherwise; no
            // done-summary check runs here and no summary is sent.
            onStatus(if (result is ApiSuccess) emptySet() else tasks.toSet())
            refreshCurrentBoard()
        }
    }

    /**
     * Moves the given tasks to one target column. Moving into "done" needs a
     * non-blank completion summary.
     */
    fun moveTasksWithSummary(
        tasks: List<KanbanTask>,
        destinationColumnKey: String,
        summary: String?,
        onStatus: (Set<KanbanTask>) -> Unit,
    ) {
        val destination = uiState.value.selectedBoard ?: return
        // Example: a summary of "  " trims to empty and becomes null, so a move into "Done" is
        // refused before any request.
        val trimmedSummary = summary?.trim()?.takeIf(String::isNotEmpty)

        if (destinationColumnKey.equals("done", ignoreCase = true) &&
            trimmedSummary == null
        ) {
            uiState.update {
                it.copy(actionError = "Completion summary is required")
            }
            // The refused tasks are all passed to onStatus, in the same form as a failed move.
            onStatus(tasks.toSet())
            return
        }

        viewModelScope.launch {
            val result = repository.moveTasks(
                destination.id,
                tasks.map { it.id },
                destinationColumnKey,
                trimmedSummary,
            )
            onStatus(if (result is ApiSuccess) emptySet() else tasks.toSet())
            refreshCurrentBoard()
        }
    }

    suspend fun estimateTask(
        slug: String,
        taskId: String,
    ): TaskEstimate? {
        // The fetch runs on the repository's own dispatcher; any ApiFailure becomes null, so
        // callers cannot tell a failure from a missing estimate.
        val result = withContext(repository.dispatcher) {
            repository.fetchEstimate(slug, taskId)
        }

        return when (result) {
            is ApiSuccess -> result.data
            is ApiFailure -> null
        }
    }

    /** Starts the live event stream once the tasks for [requestCoroutine] have been applied. */
    fun reloadOnEvent(
        board: KanbanBoard,
        requestCoroutine: KanbanLoadCoroutine,
    ) {
        // Once the three equality checks hold, the first group reduces to !isLive, so the stream
        // starts only when the applied board, owner and generation match this request, the request
        // is still current and the board is not live.
        if ((boardId != board.id || requestKey != requestCoroutine.owner ||
                requestVersion != requestCoroutine.requestVersion || !uiState.value.isLive) &&
            isCurrentRequest(requestCoroutine) &&
            boardId == board.id &&
            requestKey == requestCoroutine.owner &&
            requestVersion == requestCoroutine.requestVersion
        ) {
            val eventId = latestEventId
            // Without an event id from a successful load there is no position to subscribe from,
            // so nothing starts.
            if (eventId != null) {
                val sink = downloadSink ?: (jobFactory() as DownloadSink).also {
                    downloadSink = it
                    // The status callback is set once, when the sink is created, and feeds isLive
                    // and liveStatus.
                    it.onStatus = ::onLiveStatus
                }
                sink.subscribe(
                    viewModelScope,
                    board.id,
                    eventId,
                    { refreshCurrentBoard() },
                    { newEventId -> if (boardId == board.id) latestEventId = newEventId },
                )
            }
        }
    }

    /**
     * Fetches the board's export (GET api/plugins/kanban/boards/{id}/export, a guess beside the
     * board's path) into [cacheDir] through ActionCoroutine 19's fetch, and hands the cached file's
     * path to [onReady]; a failure shows as the action error.
     */
    fun exportBoard(cacheDir: File, onReady: (String) -> Unit) {
        val board = uiState.value.selectedBoard ?: return
        viewModelScope.launch {
            val result = try {
                val base = SettingsRepository.settings().current().let { ConnectionEffect.baseUrl(it.endpoint, it.secure) }
                    ?: throw IOException("No server is set")
                val request = p8(5).J(base.toString().trimEnd('/') + "/api/plugins/kanban/boards/" + board.id + "/export")
                // No Authorization header is added when no token can be found or the token is
                // blank.
                currentToken()?.let { request.builder.header("Authorization", "Bearer $it") }
                val name = "kanban-" + board.id + ".json"
                coroutineScope { l32(f45(HttpClients.client(), d95(request), false), pk(name, cacheDir, name, null, 8), null, 5).invoke(this) }
            } catch (e: IOException) {
                FileFetchFailure(e)
            }
            when (result) {
                is FileFetchSuccess -> onReady(result.file.file.path)
                else -> uiState.update { it.copy(actionError = "Failed to export the board: " + (result as FileFetchFailure).error.message) }
            }
        }
    }

    /**
     * Failures while resolving the token and blank tokens both give null.
     */
    private fun currentToken(): String? = runCatching { AuthManager.resolveProfileToken() }.getOrNull()?.takeIf { it.isNotBlank() }

    /** The live stream's state ("connected", or why it is not): the board is live while connected. */
    fun onLiveStatus(status: String) {
        // isLive is true only for the exact string "connected"; any other status keeps its text
        // and turns live off.
        uiState.update { it.copy(isLive = status == "connected", liveStatus = status) }
    }

    suspend fun loadBoardTask(
        board: KanbanBoard,
        requestCoroutine: KanbanLoadCoroutine,
    ) {
        // Filters are read from uiState when the call starts, so a filter change made while the
        // call runs only takes effect through that change's own reload.
        val result = repository.fetchBoardTasks(
            board.id,
            uiState.value.hideDone,
            uiState.value.filterOldestAt,
            uiState.value.filterNewestAt,
            uiState.value.includeArchived,
        )
        // A result that finishes after a newer generation, owner change or session change is
        // discarded.
        if (!isCurrentRequest(requestCoroutine)) {
            return
        }
        applyBoardResult(board, result, requestCoroutine)
    }

    /** Reloads the selected board's tasks without starting a new request generation. */
    fun refreshCurrentBoard() {
        val board = uiState.value.selectedBoard ?: return
        // Takes requestCounter without incrementing it, so this reload counts as current only
        // while no newer generation has started.
        val requestCoroutine = KanbanLoadCoroutine(
            idProvider() as String,
            currentSessionToken(),
            requestCounter,
        )
        viewModelScope.launch {
            loadBoardTask(board, requestCoroutine)
            reloadOnEvent(board, requestCoroutine)
        }
    }

    fun currentSessionToken(): SessionToken? =
        runCatching { ActiveSession.token() }.getOrNull()

    /** A request is current while no newer one was started and owner and session are unchanged. */
    fun isCurrentRequest(requestCoroutine: KanbanLoadCoroutine): Boolean {
        // All three must match: a newer generation, a different owner or a changed session token
        // each make the request stale.
        return requestCoroutine.requestVersion == requestCounter &&
            requestCoroutine.owner == idProvider() &&
            requestCoroutine.requestToken == currentSessionToken()
    }

    fun applyBoardResult(
        board: KanbanBoard,
        result: ApiResult<KanbanBoardResponse>,
        requestCoroutine: KanbanLoadCoroutine,
    ) {
        // Checked again here, so direct callers get the same protection from stale results that
        // loadBoardTask gives.
        if (!isCurrentRequest(requestCoroutine)) {
            return
        }

        when (result) {
            is ApiSuccess -> {
                val response = result.data
                // The flat task list is rebuilt from the columns, so tasks and columns always come
                // from the same response.
                val tasks = response.columns.flatMap { it.tasks }
                boardId = board.id
                requestKey = requestCoroutine.owner
                requestVersion = requestCoroutine.requestVersion
                // These records are set even when the user has since selected another board; only
                // the uiState update below is skipped in that case.
                latestEventId = response.latestEventId
                uiState.update { state ->
                    if (state.selectedBoard?.id == board.id) {
                        state.copy(
                            isLoading = false,
                            columns = response.columns,
                            tasks = tasks,
                            error = null,
                        )
                    } else {
                        state
                    }
                }
            }
            is ApiFailure -> {
                // A failure keeps the tasks already shown and only sets the error and ends
                // loading.
                uiState.update { state ->
                    if (state.selectedBoard?.id == board.id) {
                        state.copy(
                            isLoading = false,
                            error = "Failed to load Kanban tasks: ${result.error.message}",
                        )
                    } else {
                        state
                    }
                }
            }
        }
    }
}
