package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Same body as SessionInfo (both read api/sessions/{id}).
 */
@Serializable
data class SessionDetailResponse(
    val id: String = "",
    val source: String? = null,
    val title: String? = null,
    val started_at: Double? = null,
    val last_active: Double? = null,
    /** How much of the model's context the session uses (a guess at the field's name: no file names it). */
    val context: SessionContext? = null,
    val usage: UsageSnapshotResponse? = null,
)

/** A session's context in its details: the model it is counted for, the tokens used and the most it takes. */
@Serializable
data class SessionContext(
    val model: String? = null,
    val used: Long? = null,
    val max: Long? = null,
)

/** The context breakdown of a session's details; null when they have none. */
fun parseContextBreakdown(detail: SessionDetailResponse): unnamed.ContextBreakdown? =
    detail.context?.let { unnamed.ContextBreakdown(it.model, it.used, it.max) }

/** The token usage of a session's details; null when they have none. */
fun parseUsageSnapshot(detail: SessionDetailResponse): UsageSnapshotResponse? = detail.usage
