package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A kanban board's live events, read from the server's event stream: each event reports its id
 * and refreshes the board. A stream that ends or breaks is opened again after the last event seen,
 * unless the server refused it.
 */
class DownloadSink {
    val lock = Any()
    private var job: Job? = null

    fun subscribe(scope: CoroutineScope, boardId: String, afterEventId: Long, onChange: () -> Unit, onEventId: (Long) -> Unit) {
        synchronized(lock) {
            job?.cancel()
            // Off the main thread: the stream is read, and the reconnect waited for, on IO.
            job = scope.launch(Dispatchers.IO) {
                var lastEventId = afterEventId
                while (isActive) {
                    try {
                        events(boardId, lastEventId).collect { id ->
                            if (id != null) {
                                lastEventId = id
                                onEventId(id)
                            }
                            onChange()
                        }
                    } catch (e: HttpError) {
                        // The server refuses this board's stream; asking again won't change that.
                        if (e.code < 500) break
                    } catch (e: IOException) {
                        // Opened again below.
                    }
                    delay(RECONNECT_DELAY_MILLIS)
                }
            }
        }
    }

    fun stop() {
        synchronized(lock) {
            job?.cancel()
            job = null
        }
    }

    /** The ids of the stream's events ("id:" lines; an event ends at a blank line), null where one has none. */
    private fun events(boardId: String, afterEventId: Long) = flow {
        val response = ServiceLocator.getApiService().streamKanbanEvents(boardId, afterEventId)
        if (!response.isSuccessful) throw HttpError(response.code(), "")
        val body = response.body() ?: return@flow
        body.use {
            val source = it.source()
            var id: Long? = null
            var hasData = false
            while (true) {
                val line = source.readUtf8Line() ?: break
                when {
                    line.startsWith("id:") -> id = line.substringAfter(':').trim().toLongOrNull()
                    line.startsWith("data:") -> hasData = true
                    line.isEmpty() && hasData -> {
                        emit(id)
                        id = null
                        hasData = false
                    }
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val RECONNECT_DELAY_MILLIS = 3_000L
    }
}
