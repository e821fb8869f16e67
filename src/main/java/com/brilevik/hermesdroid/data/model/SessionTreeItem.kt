package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A session as a row of the session tree, with the title shown for it. */
@Serializable
data class SessionTreeItem(
    val session: SessionInfo,
    val displayTitle: String = "",
)
