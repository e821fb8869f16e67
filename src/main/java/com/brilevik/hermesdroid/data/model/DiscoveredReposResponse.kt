package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A repository found on the server's disk, with the number of sessions run in it. */
@Serializable
data class DiscoveredRepo(
    val root: String? = null,
    val label: String? = null,
    val sessions: Int = 0,
)

@Serializable
data class DiscoveredReposResponse(
    val repos: List<DiscoveredRepo> = emptyList(),
)
