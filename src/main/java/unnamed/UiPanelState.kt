package unnamed

/** Whom a panel's turns are meant for; the first item of a turn that names one sets it (CoroutineTask variant 2). */
enum class Audience {
    PEOPLE,
    BOTS;

    companion object {
        /** An item that is an audience names it; any other item names none. */
        @JvmField
        val SELECTOR: (Any?) -> Audience? = { it as? Audience }
    }
}

/** A turn's items, in order. */
class TurnState(private val items: List<Any?>) {
    fun items(): List<Any?> = items
}

/** A side panel's state; its audience follows the turn it shows. */
data class UiPanelState(
    @JvmField val expanded: Boolean = false,
    @JvmField val loading: Boolean = false,
    @JvmField val title: String? = null,
    @JvmField val query: String? = null,
    @JvmField val selectedId: String? = null,
    @JvmField val refreshing: Boolean = false,
    @JvmField val items: List<Any?>? = null,
    @JvmField val audience: Audience = Audience.BOTS,
    @JvmField val filter: String? = null,
    @JvmField val error: String? = null,
    @JvmField val showHidden: Boolean = false,
    @JvmField val message: String? = null,
) {
    companion object {
        /** copy with a mask: a set bit keeps the current field. */
        @JvmStatic
        fun `copy$default`(
            state: UiPanelState, expanded: Boolean, loading: Boolean, title: String?, query: String?, selectedId: String?,
            refreshing: Boolean, items: List<Any?>?, audience: Audience?, filter: String?, error: String?, showHidden: Boolean,
            message: String?, mask: Int,
        ): UiPanelState = UiPanelState(
            if (mask and 1 != 0) state.expanded else expanded,
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.title else title,
            if (mask and 8 != 0) state.query else query,
            if (mask and 16 != 0) state.selectedId else selectedId,
            if (mask and 32 != 0) state.refreshing else refreshing,
            if (mask and 64 != 0) state.items else items,
            if (mask and 128 != 0) state.audience else audience!!,
            if (mask and 256 != 0) state.filter else filter,
            if (mask and 512 != 0) state.error else error,
            if (mask and 1024 != 0) state.showHidden else showHidden,
            if (mask and 2048 != 0) state.message else message,
        )
    }
}
