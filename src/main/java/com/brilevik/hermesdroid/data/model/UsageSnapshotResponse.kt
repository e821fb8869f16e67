package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** The server's token usage of a session (its details' "usage"), as the chat screen holds it. */
@Serializable
data class UsageSnapshotResponse(
    val input_tokens: Long = 0,
    val output_tokens: Long = 0,
)
