package unnamed

/**
 * The update receipt view's state: the receipt's lines, the search query, the selected entry and
 * its detail, the provider and whether the details are expanded.
 */
data class ReceiptUiState(
    val query: String = "",
    val selected: String? = null,
    val detail: String? = null,
    val provider: String? = null,
    val detailsExpanded: Boolean = false,
    val receipt: List<String> = emptyList(),
) {
    /** ReceiptViewModel's copy names the selection selectedId and its detail selectedDetail. */
    fun copy(selectedId: String?, selectedDetail: String?): ReceiptUiState =
        copy(selected = selectedId, detail = selectedDetail)
}
