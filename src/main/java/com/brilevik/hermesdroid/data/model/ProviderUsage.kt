package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer

/** What a provider has used of its quota in the current window, and the quota (none when unmetered). */
@Serializable
data class ProviderUsage(
    val used: Long = 0,
    val quota: Long? = null,
) {
    companion object {
        /** ModuleFactory 21's serializer: the usage's own (a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<ProviderUsage> = serializer()
    }
}

/** A provider's rate limit: whether it refuses requests now, and when its window resets (epoch seconds). */
@Serializable
data class ProviderLimit(
    val limited: Boolean = false,
    val resets_at: Long? = null,
) {
    companion object {
        /** ModuleFactory 20's serializer: the limit's own (a guess). */
        @JvmStatic
        fun childSerializer(): KSerializer<ProviderLimit> = serializer()
    }
}

/** What the usage banner says of a provider: limited until its reset, or little quota left. */
sealed class ProviderUsageStatus {
    data class Limited(val resetsAt: Long?) : ProviderUsageStatus()

    data class LowQuota(val percentLeft: Int, val resetsAt: Long?, val isCritical: Boolean) : ProviderUsageStatus()
}

/**
 * A provider is limited while its limit says so or its quota is used up; its quota is low at 20 %
 * left or less, critical at 5 % or less (guessed thresholds); otherwise there is nothing to say.
 */
fun usageStatus(provider: ModelProvider): ProviderUsageStatus? {
    val resetsAt = provider.limit?.resets_at
    val usage = provider.usage
    val quota = usage?.quota?.takeIf { it > 0 }
    val percentLeft = quota?.let { (((it - usage.used).coerceAtLeast(0) * 100 + it - 1) / it).toInt() }
    return when {
        provider.limit?.limited == true || percentLeft == 0 -> ProviderUsageStatus.Limited(resetsAt)
        percentLeft != null && percentLeft <= 20 -> ProviderUsageStatus.LowQuota(percentLeft, resetsAt, percentLeft <= 5)
        else -> null
    }
}
