package com.brilevik.hermesdroid.data.ws

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [attempt] again after the socket is lost, waiting 1 s, then 2 s, 4 s … up to 30 s between
 * tries. While paused nothing runs; un-pausing runs a due attempt at once.
 */
class ReconnectScheduler internal constructor(
    private val scope: CoroutineScope,
    private val attempt: () -> Unit,
) {
    private var paused = false
    private var due = false
    private var failures = 0
    private var job: Job? = null

    @Synchronized
    fun setPaused(paused: Boolean) {
        this.paused = paused
        if (paused) {
            job?.cancel()
            job = null
        } else if (due && job == null) {
            failures = 0
            start(0)
        }
    }

    /** The socket is gone: try again after the next backoff delay. */
    @Synchronized
    internal fun schedule() {
        due = true
        if (!paused && job == null) {
            start(minOf(1000L shl minOf(failures, 5), 30_000L))
            failures++
        }
    }

    /** The socket is open, or was opened on purpose: start the backoff over. */
    @Synchronized
    internal fun reset() {
        due = false
        failures = 0
        job?.cancel()
        job = null
    }

    private fun start(delayMillis: Long) {
        job = scope.launch {
            delay(delayMillis)
            val current = synchronized(this@ReconnectScheduler) {
                (job === coroutineContext[Job]).also {
                    if (it) {
                        job = null
                        due = false
                    }
                }
            }
            if (current) attempt()
        }
    }
}
