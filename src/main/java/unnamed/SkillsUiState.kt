package unnamed

/** The skills list's state: its items, query, filter, selection and error. */
data class SkillsUiState(
    @JvmField val items: List<Any?>,
    @JvmField val query: String,
    @JvmField val filter: String?,
    @JvmField val selection: String?,
    @JvmField val error: String?,
)

/** The skills list's initial state. */
object SkillsUiDefaults {
    @JvmField val initialItems: List<Any?> = emptyList()
    @JvmField val initialQuery: String = ""
    @JvmField val initialFilter: String? = null
    @JvmField val initialSelection: String? = null
    @JvmField val initialError: String? = null
}

/** The skills screen's composition local of its state, none until provided. */
object SkillsLocals {
    @JvmField val LOCAL_STATE = CompositionKey(null)
}
