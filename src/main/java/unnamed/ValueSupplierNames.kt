package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A session's state as ValueSupplier 7 holds it: the latest value of the flow that its FlowCollectTask collects. */
class StatusHolder {
    @JvmField
    val state = MutableStateFlow<Any?>(null)
}

/** Collects [flow] into [holder] (kind 6, ValueSupplier 7's collector). */
class FlowCollectTask(private val flow: Flow<*>, private val holder: StatusHolder, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { holder.state.value = it }
}

/** The names ValueSupplier 19, 24, 25 and 27 give: one instance each (what they hold, no file says). */
class SharedStateFactory

object SharedDefaults

object SharedPlaceholder

class SharedProvider {
    fun create() = SharedProvider()

    companion object {
        @JvmField
        val INSTANCE = SharedProvider()
    }
}

class FallbackValues private constructor() {
    companion object {
        @JvmField
        val DEFAULT = FallbackValues()
    }
}

/** The socket's parameterless requests whose serializers ModuleFactory 8, 11 and 16 give. */
object ProcessStopParams

object ProfilesListParams

object ProjectsListParams
