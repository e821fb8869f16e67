package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.SubscriptionCurrent
import com.brilevik.hermesdroid.data.model.SubscriptionUpgradeResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The billing screen's state: the current subscription, a plan change under way, and its error or message. */
data class BillingUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val isChanging: Boolean = false,
    @JvmField val current: SubscriptionCurrent? = null,
    @JvmField val plans: List<String>? = null,
    @JvmField val upgrade: SubscriptionUpgradeResponse? = null,
    @JvmField val confirmingCancel: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val message: String? = null,
) {
    companion object {
        /** copy with a mask: a set bit (1 shl index) keeps that field's current value. */
        @JvmStatic
        fun copyWith(
            state: BillingUiState, isLoading: Boolean, isChanging: Boolean, current: SubscriptionCurrent?, plans: List<String>?,
            upgrade: SubscriptionUpgradeResponse?, confirmingCancel: Boolean, error: String?, message: String?, mask: Int,
        ): BillingUiState = BillingUiState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.isChanging else isChanging,
            if (mask and 4 != 0) state.current else current,
            if (mask and 8 != 0) state.plans else plans,
            if (mask and 16 != 0) state.upgrade else upgrade,
            if (mask and 32 != 0) state.confirmingCancel else confirmingCancel,
            if (mask and 64 != 0) state.error else error,
            if (mask and 128 != 0) state.message else message,
        )
    }
}

/**
 * The billing screen's view model: loads the current subscription (refresh) and asks for a plan
 * change (changePlan, ActionCoroutine 4).
 */
class BillingViewModel : ViewModel() {
    @JvmField
    val uiState = p36(BillingUiState())

    fun refresh() {
        viewModelScope.launch {
            try {
                val current = BillingApi.INSTANCE.currentSubscription()
                uiState.update {
                    it.copy(isLoading = false, current = current, error = if (current == null) "No billing data returned" else it.error)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /** Asks for [plan] (or a cancellation at the period's end) through ActionCoroutine 4: the server's refusal or failure shows as the error, a change as the message. */
    fun changePlan(plan: String, cancelAtPeriodEnd: Boolean?) {
        b57.w(viewModelScope, null, null, ActionCoroutine(this, plan, cancelAtPeriodEnd, null, 4), 3)
    }
}
