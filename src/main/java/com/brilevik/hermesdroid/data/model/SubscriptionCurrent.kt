package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCurrent(
    val tier_name: String? = null,
    val credits_remaining: Int? = null,
    val cycle_ends_at: String? = null,
    val pending_downgrade_display: String? = null,
)
