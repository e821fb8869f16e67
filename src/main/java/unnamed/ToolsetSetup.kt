package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A toolset's post-setup run as its action status reports it: its name, whether it still runs, its output and exit code. */
data class SetupRunState(
    val name: String,
    val running: Boolean,
    val lines: List<String>,
    val exitCode: Int?,
)

/** The post-setup's state: the start's error, and the run while it is followed. */
data class ToolsetSetupUiState(
    val error: String? = null,
    val run: SetupRunState? = null,
)

/**
 * A toolset's post-setup (BotsLoadCoroutine 2 starts it and follows its run): the toolset it is
 * for, its state, and what runs once the run has finished.
 */
class ToolsetSetupViewModel(@JvmField val toolsetName: String = "") : sy6() {
    @JvmField
    val state: p36<ToolsetSetupUiState> = p36(ToolsetSetupUiState())

    /** Run when a followed run has stopped; the toolset screen loads the toolset's config again. */
    var onFinished: (() -> Unit)? = null

    fun onSetupFinished() {
        onFinished?.invoke()
    }

    /** Starts the post-setup [step] and follows its run (BotsLoadCoroutine 2). */
    fun start(step: String) {
        state.update { it.copy(error = null, run = SetupRunState(step, true, emptyList(), null)) }
        viewModelScope.launch { BotsLoadCoroutine(this@ToolsetSetupViewModel, step, 2).invoke(BotsViewModel.scopeOf(this)) }
    }
}
