package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SkillHubSource(
    val id: String = "",
    val name: String? = null,
) {
    companion object {
        /** Compose's stability flag of the class, as the screens pass it. */
        @JvmField
        val `$stable`: Int = 0
    }
}

@Serializable
data class SkillHubSourcesResponse(
    val sources: List<SkillHubSource> = emptyList(),
)
