package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/** The server's token usage of a session, as the chat screen holds it; no field is read yet. */
@Serializable
class UsageSnapshotResponse
