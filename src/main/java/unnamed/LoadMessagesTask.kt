/*
 * Loads one page of up to 150 messages for a session, first probing once whether the server
 * supports "latest" ordering, then builds and applies the messages, commits any paging switch and
 * marks unsent pending messages as UNKNOWN. isCurrent() is checked after each suspending fetch and
 * before each state change, so a superseded load returns without touching the view model. Failures
 * become an error message in chatState, cancellation is rethrown, and the loading flag is cleared
 * in finally.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessagesResponse
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * Load messages for a session and update UI state.
 * Tries order=latest first; when every message on the newest page has an id, switches to latest paging.
 */
class LoadMessagesTask(private val viewModel: ChatViewModel,
                                 private val sessionId: String,
                                 private val isCurrent: () -> Boolean,
                                 private val offset: Int,
                                 private val version: Long,
                                 private val pending: ArrayList<PendingMessage>) {

    suspend operator fun invoke() {
        try {
            var latestMode = viewModel.latestPaging
            var switchedToLatest = false
            var result: ApiResult<SessionMessagesResponse>? = null
            // The probe runs only while latestPagingChecked is false; a non-Success probe leaves
            // it unset, so a later load probes again.
            if (!latestMode && !viewModel.latestPagingChecked) {
                val latest = viewModel.fetchMessages(sessionId, 0, 150, "latest")
                if (!isCurrent()) return
                if (latest is ApiResult.Success) {
                    val order = latest.data.pagination?.order
                    // The list must hold ids everywhere; all() is true on an empty list, so an
                    // empty page reported as "latest" also switches modes.
                    if (order == "latest" && latest.data.messages.all { it.id != null }) {
                        latestMode = true
                        switchedToLatest = true
                        result = latest
                    } else {
                        viewModel.latestPagingChecked = true
                    }
                }
            }

            // A successful probe is reused as the page, avoiding a second request; latest mode
            // always asks for offset 0 and ignores the passed offset.
            if (result == null) {
                result = viewModel.fetchMessages(
                    sessionId,
                    if (latestMode) 0 else offset,
                    150,
                    if (latestMode) "latest" else null,
                )
            }

            if (!isCurrent()) return
            if (result !is ApiResult.Success) return

            val response = result.data
            // Example: offset 300 was requested and the response carries neither offset field, so
            // pageOffset falls back to 300.
            val pageOffset = response.pagination?.offset ?: response.offset ?: offset
            val isLatestFirstPage = latestMode && pageOffset == 0
            // A page of 149 counts as the last one; exactly 150 does not, even when nothing
            // follows it.
            val isLastPage = response.messages.size < 150

            // A null from mapMessages ends the load before anything is applied or paging changes.
            val messages = viewModel.mapMessages(isCurrent, isLatestFirstPage, isLastPage) {
                viewModel.buildMessages(sessionId, response, pageOffset, latestMode)
            } ?: return

            viewModel.applyMessages(sessionId, messages)

            // Paging is committed only after the messages are applied: 150 messages at offset 0
            // give nextOffset 150 and hasMoreMessages true.
            if (switchedToLatest && isCurrent()) {
                viewModel.latestPaging = true
                viewModel.latestPagingChecked = true
                viewModel.nextOffset = pageOffset + response.messages.size
                viewModel.hasMoreMessages = response.messages.size >= 150
                viewModel.onPagingChanged()
            }

            // Pending messages still without a server id lose their known delivery status
            if (isCurrent() && !viewModel.isBusy && viewModel.loadVersion == version) {
                for (message in pending) {
                    // Only messages still present in the queue snapshot are marked, compared by
                    // equality.
                    if (message.serverId == null && viewModel.pendingQueue.snapshot().any { it == message }) {
                        viewModel.setMessageStatus(message.id, MessageStatus.UNKNOWN)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled load is not reported as a sync failure.
            throw e
        } catch (e: Exception) {
            if (isCurrent()) {
                viewModel.chatState.update {
                    it.copy(errorMessage = "Failed to sync messages: " + e.message)
                }
            }
        } finally {
            // A load that is no longer current leaves isLoadingMessages unchanged.
            if (isCurrent()) {
                viewModel.isLoadingMessages = false
            }
        }
    }
}
