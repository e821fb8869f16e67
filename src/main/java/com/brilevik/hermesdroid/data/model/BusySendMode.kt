package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** What a message sent while the agent is busy does: waits in the queue. */
@Serializable
enum class BusySendMode {
    QUEUE,
}
