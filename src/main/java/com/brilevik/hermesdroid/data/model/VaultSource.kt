package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** Where a vault's secrets come from, with the name the unlock prompt shows. */
@Serializable
data class VaultSource(
    val id: String = "",
    val displayName: String = "",
)
