package com.brilevik.hermesdroid

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Screen for a single Hermes agent, identified by its [profile] name.
 */
@Serializable
data class BotScreenKey(val profile: String) : NavKey
