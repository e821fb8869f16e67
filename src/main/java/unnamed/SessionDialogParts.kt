package unnamed

import android.content.Context
import com.brilevik.hermesdroid.data.model.PruneRequest
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The program's own pieces that SessionDialogLambda's cases name, in their plainest working form:
 * a field's text into its state, the prune dialog's actions, a dialog's effects, the backup export's
 * outcome, the trust manager a chosen CA checks with, and a status row.
 */

/** Writes a field's typed text into its state (kind 1: the vault password; 11: the prune age). */
class Actions(private val state: Any?, private val kind: Int) : Action {
    override fun invoke(arg: Any?): Any? {
        (state as StateHolder).value = arg
        return kotlin.Unit
    }

    override fun invoke(): Any? = kotlin.Unit
}

/** Prunes the sessions older than the typed number of days (kind 16: the field's Done), closes the dialog once done, then loads the list again. */
class ConfirmAction(private val kind: Int, private val viewModel: SessionListViewModel, private val state: Any?) : Action {
    override fun invoke(arg: Any?): Any? = invoke()

    override fun invoke(): Any? {
        val days = ((state as StateHolder).value as String?)?.trim()?.toIntOrNull()
        if (days == null || days <= 0) {
            viewModel.setStatusMessage("Enter a number of days")
            return kotlin.Unit
        }
        CoroutineScopes.scopeOf(viewModel).launch {
            val message = try {
                val response = ServiceLocator.api.pruneSessions(PruneRequest(days))
                if (!response.isSuccessful) "Prune failed: HTTP ${response.code()}"
                else "Sessions older than $days days deleted".also { viewModel.dismissConfirmDialog() }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                "Prune failed: ${e.message}"
            }
            viewModel.setStatusMessage(message)
            viewModel.refresh()
        }
        return kotlin.Unit
    }
}

/** Closes the prune dialog (kind 0): the typed age is dropped and the confirmation hidden. */
class DialogCloser(private val viewModel: SessionListViewModel, private val state: Any?, private val kind: Int) : ValueSupplier2 {
    override fun invoke(): Any? {
        (state as StateHolder).value = ""
        viewModel.dismissConfirmDialog()
        return kotlin.Unit
    }
}

/** A dialog's effect (run with its scope and continuation) on its owner: kind 0 gives it the title, 1 the text. */
class DialogEffect(private val dialogState: DialogState, continuation: Continuation<*>?, private val kind: Int) : xb2 {
    override fun n(first: Any?, second: Any?): Any? {
        if (kind == 0) dialogState.owner.title = dialogState.title else dialogState.owner.body = dialogState.text
        return kotlin.Unit
    }
}

/** A failed export's reason. */
class ErrorBody(@JvmField val message: String?)

/** The backup export's outcome (kind 17): where the archive is, or why it failed. */
class SkillsFetchCoroutine(
    private val viewModel: ReceiptViewModel,
    private val context: Context,
    private val error: ErrorBody?,
    private val path: String?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = if (error != null) "Backup export failed: ${error.message}" else "Backup exported to $path"
        viewModel.uiState.update { it.copy(operationMessage = message) }
    }
}

/** The device's trust manager, and the dispatcher that gives a chosen CA's (by its alias). */
class TrustManagerHolder(@JvmField val trustManager: X509TrustManager, @JvmField val dispatcher: TransformDispatcher)

/** A status row's label. */
class Status1(@JvmField val label: String)
