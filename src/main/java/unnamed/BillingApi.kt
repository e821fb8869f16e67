package unnamed

import com.brilevik.hermesdroid.data.model.SubscriptionChangeRequest
import com.brilevik.hermesdroid.data.model.SubscriptionChangeResponse
import com.brilevik.hermesdroid.data.model.SubscriptionCurrent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The billing calls (ApiService's api/billing/…): the current subscription and a plan change; a body-less answer is null. */
class BillingApi private constructor() {
    suspend fun currentSubscription(): SubscriptionCurrent? = service().getSubscription().body()

    suspend fun change(request: SubscriptionChangeRequest): SubscriptionChangeResponse? = service().changeSubscription(request).body()

    /** [change] with the caller's continuation, as a suspend lambda's body calls it: its answer, or the suspension marker. */
    @Suppress("UNCHECKED_CAST")
    fun changeSubscription(request: SubscriptionChangeRequest, continuation: Any?): Any? =
        suspend { change(request) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<SubscriptionChangeResponse?>)

    private fun service(): ApiService = ServiceLocator.getApiService() as ApiService

    companion object {
        @JvmField
        val INSTANCE = BillingApi()
    }
}
