/*
 * Runs one of six long-lived jobs for a session list view model, chosen by step.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class ViewModelRefreshTask(
    private val step: Int,
    private val viewModel: SessionListViewModel,
) {
    suspend operator fun invoke() {
        when (step) {
            // Steps 0, 1, 3 and 4 collect flows and stay suspended for as long as those flows keep
            // emitting.
            0 -> EventBus.settings.events.collect(SessionListCollector(viewModel, 0))
            1 -> EventBus.sessions.events.collect(SessionListCollector(viewModel, 1))
            2 -> {
                val sessions = viewModel.sessionRepository.loadSessions()
                // A null result leaves the current sessions in place.
                if (sessions != null) {
                    viewModel.state.update { it.copy(sessions = sessions) }
                }
            }
            3 -> {
                viewModel.connectionState.status.collect(SessionListCollector(viewModel, 2))
            }
            4 -> {
                viewModel.connectionState.connectionState.collect(SessionEventHandler(viewModel));
            }
            else -> {
                // Any step outside 0 to 4 loops until it is cancelled, calling retryOnReconnect
                // every 30 seconds with the epoch read at that moment.
                while (true) {
                    delay(30000L)
                    viewModel.retryOnReconnect(viewModel.connectionEpoch)
                }
            }
        }
    }
}
