package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A connector the server offers, by its slug. */
@Serializable
data class ConnectorCatalogEntry(
    val slug: String = "",
    val name: String = "",
)
