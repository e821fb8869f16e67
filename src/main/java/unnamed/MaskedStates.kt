package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ToolsetConfigResponse
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
        /** GatewayState's copy: StateMachineStep's masks (its 10 and 12) count as ViewModelAction 16's. */
        @JvmStatic
        fun copy(state: SearchState, vararg args: Any?): SearchState = GatewayState.copy(state as GatewayState, *args)
    }
}

class GatewayState(command: String? = null, migrationPlan: GatewayMigrationPlan? = null, values: List<Any?> = emptyList()) :
    SearchState(command, migrationPlan, values) {
    /** The state with [message] as its status message. */
    fun withMessage(message: String?) = GatewayState(command, migrationPlan, List(maxOf(values.size, 16)) { if (it == 15) message else values.getOrNull(it) })

    companion object {
        /**
         * ViewModelAction 16's copy (and StateMachineStep's) gives 35 values against 37 mask bits: the message (value 15)
         * is bit 17, so from value 15 on a value's bit is two further on.
         */
        @JvmStatic
        fun copy(state: GatewayState, vararg args: Any?): GatewayState {
            val count = args.size - 2
            val bits = ((args[count] as Int).toLong() and 0xFFFFFFFFL) or ((args[count + 1] as Int).toLong() shl 32)
            val shifted = (bits and 0x7FFFL) or ((bits ushr 2) and 0x7FFFL.inv())
            val fixed = arrayOf<Any?>(*args).also { it[count] = shifted.toInt(); it[count + 1] = (shifted ushr 32).toInt() }
            return GatewayState(state.command, state.migrationPlan, state.copied(fixed))
        }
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

    /** The gateway screen's server status: whether the gateway runs. */
    @JvmField
    val gatewayStatus = kotlinx.coroutines.flow.MutableStateFlow<com.brilevik.hermesdroid.data.model.StatusResponse?>(null)

    /** The gateway screen's load: the server's status and the migration plan; a failure shows as the message. */
    fun loadGateway() {
        viewModelScope.launch {
            val status = fetchStatus()
            if (status is ApiSuccess) gatewayStatus.value = status.value
            val plan = fetchGatewayMigrationPlan()
            val current = uiState.value
            uiState.value = when {
                plan is ApiSuccess && status !is ApiFailure -> GatewayState(current.command, plan.value, current.values)
                else -> GatewayState(current.command, if (plan is ApiSuccess) plan.value else current.migrationPlan, current.values)
                    .withMessage("Failed to load gateway: ${((status as? ApiFailure) ?: (plan as ApiFailure)).error.message}")
            }
        }
    }

    /** Starts, stops or restarts the gateway through RetryCoroutine's [index], shows the outcome, then loads the status again. */
    fun controlGateway(label: String, index: Int) {
        viewModelScope.launch {
            val result = RetryCoroutine(index).invoke()
            val current = uiState.value
            uiState.value = GatewayState(current.command, current.migrationPlan, current.values)
                .withMessage(if (result is ApiFailure) "$label failed: ${result.error.message}" else "$label: done")
            loadGateway()
        }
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
 * A key's clear and reveal (EnvVarRetryAction) write the key being cleared (7, as ActionDispatcher
 * 26 records it), the revealed values by key (8) and the outcome's message (9).
 */
class EnvVarUiState(values: List<Any?> = listOf(true)) : MaskedState(values) {
    val isLoading: Boolean get() = values.getOrNull(0) as Boolean? ?: false
    val toolsetConfig: ToolsetConfigResponse? get() = values.getOrNull(1) as ToolsetConfigResponse?
    val activeProvider: String? get() = values.getOrNull(2) as String?
    val errorMessage: String? get() = values.getOrNull(3) as String?
    val pendingClearKeys: String? get() = values.getOrNull(7) as String?

    @Suppress("UNCHECKED_CAST")
    val revealedValues: Map<String, String?> get() = values.getOrNull(8) as Map<String, String?>? ?: emptyMap()
    val statusMessage: String? get() = values.getOrNull(9) as String?

    fun copy(
        isLoading: Boolean = this.isLoading, toolsetConfig: ToolsetConfigResponse? = this.toolsetConfig,
        activeProvider: String? = this.activeProvider, errorMessage: String? = this.errorMessage,
        pendingClearKeys: String? = this.pendingClearKeys, revealedValues: Map<String, String?> = this.revealedValues,
        statusMessage: String? = this.statusMessage,
    ) = EnvVarUiState(listOf(isLoading, toolsetConfig, activeProvider, errorMessage) + List(3) { values.getOrNull(4 + it) } +
        listOf(pendingClearKeys, revealedValues, statusMessage) + values.drop(10))

    companion object {
        @JvmStatic
        fun copy(state: EnvVarUiState, vararg args: Any?) = EnvVarUiState(state.copied(arrayOf(*args, 0)))

        /** The same copy under the name the clear confirmation calls. */
        @JvmStatic
        fun copyWith(state: EnvVarUiState, vararg args: Any?) = copy(state, *args)
    }
}

/** A toolset's settings view model: the toolset it is for (toolsetName) and its state (under both names). */
class EnvVarViewModel(@JvmField val toolsetName: String = "") : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(EnvVarUiState())

    @JvmField
    val state = uiState

    companion object {
        /** The toolset's config with the key marked set or not. */
        @JvmStatic
        fun withEnvVarSet(viewModel: EnvVarViewModel, config: ToolsetConfigResponse, key: String, isSet: Boolean) =
            config.copy(env = config.env.map { if (it.key == key) it.copy(isSet = isSet) else it })
    }
}

/** The map without this key. */
fun <V> String.removeFrom(map: Map<String, V>): Map<String, V> = map - this

/**
 * A `when` that no branch matched, where the types allow none (kotlin's NoWhenBranchMatchedException);
 * made with a kind, an ordering (DefaultPolicies' first, kind 1, whose rule is in no file: the values'
 * natural order, a guess).
 */
class ExhaustiveGuard(@JvmField val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)

    companion object {
        @JvmStatic
        fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    }
}
