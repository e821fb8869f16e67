/*
 * Refreshes a connection's config screen state by fetching the config values, the schema and a
 * mock config model at the same time on the IO dispatcher. The schema and mock model are fetched
 * only when no cached copy was passed in. The config result is applied to state first, so values
 * show before the other fetches finish; the schema and mock results are then cached under the
 * scope key and merged into the same state. Every write to _state is guarded by
 * ConnectionViewModel.isCurrent, so a request that is no longer current leaves state untouched.
 * Only a config failure ends the refresh with an error; schema or mock failures are ignored.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

suspend fun ConnectionViewModel.refreshConfig(
    requestId: Long,
    connection: ServerConnection,
    api: ApiClient,
    cachedSchema: ConfigSchemaResponse?,
    scopeKey: String,
    activeScopeKey: String,
    cachedMockConfig: Map<String, Any?>?,
    isRefresh: Boolean,
) = coroutineScope {
    var schema = cachedSchema
    var mockModel = cachedMockConfig

    // These are started before any await so the requests run in parallel; an early return from
    // coroutineScope still waits for these children to finish, and their results are dropped.
    val configResult = async(ioDispatcher) { api.fetchConfig() }
    val schemaResult = if (schema == null) async(ioDispatcher) { api.fetchConfigSchema() } else null
    val mockResult = if (mockModel == null) async(ioDispatcher) { api.fetchConfigModel() } else null

    val cfg = when (val result = configResult.await()) {
        is ApiResult.Success -> result.data
        else -> {
            // A stale request reports nothing, so an older failure cannot overwrite the state of a
            // newer request.
            if (!ConnectionViewModel.isCurrent(requestId, this@refreshConfig, connection, activeScopeKey, api)) return@coroutineScope
            val error = (result as? ApiResult.Failure)?.error
            val message = error?.message ?: "Unknown error"
            // An initial load with no values yet gets only a load error; otherwise the existing
            // values stay, and the message is also set as a warning.
            if (!isRefresh && _state.value.cfg == null) {
                _state.update {
                    it.copy(
                        isRefreshing = false,
                        error = "Failed to load config: $message",
                    )
                }
            } else {
                _state.update {
                    it.copy(
                        isRefreshing = false,
                        error = "Failed to refresh config: $message",
                        warning = "Failed to refresh config: $message",
                    )
                }
            }
            return@coroutineScope
        }
    }
    if (!ConnectionViewModel.isCurrent(requestId, this@refreshConfig, connection, activeScopeKey, api)) return@coroutineScope

    val values = LinkedHashMap<String, Any?>()
    // flattenConfig fills values from cfg, starting with an empty prefix, and the LinkedHashMap
    // keeps the order in which keys are inserted.
    flattenConfig(values, "", cfg)
    _state.update { state ->
        val displayedSchema = state.schema ?: schema
        val displayedMockConfig = state.mockCfg ?: mockModel
        val categoryOrder = displayedSchema?.category_order ?: emptyList()
        // Falls back to the first category when none is chosen or the chosen one is not listed.
        var selectedCategory = state.selectedCategory
        // Example: with order [general, network], selection legacy and no user choice, the result
        // is general; once the user has chosen a non-blank category, it is kept even if it is not
        // listed.
        if ((!hasUserSelectedCategory || selectedCategory.isBlank()) &&
            (selectedCategory.isBlank() || categoryOrder.isNotEmpty() && !categoryOrder.contains(selectedCategory)) &&
            categoryOrder.isNotEmpty()
        ) {
            selectedCategory = categoryOrder.first()
        }
        // Pending local edits take precedence over the fetched values.
        val mergedValues = if (pendingEdits.isNotEmpty()) {
            LinkedHashMap(values).apply { putAll(pendingEdits) }
        } else {
            values
        }
        // The edit map is rebuilt from the merged values and the schema's field keys, so pending
        // edits also appear there.
        val fieldKeys = displayedSchema?.fields?.keys ?: emptySet()
        state.copy(
            isRefreshing = false,
            cfg = mergedValues,
            schema = displayedSchema,
            mockCfg = displayedMockConfig,
            edit = initialEditMap(mergedValues, fieldKeys),
            selectedCategory = selectedCategory,
            error = null,
        )
    }

    // These are awaited only after the config is shown; a null Deferred means the cached copy was
    // used.
    val schemaRefresh = schemaResult?.await()
    val mockRefresh = mockResult?.await()
    if (ConnectionViewModel.isCurrent(requestId, this@refreshConfig, connection, activeScopeKey, api)) {
        val freshSchema = (schemaRefresh as? ApiResult.Success)?.data
        // A blank scope key skips caching, but the fresh value is still displayed.
        if (freshSchema != null && !scopeKey.isBlank()) cacheHelper.putSchema(scopeKey, freshSchema)
        if (freshSchema != null) schema = freshSchema
        val freshMockConfig = (mockRefresh as? ApiResult.Success)?.data
        if (freshMockConfig != null && !scopeKey.isBlank()) mockCache.put(scopeKey, freshMockConfig)
        if (freshMockConfig != null) mockModel = freshMockConfig
        // This is also true when cached copies were passed in, so in that case this update
        // reapplies them.
        if (schema != null || mockModel != null) {
            _state.update { base ->
                val displayedSchema = schema ?: base.schema
                val displayedMockConfig = mockModel ?: base.mockCfg
                val categoryOrder = displayedSchema?.category_order ?: emptyList()
                // Unlike the first update, a non-blank current category is kept when the order is
                // empty or contains it, even without a user choice.
                val selectedCategory = if (hasUserSelectedCategory && !base.selectedCategory.isBlank()) {
                    base.selectedCategory
                } else {
                    val current = base.selectedCategory
                    if (!current.isBlank() && (categoryOrder.isEmpty() || categoryOrder.contains(current)) ||
                        categoryOrder.isEmpty()
                    ) {
                        current
                    } else {
                        categoryOrder.first()
                    }
                }
                val fieldKeys = displayedSchema?.fields?.keys ?: emptySet()
                // The edit map is recomputed from the values already in state, because the field
                // keys may change with the new schema.
                base.copy(
                    schema = displayedSchema,
                    mockCfg = displayedMockConfig,
                    edit = initialEditMap(base.cfg ?: emptyMap(), fieldKeys),
                    selectedCategory = selectedCategory,
                )
            }
        }
    }
}
