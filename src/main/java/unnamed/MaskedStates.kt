package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.model.ToolsetConfigResponse
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A screen state kept by position, as its masked copy (StateMachineStep 6 to 17) writes it: the
 * values, then two masks, whose set bits keep a position's current value (0 to 31, then 32 on).
 */
open class MaskedState(@JvmField val values: List<Any?>) {
    fun copied(args: Array<out Any?>): List<Any?> {
        val count = args.size - 2
        val mask0 = args[count] as Int
        val mask1 = args[count + 1] as Int
        return List(count) { i ->
            val keep = if (i < 32) mask0 and (1 shl i) != 0 else mask1 and (1 shl (i - 32)) != 0
            if (keep) values.getOrNull(i) else args[i]
        }
    }
}

/** The skills screen's state by position. */
class SkillsState(values: List<Any?> = emptyList()) : MaskedState(values) {
    companion object {
        @JvmStatic
        fun copy(state: SkillsState, vararg args: Any?) = SkillsState(state.copied(args))
    }
}

/** The skills screen's view model: its state, and its reload (a new state). */
class SkillsViewModel : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(SkillsState())

    fun reload() {
        uiState.value = SkillsState()
    }
}

/**
 * A command search's state by position, with the command typed; the gateway screen's state is the
 * same (GatewayState, with the migration plan). Position 15 holds the status message.
 */
open class SearchState(
    @JvmField val command: String? = null,
    @JvmField val migrationPlan: GatewayMigrationPlan? = null,
    values: List<Any?> = emptyList(),
) : MaskedState(values) {
    val message: String? get() = values.getOrNull(15) as String?

    companion object {
        @JvmStatic
        fun copy(state: SearchState, vararg args: Any?): SearchState = GatewayState(state.command, state.migrationPlan, state.copied(args))
    }
}

class GatewayState(command: String? = null, migrationPlan: GatewayMigrationPlan? = null, values: List<Any?> = emptyList()) :
    SearchState(command, migrationPlan, values) {
    /** The state with [message] as its status message. */
    fun withMessage(message: String?) = GatewayState(command, migrationPlan, List(maxOf(values.size, 16)) { if (it == 15) message else values.getOrNull(it) })

    companion object {
        @JvmStatic
        fun copy(state: GatewayState, vararg args: Any?) = GatewayState(state.command, state.migrationPlan, state.copied(args))
    }
}

/** Whether a long step is running. */
class BusyProgress {
    @Volatile
    var busy = false
        private set

    fun begin() {
        busy = true
    }

    fun end() {
        busy = false
    }
}

/** A command search's view model, which the gateway screen also is: its state, the running command's job, its progress, and its dialog. */
class SearchViewModel : ViewModel() {
    @JvmField
    val uiState: AtomicStateFlow<SearchState> = AtomicStateFlow(GatewayState())

    /** The state under the name the gateway's migration (ViewModelAction 16) reads. */
    @JvmField
    val state: kotlinx.coroutines.flow.MutableStateFlow<SearchState> = uiState

    @JvmField
    val progress = BusyProgress()

    @JvmField
    var commandJob: Job? = null

    fun stopCommand() {
        commandJob?.cancel()
        commandJob = null
    }

    fun closeDialog() {
        uiState.value = GatewayState(uiState.value.command, uiState.value.migrationPlan)
    }
}

/** Runs the search's command (StateMachineStep 10): no command runner is served here yet. */
class CommandRunBlock(
    private val state: SearchState,
    private val viewModel: SearchViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.commandJob = scope.coroutineContext[Job]
    }
}

/** A confirmation's state by position. */
class ConfirmState(values: List<Any?> = emptyList()) : MaskedState(values) {
    companion object {
        @JvmStatic
        fun copy(state: ConfirmState, vararg args: Any?) = ConfirmState(state.copied(arrayOf(*args, 0)))
    }
}

class ConfirmViewModel : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(ConfirmState())
}

/** An update check's state by position. */
class UpdateState(values: List<Any?> = emptyList()) : MaskedState(values) {
    companion object {
        @JvmStatic
        fun copy(state: UpdateState, vararg args: Any?) = UpdateState(state.copied(arrayOf(*args, 0)))
    }
}

class UpdateViewModel : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(UpdateState())
}

/**
 * A toolset's env vars state by position; the toolset config fetch reads and writes its first
 * four by name: whether it loads, the toolset's config, the provider chosen, the load's error.
 */
class EnvVarUiState(values: List<Any?> = listOf(true)) : MaskedState(values) {
    val isLoading: Boolean get() = values.getOrNull(0) as Boolean? ?: false
    val toolsetConfig: ToolsetConfigResponse? get() = values.getOrNull(1) as ToolsetConfigResponse?
    val activeProvider: String? get() = values.getOrNull(2) as String?
    val errorMessage: String? get() = values.getOrNull(3) as String?

    fun copy(
        isLoading: Boolean = this.isLoading, toolsetConfig: ToolsetConfigResponse? = this.toolsetConfig,
        activeProvider: String? = this.activeProvider, errorMessage: String? = this.errorMessage,
    ) = EnvVarUiState(listOf(isLoading, toolsetConfig, activeProvider, errorMessage) + values.drop(4))

    companion object {
        @JvmStatic
        fun copy(state: EnvVarUiState, vararg args: Any?) = EnvVarUiState(state.copied(arrayOf(*args, 0)))
    }
}

/** A toolset's settings view model: the toolset it is for (toolsetName) and its state (under both names). */
class EnvVarViewModel(@JvmField val toolsetName: String = "") : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(EnvVarUiState())

    @JvmField
    val state = uiState
}
