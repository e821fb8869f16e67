package com.brilevik.hermesdroid.ui.chat

import com.brilevik.hermesdroid.data.model.SessionTimelineEntry

/**
 * A chat session's timeline as the chat screen pages through it: whether it is open, its
 * entries, the cursor of the next page (the last row id), whether more pages follow, and a load's
 * state and error, and the last jump to a row. Not Compose's pager state (unnamed.PagingState), whose name ScreenActionTask's
 * import shadows.
 */
data class PagingState(
    @JvmField val open: Boolean = false,
    @JvmField val sessionId: String? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val hasMore: Boolean = true,
    @JvmField val entries: List<SessionTimelineEntry> = emptyList(),
    @JvmField val slot5: Any? = null,
    @JvmField val cursor: Long? = null,
    @JvmField val error: String? = null,
    /** The row id the chat last jumped to, kept while its messages load. */
    @JvmField val jumpTargetIndex: Int? = null,
    /** What the last jump loaded: the messages around the row, or the error text. */
    @JvmField val jumpResult: Any? = null,
    @JvmField val ready: Boolean = false,
    @JvmField val flag11: Boolean = false,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: PagingState, open: Boolean, sessionId: Any?, loading: Boolean, hasMore: Boolean, entries: Any?, slot5: Any?, cursor: Any?, error: Any?, jumpTargetIndex: Any?, jumpResult: Any?, ready: Boolean, flag11: Boolean, mask: Int): PagingState = PagingState(
            if (mask and 1 != 0) state.open else open,
            if (mask and 2 != 0) state.sessionId else sessionId as String?,
            if (mask and 4 != 0) state.loading else loading,
            if (mask and 8 != 0) state.hasMore else hasMore,
            if (mask and 16 != 0) state.entries else entries as List<SessionTimelineEntry>,
            if (mask and 32 != 0) state.slot5 else slot5 as Any?,
            if (mask and 64 != 0) state.cursor else cursor as Long?,
            if (mask and 128 != 0) state.error else error as String?,
            if (mask and 256 != 0) state.jumpTargetIndex else jumpTargetIndex as Int?,
            if (mask and 512 != 0) state.jumpResult else jumpResult,
            if (mask and 1024 != 0) state.ready else ready,
            if (mask and 2048 != 0) state.flag11 else flag11,
        )
    }
}
