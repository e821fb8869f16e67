package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A bot's avatar: its kind (such as an emoji) and value. */
@Serializable
data class BotAvatarMeta(
    val type: String? = null,
    val value: String? = null,
) {
    companion object {
        @JvmField
        val `$stable` = 0
    }
}

/** What the bots roster keeps about a profile: its role, mission, avatar and groups. */
@Serializable
data class BotRosterMeta(
    val role: String? = null,
    val mission: String? = null,
    val avatar: BotAvatarMeta? = null,
    val groups: List<String> = emptyList(),
    val group: String? = null,
    val displayName: String? = null,
    val description: String? = null,
)
