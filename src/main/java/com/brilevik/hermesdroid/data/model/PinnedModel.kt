/*
 * Serializable pair of provider slug and model name, both required with no defaults.
 */
package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PinnedModel(
    val providerSlug: String,
    val modelName: String,
)
