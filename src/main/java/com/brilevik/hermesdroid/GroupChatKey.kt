package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Group chat screen. [groupName] identifies the group.
 */
@Serializable
data class GroupChatKey(val groupName: String) : NavKey
