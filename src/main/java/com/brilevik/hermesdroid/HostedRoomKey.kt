package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Hosted group-chat room.
 *
 * [roomId] identifies the room. [roomName] is its display name.
 * [memberNames] lists the participants.
 */
@Serializable
data class HostedRoomKey(
    val roomId: String,
    val roomName: String,
    val memberNames: List<String> = emptyList(),
) : NavKey {
    /** The room a launch names by host, room and session: shown under its host's name. */
    constructor(host: String, roomId: String, sessionId: String) : this(roomId, host)
}
