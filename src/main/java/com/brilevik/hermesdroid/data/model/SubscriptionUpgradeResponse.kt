package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * 升级响应.
 *
 * @property ok 是否成功
 * @property error 错误码字符串
 * @property status 状态
 * @property requires_action 是否需要用户操作
 * @property recovery_url 恢复 URL
 * @property payment_failed 是否支付失败
 * @property idempotency_key 幂等键
 * @property message 人类可读消息
 * @property reason 失败原因
 * @property target_tier_name 目标 tier 名称
 */
@Serializable
data class SubscriptionUpgradeResponse(
    val ok: Boolean? = null,
    val error: String? = null,
    val status: String? = null,
    val requires_action: Boolean? = null,
    val recovery_url: String? = null,
    val payment_failed: Boolean? = null,
    val idempotency_key: String? = null,
    val message: String? = null,
    val reason: String? = null,
    val target_tier_name: String? = null,
)

/** A plan change's answer is the upgrade response: ok, or the error or message that explains it. */
typealias SubscriptionChangeResponse = SubscriptionUpgradeResponse
