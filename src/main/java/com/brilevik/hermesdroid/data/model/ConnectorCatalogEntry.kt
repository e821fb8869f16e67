package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A connector the server offers, by its slug. */
@Serializable
data class ConnectorCatalogEntry(
    val slug: String = "",
    val name: String = "",
)

/** GET api/connectors: the connectors that can be linked and the accounts linked through them. */
@Serializable
data class ConnectorsResponse(
    val catalog: List<ConnectorCatalogEntry> = emptyList(),
    val accounts: List<ConnectorAccount> = emptyList(),
)
