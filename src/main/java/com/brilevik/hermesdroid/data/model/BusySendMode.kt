package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** What a message sent while the agent is busy does: waits in the queue. */
@Serializable
enum class BusySendMode {
    QUEUE;

    companion object {
        /** The enum's serializer, which the cached one is built from. */
        @JvmStatic
        fun createDescriptor(): KSerializer<BusySendMode> = serializer()
    }
}
