package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CredentialPoolEntry(
    val index: Int? = null,
    val label: String? = null,
)

@Serializable
data class CredentialPoolProvider(
    val provider: String? = null,
    val entries: List<CredentialPoolEntry> = emptyList(),
)

@Serializable
data class CredentialPoolResponse(
    val providers: List<CredentialPoolProvider> = emptyList(),
)
