/*
 * Holds the session list screen's state in one StateFlow of UiState and drives its loading: a
 * first page shown from a memory or persisted cache before a fresh fetch, load-more and page-jump
 * requests, a search with retry and backoff, and delete calls whose outcome becomes a status
 * message. Most entry points change _state through update with copy, so each change replaces the
 * whole value at once. The counters requestId, searchGeneration and connectionEpoch are bumped
 * when work is superseded, and async results are compared with the value captured at their start
 * before they may touch the state. Observers of connectionState.status refetch on CONNECTED, and
 * every connect after the first clears everything through resetAll.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.BulkDeleteRequest
import com.brilevik.hermesdroid.data.model.BulkDeleteResponse
import com.brilevik.hermesdroid.data.model.EmptySessionsCountResponse
import com.brilevik.hermesdroid.data.model.EmptySessionsDeleteResponse
import com.brilevik.hermesdroid.data.model.SessionInfo
import com.brilevik.hermesdroid.data.model.SessionListResponse
import com.brilevik.hermesdroid.data.model.SessionSearchResponse
import com.brilevik.hermesdroid.data.model.SessionSearchResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * connectionState supplies the status flow that the init collectors, observeSessions and
 * retryOnReconnect read; clock serves loadPage's page fetch and backs sessionRepository.
 */
class SessionListViewModel(
    internal val connectionState: MessageFlow = MessageFlow(22),
    private val clock: LabelMapper = LabelMapperImpl(),
) : ViewModel() {

    /**
     * UiState is built positionally and starts on CONVERSATIONS with an empty list; the arguments
     * must stay in the order of UiState's constructor, so a field added there shifts every value
     * after it.
     */
    private val _state = MutableStateFlow(
        UiState(
            SessionType.CONVERSATIONS, false, false, emptyList(), 0, false, null, emptySet(),
            ScrollPosition(0, 0), false, null, false, emptySet(), null, "", emptySet(), false,
            false, 0, false, false, false, null, null, false, "", false, emptyList(), null, false,
            false, null, null, false, false, null, true, null, false, emptySet(), emptyMap(),
            emptyList(),
        )
    )
    /**
     * Exposed as the mutable flow itself, so holders of the view model can write the state
     * directly, as uiState below also allows.
     */
    val state: MutableStateFlow<UiState> = _state

    /**
     * The running list fetch; fetchSessions reuses it while it is active instead of starting a
     * second loader, and type, archive and connection resets cancel it.
     */
    private var fetchJob: Job? = null
    /**
     * The load-more coroutine started by loadMore; fetchSessions cancels it before a new fetch,
     * and completeLoadMore clears it once its page shows for the current request.
     */
    internal var pollJob: Job? = null
    /**
     * While this is active, refresh hands back the same job rather than starting another.
     */
    private var refreshJob: Job? = null
    /**
     * Set by observeSessions to its own collector; retryOnReconnect and the one-shot in
     * fetchSessions act only while it is active, and resetSearch cancels and clears it.
     */
    internal var connectionJob: Job? = null
    /**
     * The one-shot wait for the next CONNECTED status armed in fetchSessions; each new arming
     * cancels the previous one.
     */
    private var reconnectJob: Job? = null
    /**
     * Bumped by resetAll and resetSearch; an observer or retry carrying an older epoch then
     * triggers no fetch.
     */
    internal var connectionEpoch = 0L
    internal var pendingRequests = PendingRequests()
    /**
     * True while a reconnect fetch launched by retryOnReconnect is starting; a call in that window
     * only sets reconnectQueued, so it adds one extra retry at most.
     */
    private var reconnectPending = false
    private var reconnectQueued = false
    /**
     * The list request version: setSessionType, setIncludeArchived and resetAll bump it, and
     * loaders and loadPage drop results whose captured value no longer matches.
     */
    internal var requestId = 0L
    /**
     * Holds the offset that loadMore requests next; set from nextOffset after a page, lowered by
     * dropSessions and reset to 0 whenever the list is emptied.
     */
    internal var retryCount = 0
    /**
     * In-memory pages keyed by the server-scoped cache key; fetchSessions reads it before the
     * persisted copy and fills it from that copy.
     */
    val sessionCache = ResultUtils<String, SessionListResponse>(7)
    private var searchJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Incremented by each search and by type switches and resets; searchWithRetry applies its
     * result only if the generation it captured is still current.
     */
    private var searchGeneration = 0L

    /**
     * Three collectors on the same status flow: on CONNECTED the first retries the list, the
     * second refetches if an error is showing, and the third resets everything after the first
     * connect.
     */
    init {
        // connectionEpoch is read at each emission, and retryOnReconnect does nothing unless an
        // observer is running.
        viewModelScope.launch {
            connectionState.status.collect { status ->
                if (status == ConnectionStatus.CONNECTED) retryOnReconnect(connectionEpoch)
            }
        }
        // A refresh fetch here bypasses the cached page, so the error is replaced by fresh data or
        // a new error.
        viewModelScope.launch {
            connectionState.status.collect { status ->
                if (status == ConnectionStatus.CONNECTED && _state.value.error != null) fetchSessions(true)
            }
        }
        // A local counter held only by the third collector; because it starts at 0, the first
        // CONNECTED status keeps the current list.
        var connectCount = 0
        viewModelScope.launch {
            connectionState.status.collect { status ->
                if (status == ConnectionStatus.CONNECTED) {
                    // Every connection after the first one starts over from a clean list.
                    if (connectCount > 0) resetAll()
                    connectCount++
                }
            }
        }
    }

    /**
     * Sessions fetched by id, typed Any here and read as SessionInfo through requestCache;
     * resetAll clears it, as does each fetchSessions whose request and server are still current
     * when its coroutine runs.
     */
    internal val detailCache = LinkedHashMap<String, Any>()

    /** Marks the sessions whose storage is reported as corrupt; returns true if there are any. */
    internal fun filterCorruptStorage(response: SessionListResponse): Boolean {
        // Only the exact value "corrupt" counts: storage {a: "ok", b: "corrupt"} gives the set
        // {b}.
        val corruptStorageKeys = response.storage.filterValues { it == "corrupt" }.keys
        // With corrupt entries, the page's sessions join the shown ones and paging stops, as
        // hasMore becomes false.
        _state.update {
            if (corruptStorageKeys.isEmpty()) {
                // A clean page leaves the list as it is and only clears earlier corrupt marks.
                it.copy(corruptSessionIds = emptySet())
            } else {
                // distinctBy keeps the first copy of each id, so shown rows win: shown [a, b] plus
                // page [b, c] gives [a, b, c].
                it.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    sessions = (it.sessions + response.sessions).distinctBy { s -> s.id },
                    hasMore = false,
                    error = null,
                    corruptSessionIds = corruptStorageKeys,
                )
            }
        }
        // Derived from the same key set as the update, so it is true exactly when the merge branch
        // ran.
        return corruptStorageKeys.isNotEmpty()
    }

    /**
     * A positive limit lets the server's window decide: offset 100 and limit 50 give 150. A zero
     * or negative limit falls back to current plus PAGE_SIZE, so current 100 also gives 150.
     */
    internal fun nextOffset(response: SessionListResponse, current: Int): Int {
        if (response.limit > 0) {
            return response.offset + response.limit
        }
        return current + PAGE_SIZE
    }

    /**
     * The three counters go up before any cancel, so a result that still completes fails its
     * version check.
     */
    private fun resetAll() {
        requestId++
        searchGeneration++
        connectionEpoch++
        fetchJob?.cancel()
        pollJob?.cancel()
        refreshJob?.cancel()
        searchJob?.cancel()
        retryJob?.cancel()
        reconnectJob?.cancel()
        // The offset restarts with the first page, since the list is emptied below.
        retryCount = 0
        detailCache.clear()
        _state.update {
            it.copy(
                isRefreshing = false,
                sessions = emptyList(),
                totalCount = 0,
                hasMore = false,
                error = null,
                corruptSessionIds = emptySet(),
                scrollPosition = ScrollPosition(0, 0),
                collapsed = false,
                filters = emptySet(),
                page = 0,
                isSearching = false,
                searchResults = emptyList(),
                searchError = null,
                isSearchLoadingMore = false,
                searchHasMore = false,
                searchNextOffset = null,
                searchLoadMoreError = null,
                recentActivity = emptyList(),
            )
        }
        // A non-refresh fetch, so a cached page for the current type and server can show at once.
        fetchSessions(false)
    }

    /**
     * Runs one search page for the given offset, then applies it only if this search, type and
     * server are still current.
     */
    private suspend fun searchWithRetry(
        query: String,
        type: SessionType,
        generation: Long,
        server: ServerConfig?,
        offset: Int,
    ) {
        // run lets any attempt leave the loop with its Resource through return@run.
        val result: Resource<SessionSearchResponse> = run {
            var lastError: IOException? = null
            // 0..MAX_RETRIES gives three attempts with MAX_RETRIES at 2.
            for (attempt in 0..MAX_RETRIES) {
                try {
                    // AUTOMATIONS puts "cron" in one slot and CONVERSATIONS in the next, as
                    // buildCacheKey does; each search page asks for 20 results.
                    val response = ApiClient.instance.api().searchSessions(
                        query,
                        null,
                        if (type == SessionType.AUTOMATIONS) "cron" else null,
                        if (type == SessionType.CONVERSATIONS) "cron" else null,
                        20,
                        offset,
                    )
                    if (response.isSuccessful) {
                        // A null body makes this cast throw, and the generic catch below turns
                        // that into an UnknownException.
                        return@run Resource.Success(response.body() as SessionSearchResponse)
                    }
                    val code = response.code()
                    // A failed read of the error body only loses the detail; the HTTP error is
                    // still returned.
                    val errorBody = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    // Server errors and rate limiting are retried with exponential backoff.
                    if ((code in 500..599 || code == 429) && attempt < MAX_RETRIES) {
                        // The backoff base doubles per attempt, 500 ms after the first and 1000 ms
                        // after the second, and goes through backoffDelay.
                        delay(backoffDelay((1 shl attempt) * 500L))
                        continue
                    }
                    // Any other status, or a 5xx or 429 on the last attempt, ends the search as an
                    // HTTP error.
                    return@run Resource.Error(httpError(code, errorBody))
                } catch (e: IOException) {
                    // IO failures retry only while attempts remain and isRetryable accepts the
                    // exception.
                    if (attempt == MAX_RETRIES || !isRetryable(e)) {
                        return@run Resource.Error(
                            NetworkException(
                                "Network connection failure: ${e.message ?: "Unknown connection error"}",
                                e,
                            )
                        )
                    }
                    lastError = e
                    delay(backoffDelay((1 shl attempt) * 500L))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return@run Resource.Error(
                        UnknownException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e)
                    )
                }
            }
            Resource.Error(
                NetworkException(
                    "Network connection failure after $MAX_RETRIES attempts: ${lastError?.message}",
                    lastError ?: IOException("Unknown connection error"),
                )
            )
        }

        // The server is read again after the call, so a server switch during the search discards
        // its result.
        val currentServer = runCatching { ServerManager.currentServer() }.getOrNull()
        // Ignore results from a superseded search request
        if (generation == searchGeneration && _state.value.sessionType == type && currentServer == server) {
            when (result) {
                is Resource.Success -> _state.update { current ->
                    val existing: List<SessionSearchResult> =
                        if (offset == 0) emptyList() else current.searchResults
                    val body = result.data
                    val merged = (existing + body.results).distinctBy { it.session_id }
                    // The next offset is kept only if the server reports more, it moves forward
                    // and the page added a new result: offset 20 with next_offset 40 growing 20
                    // results to 35 keeps 40, while a page of repeats only ends paging.
                    var nextOffset = body.next_offset
                    if (nextOffset != null &&
                        (!body.hasMore || nextOffset <= offset || merged.size <= existing.size)
                    ) {
                        nextOffset = null
                    }
                    current.copy(
                        isSearching = false,
                        searchResults = merged,
                        searchError = null,
                        isSearchLoadingMore = false,
                        searchHasMore = nextOffset != null,
                        searchNextOffset = nextOffset,
                        searchLoadMoreError = null,
                    )
                }
                is Resource.Error -> _state.update {
                    // A failing first page shows as the search error; a failing later page keeps
                    // the results shown and flags only the load-more.
                    if (offset == 0) {
                        it.copy(isSearching = false, searchError = "Search failed: ${result.exception.message}")
                    } else {
                        it.copy(isSearchLoadingMore = false, searchLoadMoreError = "Failed to load more")
                    }
                }
            }
        }
    }

    /**
     * The epoch is checked once the coroutine runs, so a reset between the call and its start
     * keeps a stale observer from starting.
     */
    internal fun observeSessions(epoch: Long) {
        viewModelScope.launch {
            if (epoch != connectionEpoch) return@launch
            // Its own Job lets retryOnReconnect see that an observer runs and lets resetSearch
            // cancel it.
            connectionJob = coroutineContext[Job]
            connectionState.status.collect { status ->
                if (status == ConnectionStatus.CONNECTED) retryOnReconnect(epoch)
            }
        }
    }

    /**
     * Adds the filter if absent or removes it if present, on a fresh copy so the old state's set
     * is left unchanged.
     */
    fun toggleFilter(filter: String) {
        _state.update { cr ->
            val newFilters = cr.filters.toMutableSet()
            if (newFilters.contains(filter)) newFilters.remove(filter) else newFilters.add(filter)
            cr.copy(filters = newFilters)
        }
    }

    fun toggleReverseOrder() {
        _state.update { it.copy(reverse = !it.reverse) }
    }

    /**
     * Drops the connection observer and reconnect state through resetSearch; viewModelScope's
     * coroutines are cancelled by the lifecycle library itself.
     */
    override fun onCleared() {
        resetSearch()
    }

    fun dismissConfirmDialog() {
        _state.update { it.copy(confirmDialogVisible = false) }
    }

    /** Opens the prune dialog (SessionDialogLambda 6 and 7). */
    fun showConfirmDialog() {
        _state.update { it.copy(confirmDialogVisible = true) }
    }

    fun clearStatusMessage() {
        _state.update { it.copy(statusMessage = null) }
    }

    /**
     * Clears both fields that setSearchAndCategory writes, which beginRename also fills.
     */
    fun clearQuery() {
        _state.update { it.copy(pendingQuery = null, category = "") }
    }

    fun dismissInfoDialog() {
        _state.update { it.copy(infoDialogVisible = false) }
    }

    fun dismissPagePicker() {
        _state.update { it.copy(pagePickerVisible = false) }
    }

    /**
     * Each type gets its own key through the two cron slots; interpolated nulls give for example
     * "AUTOMATIONS:cron:null:false" and "CONVERSATIONS:null:cron:false".
     */
    fun buildCacheKey(sessionType: SessionType): String {
        val cronOnly = if (sessionType == SessionType.AUTOMATIONS) "cron" else null
        val nonCron = if (sessionType == SessionType.CONVERSATIONS) "cron" else null

        // includeArchived is read at call time, so the archived and unarchived listings keep
        // separate cached pages.
        return "${sessionType.name}:$cronOnly:$nonCron:${state.value.includeArchived}"
    }

    fun loadMore() {
        val current = _state.value
        // Skips while any load runs, once the last page reported no more, or in search mode, so
        // only one load-more starts at a time.
        if (current.isLoading || current.isLoadingMore || !current.hasMore || current.isSearchMode) return

        // Capture the requestId that was active when we started this load,
        // so a stale result from a superseded List request is discarded.
        val thisRequest = requestId
        val session = runCatching { AuthManager.currentSession() }.getOrNull()
        // The page continues where the last page ended, as nextOffset or dropSessions left it.
        val offset = retryCount
        _state.update { it.copy(isLoadingMore = true) }

        pollJob = viewModelScope.launch { LoadMoreSessionsCoroutine(thisRequest, this@SessionListViewModel, session, offset, current)(this) }
    }

    fun fetchSessions(isRefresh: Boolean) {
        val thisRequest = requestId
        // The server scopes both keys; if it is null or the call throws, both keys are null and no
        // cache is read.
        val server = runCatching { ServerManager.currentServer() }.getOrNull()
        val sessionType = _state.value.sessionType
        val cacheKey = buildCacheKey(sessionType)
        val memoryKey = server?.scopedKey(cacheKey)
        val storageKey = server?.storageKey(cacheKey)

        // Show the last known page right away, from memory or from the persisted copy.
        val cached: SessionListResponse? = if (!isRefresh && memoryKey != null && storageKey != null) {
            // Memory first; on a miss the persisted JSON under "sessions_page_" plus the storage
            // key is decoded, and a copy that fails to parse counts as absent.
            sessionCache.get(memoryKey) ?: run {
                val prefs: SharedPreferences? = AppPreferences.prefs
                val stored = prefs?.getString("sessions_page_$storageKey", null)
                val restored = if (stored != null) {
                    try {
                        JsonProvider.json.decodeFromString(SessionListResponse.serializer(), stored)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // The restored page goes back into memory, so the next fetch skips the decoding.
                if (restored != null) sessionCache.put(memoryKey, restored)
                restored
            }
        } else {
            null
        }

        if (cached != null) {
            val sessions: List<SessionInfo> = cached.sessions ?: emptyList()
            // More pages need a full page and a larger total: 50 rows of 120 give hasMore with
            // count 120, while 30 rows give count 30 and no more.
            val pageCount = minOf(cached.sessions.size, PAGE_SIZE)
            val total = cached.total
            val hasMore = pageCount >= PAGE_SIZE && total > sessions.size
            val count = if (hasMore) total else sessions.size
            // The next page follows the page shown, not the one the last load left.
            retryCount = nextOffset(cached, 0)
            _state.update {
                it.copy(
                    isLoading = false,
                    sessions = sessions,
                    totalCount = count,
                    hasMore = hasMore,
                    error = null,
                )
            }
        }

        // A running load-more is cancelled before the new fetch replaces its list.
        pollJob?.cancel()
        // Clears the fetched-by-id sessions only if neither the request version nor the server has
        // changed by the time this coroutine runs.
        val generation = requestId
        val currentServer = runCatching { ServerManager.currentServer() }.getOrNull()
        viewModelScope.launch {
            if (generation == requestId &&
                runCatching { ServerManager.currentServer() }.getOrNull() == currentServer
            ) {
                detailCache.clear()
            }
        }

        // With an observer running, a fetch of the list (not the refresh that a retry itself
        // makes, which would retry again without end) retries now and also arms a one-shot retry
        // for the next CONNECTED status. Any earlier one-shot is replaced.
        if (!isRefresh && connectionJob?.isActive == true) {
            retryOnReconnect(connectionEpoch)
            reconnectJob?.cancel()
            reconnectJob = viewModelScope.launch {
                connectionState.status.first { it == ConnectionStatus.CONNECTED }
                retryOnReconnect(connectionEpoch)
            }
        }

        var job = fetchJob
        // An active fetch is reused, so repeated calls start one loader; the spinner shows only
        // when no cached page is on screen.
        if (job == null || !job.isActive) {
            if (cached == null) {
                _state.update { it.copy(isLoading = true, error = null) }
            }
            // The page's server session, which the loader's result must still match.
            val session = runCatching { FingerprintStore.current() }.getOrNull()
            job = viewModelScope.launch {
                // The loader receives the request version, server session and keys captured above,
                // the cached page if any and the refresh flag.
                SessionPageLoader(this@SessionListViewModel, sessionType, thisRequest, session, memoryKey, storageKey, thisRequest, session, cached, isRefresh)(this)
            }
        }
        // Stored even when reused, so refresh joins whichever fetch is current.
        fetchJob = job
    }

    /**
     * A second refresh while one runs is a no-op; the indicator clears only after the fetch it
     * started or joined ends.
     */
    fun refresh() {
        var job = refreshJob
        if (job == null || !job.isActive) {
            _state.update { it.copy(isRefreshing = true, refreshError = null) }
            job = viewModelScope.launch {
                fetchSessions(true)
                // fetchSessions only launches work and may reuse an active fetchJob, so this join
                // waits for that fetch.
                fetchJob?.join()
                _state.update { it.copy(isRefreshing = false) }
            }
        }
        refreshJob = job
    }

    fun setSearchAndCategory(query: String, category: String) {
        _state.update { it.copy(pendingQuery = query, category = category) }
    }

    fun loadPage(page: Int) {
        // Page numbers start at 1: page 3 asks for offset 100 with PAGE_SIZE 50, and page 0 or
        // below is ignored.
        if (page < 1) return
        _state.update { it.copy(pagePickerVisible = false, pageLoading = true) }
        val thisRequest = requestId
        viewModelScope.launch {
            val offset = (page - 1) * PAGE_SIZE
            val type = _state.value.sessionType
            try {
                val response = clock.listAgentSessions(
                    limit = PAGE_SIZE,
                    offset = offset,
                    source = if (type == SessionType.AUTOMATIONS) "cron" else null,
                    excludeSource = if (type == SessionType.CONVERSATIONS) "cron" else null,
                )
                // A type or archive switch during the call drops the page but still clears the
                // page spinner.
                if (thisRequest != requestId) {
                    _state.update { it.copy(pageLoading = false) }
                    return@launch
                }
                // Load-more then continues after this page: offset 100 and limit 50 give 150.
                retryCount = nextOffset(response, offset)
                // The page replaces the rows shown instead of appending to them.
                _state.update { it.copy(sessions = response.sessions, page = page, pageLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (error: Exception) {
                // A failure shows as the list's error, while cancellation above is rethrown.
                _state.update { it.copy(pageLoading = false, error = error.message) }
            }
        }
    }

    fun setStatusMessage(msg: String) {
        _state.update { it.copy(statusMessage = msg) }
    }

    fun retryOnReconnect(epoch: Long) {
        // Acts only while an observer runs, for the current epoch, and while the status is
        // CONNECTED right now.
        if (connectionJob?.isActive == true && epoch == connectionEpoch &&
            connectionState.status.value == ConnectionStatus.CONNECTED
        ) {
            if (reconnectPending) {
                reconnectQueued = true
                return
            }
            reconnectPending = true
            viewModelScope.launch {
                // fetchSessions returns once its work is launched, so reconnectPending clears when
                // the fetch has started, not when it has finished.
                fetchSessions(true)
                reconnectPending = false
                if (reconnectQueued) {
                    reconnectQueued = false
                    // The queued retry rechecks every condition with the same epoch.
                    retryOnReconnect(epoch)
                }
            }
        }
    }

    fun setSessionType(type: SessionType) {
        // Choosing the current type again changes nothing; otherwise all list and search work is
        // cancelled and its versions bumped before the list empties.
        if (_state.value.sessionType == type) return
        requestId++
        fetchJob?.cancel()
        pollJob?.cancel()
        searchJob?.cancel()
        retryJob?.cancel()
        searchGeneration++
        retryCount = 0
        // Read before the update, which keeps the query, so an active search reruns for the new
        // type.
        val query = _state.value.query
        _state.update {
            it.copy(
                sessionType = type,
                isLoading = false,
                isLoadingMore = false,
                sessions = emptyList(),
                totalCount = 0,
                hasMore = false,
                error = null,
                corruptSessionIds = emptySet(),
                collapsed = false,
                filters = emptySet(),
                isSearching = false,
                searchResults = emptyList(),
                searchError = null,
                selectedSessionId = null,
                expandedSessionId = null,
            )
        }
        if (query.isBlank()) {
            fetchSessions(false)
            return
        }
        search(query)
    }

    fun search(query: String) {
        // Pre-incremented: the first search after creation gets generation 1, and that same value
        // goes to searchWithRetry.
        val myGeneration = ++searchGeneration
        val type = _state.value.sessionType
        searchJob?.cancel()
        retryJob?.cancel()
        _state.update {
            it.copy(
                collapsed = false,
                filters = emptySet(),
                query = query,
                isSearching = query.isNotBlank(),
                searchResults = emptyList(),
                searchError = null,
                isSearchLoadingMore = false,
                searchHasMore = false,
                searchNextOffset = null,
                searchLoadMoreError = null,
            )
        }

        // A blank query leaves search mode and reloads the list only if it is empty.
        if (query.isBlank()) {
            if (_state.value.sessions.isEmpty()) fetchSessions(false)
            return
        }

        // Captured before launching, so a server change before the result arrives discards it.
        val server = runCatching { ServerManager.currentServer() }.getOrNull()
        searchJob = viewModelScope.launch {
            searchWithRetry(query, type, myGeneration, server, 0)
        }
    }

    fun resetSearch() {
        // Tears down the connection observer and its retry state and clears live updates; the
        // bumped epoch silences retries tied to the old observer, while list and search stay as
        // they are.
        connectionEpoch++
        connectionJob?.cancel()
        connectionJob = null
        reconnectJob?.cancel()
        reconnectJob = null
        reconnectPending = false
        reconnectQueued = false
        pendingRequests = PendingRequests()
        _state.update { it.copy(liveUpdates = emptyMap()) }
    }

    // The members the session list's loaders (LoadMoreSessionsCoroutine, SessionPageLoader,
    // SessionSyncRunner, ViewModelRefreshTask) read under their own names.

    /** The sessions fetched by id (detailCache), such as a listed session's parents. */
    @Suppress("UNCHECKED_CAST")
    val requestCache: MutableMap<String, SessionInfo>
        get() = detailCache as MutableMap<String, SessionInfo>

    /** retryCount, the offset of the next list page. */
    var nextOffset: Int
        get() = retryCount
        set(value) {
            retryCount = value
        }

    fun advancedOffset(response: SessionListResponse, current: Int): Int = nextOffset(response, current)

    /** requestId: the list request whose pages may still show. */
    val currentRequestVersion: Long
        get() = requestId

    /** filterCorruptStorage: true when the page reports corrupt sessions (and has been merged). */
    fun matchesCurrent(response: SessionListResponse): Boolean = filterCorruptStorage(response)

    /**
     * Returns the same cache instance as sessionCache.
     */
    val pageCache: ResultUtils<String, SessionListResponse>
        get() = sessionCache

    /** After a page of the current request shows, the connection observer starts unless it runs. */
    fun onPageLoaded(requestVersion: Long) {
        // Only a page of the current request starts the observer, and only when none is active, so
        // later pages do not add collectors while one runs.
        if (requestVersion == requestId && connectionJob?.isActive != true) observeSessions(connectionEpoch)
        // The listed sessions' parents that no page holds are fetched and listed too.
        viewModelScope.launch { SessionSyncRunner(this@SessionListViewModel, requestVersion).run() }
    }

    /** A page added by load-more has shown: its job is done. */
    fun completeLoadMore(requestKey: Long) {
        // A load-more of an older request leaves pollJob alone, since it may already hold a newer
        // job.
        if (requestKey == requestId) pollJob = null
    }

    /** The state under the name the row actions and dialogs update it by. */
    val uiState: MutableStateFlow<UiState>
        get() = _state

    /** Opens the rename dialog for [sessionId] with its [title] (the fields setSearchAndCategory writes). */
    fun beginRename(sessionId: String, title: String) = setSearchAndCategory(sessionId, title)

    /** In selection mode, a row's tap adds the session to the selection or takes it out. */
    fun toggleSelection(sessionId: String) {
        // Set plus and minus return new sets, so the state copy gets a fresh selection.
        _state.update { it.copy(selectedIds = if (sessionId in it.selectedIds) it.selectedIds - sessionId else it.selectedIds + sessionId) }
    }

    /** Archives or unarchives (mode 0), pins or unpins (mode 1) a session on the server. */
    fun toggleSession(sessionId: String, newState: Boolean, mode: Int) {
        viewModelScope.launch { SessionToggleWorker(this@SessionListViewModel, sessionId, newState, mode).run() }
    }

    /** The list's first page, for a reload that keeps the list when it fails (ViewModelRefreshTask 2). */
    val sessionRepository = SessionRepository(clock)

    init {
        // The sessions' live state from the socket (4), and a reload when the settings (0) or the
        // sessions (1) change elsewhere.
        for (step in intArrayOf(0, 1, 4)) viewModelScope.launch { ViewModelRefreshTask(step, this@SessionListViewModel)() }
    }

    /** Lists the archived sessions only (true) or the others (false), from their first page. */
    fun setIncludeArchived(include: Boolean) {
        // Unlike setSessionType it runs even when the flag is unchanged and leaves the search
        // state alone; the flag is part of the cache key, so the other listing's page is not
        // shown.
        requestId++
        fetchJob?.cancel()
        pollJob?.cancel()
        retryCount = 0
        _state.update { it.copy(includeArchived = include, sessions = emptyList(), totalCount = 0, hasMore = false, error = null) }
        fetchSessions(false)
    }

    /** Selection mode, in which a row's tap selects it (ActionDispatcher 22); leaving it clears the selection. */
    fun setSelectionMode(on: Boolean) {
        _state.update { it.copy(selectionMode = on, selectedIds = if (on) it.selectedIds else emptySet()) }
    }

    /** A session call's body; a refusal throws the server's error. */
    private suspend fun <T> send(call: suspend HermesApi.() -> retrofit2.Response<T>): T? {
        val response = ServiceLocator.api.call()
        // The error body is read best-effort; a failed read passes null to httpError.
        if (!response.isSuccessful) throw httpError(response.code(), runCatching { response.errorBody()?.string() }.getOrNull())
        // A successful call with no body returns null, which the callers below replace with a
        // default response.
        return response.body()
    }

    /** Runs a session call and shows its outcome: [done]'s message, or the failure's with [failed]. */
    private fun runCall(failed: String, done: suspend () -> String) {
        viewModelScope.launch {
            // Cancellation propagates; any other failure shows as the prefix and message, such as
            // "Delete failed: timeout".
            val message = try {
                done()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                "$failed: ${e.message}"
            }
            setStatusMessage(message)
        }
    }

    /** The deleted sessions' rows go, as an archived one's does, and the next page's offset with them. */
    private fun dropSessions(ids: Collection<String>) {
        // Only listed rows shift the offsets: with retryCount 50 and 2 of the ids listed,
        // load-more continues at 48 so no row is skipped; both values stop at 0.
        val dropped = _state.value.sessions.count { it.id in ids }
        retryCount = (retryCount - dropped).coerceAtLeast(0)
        _state.update { it.copy(sessions = it.sessions.filter { s -> s.id !in ids }, cursor = (it.cursor - dropped).coerceAtLeast(0)) }
    }

    /** Deletes a session (DELETE api/sessions/{id}). */
    fun deleteSession(sessionId: String) = runCall("Delete failed") {
        // The row goes only after the server accepts; a refusal throws first and shows as "Delete
        // failed" with its message.
        send { deleteSession(sessionId) }
        dropSessions(listOf(sessionId))
        "Session deleted"
    }

    /** Deletes the selected sessions in one request; the server keeps the running ones. */
    fun deleteSelected() = runCall("Delete failed") {
        // The ids are read once, so later selection changes do not affect this request.
        val ids = _state.value.selectedIds.toList()
        val result = send { bulkDeleteSessions(BulkDeleteRequest(ids)) } ?: BulkDeleteResponse()
        // Sessions reported as running stay listed: 5 selected with 1 kept drop 4 rows.
        dropSessions(ids - result.skippedActive.toSet())
        // Leaving selection mode also empties the selection.
        setSelectionMode(false)
        "Deleted ${result.deleted} sessions" + if (result.skippedActive.isEmpty()) "" else ", ${result.skippedActive.size} running kept"
    }

    /** How many sessions hold no message. */
    fun countEmptySessions() = runCall("Count failed") {
        "Empty sessions: ${(send { countEmptySessions() } ?: EmptySessionsCountResponse()).count}"
    }

    /** Deletes the sessions that hold no message, then loads the list again. */
    fun deleteEmptySessions() = runCall("Delete failed") {
        val result = send { deleteEmptySessions() } ?: EmptySessionsDeleteResponse()
        // A refresh fetch, so the reload bypasses the cached page.
        fetchSessions(true)
        "Deleted ${result.deleted} empty sessions"
    }

    fun toggleCollapsed() {
        _state.update {
            // Expanding, from collapsed true to false, clears the filters; collapsing keeps them.
            val collapsed = it.collapsed
            it.copy(collapsed = !collapsed, filters = if (collapsed) emptySet() else it.filters)
        }
    }
}

/**
 * Rows per list page, used by loadPage, nextOffset's fallback and the cached page's hasMore check.
 */
private const val PAGE_SIZE = 50
/**
 * Retries after the first attempt, so a search tries up to three times.
 */
private const val MAX_RETRIES = 2
