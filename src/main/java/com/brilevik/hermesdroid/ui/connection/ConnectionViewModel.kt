package com.brilevik.hermesdroid.ui.connection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ConnectionService
import unnamed.LoadResult
import unnamed.ServiceLocator
import unnamed.p36

/** The connection screen's view model: connects the app to the server it names. */
class ConnectionViewModel : ViewModel() {
    @JvmField
    val uiState: p36<ConnectionState> = p36(ConnectionState())

    /** Connects to the server address on the screen. */
    fun connect() {
        val url = uiState.value.serverUrl
        if (url.isNullOrBlank()) {
            uiState.update { it.copy(errorMessage = "Server address is required") }
            return
        }
        uiState.update { it.copy(connecting = true, showProgress = true, errorMessage = null) }
        val service = ServiceLocator.connectionService()
        viewModelScope.launch { finish(service.connect(url, null)) }
    }

    /** Records how a connection attempt ended and clears the progress flags. */
    internal fun finish(error: String?) {
        uiState.update {
            it.copy(connected = error == null, errorMessage = error, connecting = false, showProgress = false, confirmingPending = false, pendingUrl = null)
        }
    }
}

/** Connects to the address a link or scan left pending, once the user confirmed it. */
class PendingConnectionTask(
    private val viewModel: ConnectionViewModel,
    private val session: LoadResult?,
    private val profileId: String?,
    private val service: ConnectionService,
    private val pendingUrl: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.finish(service.connect(pendingUrl, session?.profileId ?: profileId))
    }
}

/** Connects again to the current session's server (variant 1). */
class ConnectionViewModelTask(
    private val viewModel: ConnectionViewModel,
    private val session: LoadResult?,
    private val profileId: String?,
    private val service: ConnectionService,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = session?.baseUrl ?: viewModel.uiState.value.serverUrl
        viewModel.finish(if (url.isNullOrBlank()) "No server to connect to" else service.connect(url, session?.profileId ?: profileId))
    }
}
