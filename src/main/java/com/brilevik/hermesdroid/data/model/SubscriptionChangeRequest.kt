package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionChangeRequest(
    val plan: String,
    val cancel_at_period_end: Boolean? = null,
)
