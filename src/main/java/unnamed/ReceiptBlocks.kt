package unnamed

import com.brilevik.hermesdroid.data.model.UpdateReceiptResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** ReceiptViewModel's initial loads: variant 6 the update receipt's lines, variant 2 the detail of the entry already selected. */
class InitialLoadBlock(
    private val viewModel: ReceiptViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 6) {
            val lines = viewModel.buildReceiptMessages()
            viewModel.uiState.update { it.copy(receipt = lines) }
        } else {
            val selected = viewModel.uiState.value.selected ?: return
            ReceiptActionBlock(viewModel, selected, null, 9).invoke(scope)
        }
    }
}

/**
 * ReceiptViewModel's actions: variant 9 loads the selected entry's detail (the receipt's lines that
 * name it), written only while that entry is still the selection; variant 10 runs an action for a
 * provider.
 */
class ReceiptActionBlock private constructor(
    private val viewModel: ReceiptViewModel,
    private val id: String?,
    private val action: Action?,
    private val provider: String?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ReceiptViewModel, id: String, continuation: Continuation<*>?, variant: Int) :
        this(viewModel, id, null, null, variant)

    constructor(viewModel: ReceiptViewModel, action: Action, provider: String, continuation: Continuation<*>?, variant: Int) :
        this(viewModel, null, action, provider, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        if (action != null) {
            action.invoke(provider)
            return
        }
        val lines = viewModel.buildReceiptMessages().filter { it.contains(id!!) }
        viewModel.uiState.update { if (it.selected == id) it.copy(detail = lines.joinToString("\n")) else it }
    }
}

/** ReceiptViewModel's retryStep: runs [action] again for step [input]. */
class RetryBlock(
    private val viewModel: ReceiptViewModel,
    private val action: Action,
    private val input: Int,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke(input)
    }
}

/** The update receipt's fetch as a withContext block (variant 6), through the retrying call; [arity] is the block's (scope and continuation). */
class RetryingApiCall(
    arity: Int,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> ApiResult<UpdateReceiptResponse> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<UpdateReceiptResponse> = fetchUpdateReceipt()
}
