package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** The group rooms that a profile's config keeps under "hermes-bots-groups": their settings by key, and the deleted ones' keys. */
@Serializable
data class GroupChatSyncSnapshot(
    val version: Int = 3,
    val updatedAt: Long? = null,
    val rooms: Map<String, GroupChatRoomMeta>? = null,
    val deleted: Map<String, Long>? = null,
) {
    /** The snapshot as the config's JSON object. */
    fun toMap(): JsonObject = Json.encodeToJsonElement(this).jsonObject
}

/** A group room's settings: its host bot, members, when it was made and changed, and how its members answer. */
@Serializable
data class GroupChatRoomMeta(
    val name: String? = null,
    val hostBot: String? = null,
    val members: List<String> = emptyList(),
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
    val maxRounds: Int? = null,
    val cooldownSeconds: Int? = null,
    val replyStrategy: String? = null,
)
