package com.brilevik.hermesdroid.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The usage banner's rules: limited, low and critical quota, and nothing to say. */
class ProviderUsageTest {
    private fun status(used: Long, quota: Long?, limited: Boolean = false) =
        usageStatus(ModelProvider("p", usage = ProviderUsage(used, quota), limit = ProviderLimit(limited, 100)))

    @Test
    fun aProviderIsLimitedWhenItsLimitSaysSoOrItsQuotaIsUsedUp() {
        assertEquals(ProviderUsageStatus.Limited(100), status(0, null, limited = true))
        assertEquals(ProviderUsageStatus.Limited(100), status(1200, 1000))
    }

    @Test
    fun aQuotaIsLowAtAFifthLeftAndCriticalAtATwentieth() {
        assertEquals(ProviderUsageStatus.LowQuota(20, 100, false), status(800, 1000))
        assertEquals(ProviderUsageStatus.LowQuota(5, 100, true), status(950, 1000))
        assertEquals(ProviderUsageStatus.LowQuota(1, 100, true), status(995, 1000))
        assertNull(status(790, 1000))
        assertNull(status(5000, null))
    }
}
