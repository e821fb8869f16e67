/*
 * Loads memory data into a MemoryState held in a mutable state store, which is exposed read-only
 * through state. The constructor launches two MemoryInitTask coroutines. loadMemory resolves the
 * current session and its key, may serve a cached MemoryResponse, updates the state and starts a
 * MemoryUpdateTask whose job is kept in pendingJob. access$reset cancels that job, clears the
 * loading flag and reloads. Every state change goes through a compareAndSet retry loop, which
 * repeats until the swap succeeds with no concurrent change in between.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.MemoryResponse;

public final class MemoryViewModel extends androidx.lifecycle.ViewModel {
    public kotlinx.coroutines.Job pendingJob;
    public final ResponseCache responseCache;
    public final StateFlowAdapter state;
    public final MutableStateStore stateFlow;

    public MemoryViewModel() {
        MutableStateStore mutableStateFlow = StateFlowFactory2.create(new MemoryState(false, null, null, null, null, null));
        this.stateFlow = mutableStateFlow;
        this.state = FlowAdapters.asReadOnly(mutableStateFlow);
        CoroutineBuilders.launch(CoroutineScopeFactory.scopeOf(this), null, null, new MemoryInitTask(this, null, 0), 3);
        CoroutineBuilders.launch(CoroutineScopeFactory.scopeOf(this), null, null, new MemoryInitTask(this, null, 1), 3);
        this.responseCache = new ResponseCache(7);
    }

    public static final void access$reset(MemoryViewModel memoryViewModel) {
        kotlinx.coroutines.Job channel = memoryViewModel.pendingJob;
        if (channel != null) {
            // Cancelling first stops the old task before a new one replaces it in pendingJob.
            channel.cancel(null);
        }
        MutableStateStore mutableStateFlow = memoryViewModel.stateFlow;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, MemoryState.copy((MemoryState) value, false, null, null, null, null, null, 16)));
        // With 2, bit 1 is clear and bit 2 is set, so no loading state is shown and the cache is
        // read.
        loadMemory(memoryViewModel, 2);
    }

    /**
     * Returns true only when the current session equals loadResult and its key equals str; the key
     * falls back to the active profile, then to "default", when there is no session or
     * currentSession throws.
     */
    public static final boolean access$matchesSession(MemoryViewModel memoryViewModel, LoadResult loadResult, String str) {
        Object result;
        try {
            AuthManager authManager = AuthManager.instance;
            result = AuthManager.currentSession();
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        LoadResult currentOrNullSession = (LoadResult) (result instanceof FailedResult ? null : result);
        String str2;
        if (currentOrNullSession != null) {
            str2 = currentOrNullSession.key;
        } else {
            str2 = AuthManager.INSTANCE.getActiveProfile().getValue();
            if (str2 == null) {
                str2 = "default";
            }
        }
        return Objects2.areEqual(currentOrNullSession, loadResult) && str2.equals(str);
    }

    // Bit 1 shows the loading state; bit 2 reuses a cached response instead of dropping it.
    public static void loadMemory(MemoryViewModel memoryViewModel, int i) {
        String str;
        boolean z = (i & 1) != 0;
        boolean z2 = (i & 2) == 0;
        ResponseCache lruCache = memoryViewModel.responseCache;
        MutableStateStore mutableStateFlow = memoryViewModel.stateFlow;
        // Returns early while a load is in progress, so overlapping calls start no second task.
        if (((MemoryState) mutableStateFlow.getValue()).loading) {
            return;
        }
        Object result;
        try {
            AuthManager authManager = AuthManager.instance;
            result = AuthManager.currentSession();
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        LoadResult currentOrNullSession = (LoadResult) (result instanceof FailedResult ? null : result);
        if (currentOrNullSession != null) {
            str = currentOrNullSession.key;
        } else {
            str = AuthManager.INSTANCE.getActiveProfile().getValue();
            if (str == null) {
                str = "default";
            }
        }
        HermesApi api = ServiceLocator.current.getApi();
        String cacheKey;
        if (currentOrNullSession != null) {
            cacheKey = currentOrNullSession.get("default");
        } else {
            cacheKey = null;
        }
        // Without bit 2 the cached entry is dropped; with no session, cacheKey is null and the
        // cache is neither read nor cleared.
        if (z2 && cacheKey != null) {
            lruCache.remove(cacheKey);
        }
        // Example: i = 3 shows a cached response at once without loading; on a cache miss, bit 1
        // sets loading to true instead.
        MemoryResponse memoryResponse = (!z2 && cacheKey != null) ? (MemoryResponse) lruCache.get(cacheKey) : null;
        if (memoryResponse != null) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, MemoryState.copy((MemoryState) value, false, memoryResponse, null, null, null, null, 52)));
        } else if (z) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, MemoryState.copy((MemoryState) value, true, null, null, null, null, null, 54)));
        }
        memoryViewModel.pendingJob = CoroutineBuilders.launch(CoroutineScopeFactory.scopeOf(memoryViewModel), null, null, new MemoryUpdateTask(memoryViewModel, currentOrNullSession, str, cacheKey, memoryResponse, z2, api, null), 3);
    }
}
