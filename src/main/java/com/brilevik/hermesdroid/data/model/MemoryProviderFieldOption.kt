/*
 * Serializable option record whose description, label and value each default to an empty string
 * when omitted.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MemoryProviderFieldOption(
    val description: String = "",
    val label: String = "",
    val value: String = "",
)
