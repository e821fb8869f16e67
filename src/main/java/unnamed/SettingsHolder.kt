package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's settings as a screen shows them. */
class SettingsHolder : ViewModel() {
    @JvmField
    val settings = MutableStateFlow<AppSettings?>(null)
}

/** Reads the stored settings into the holder again (kind 13: its reload). */
class SettingsTask(private val holder: SettingsHolder, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.settings.value = AppGraph.settings().current()
    }
}

/** Starts the connector catalog over (SuspendAction2 2 and 3; the first commit gives it ConnectorTask's name, kind 0). */
class ConnectorReloadTask(private val viewModel: ConnectorViewModel, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
