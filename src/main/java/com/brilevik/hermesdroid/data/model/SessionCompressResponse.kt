package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** A session after compression: the messages it keeps. */
@Serializable
data class SessionCompressResponse(
    val messages: List<SessionMessage> = emptyList(),
)
