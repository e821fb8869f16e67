package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.TelegramOnboardingApplyRequest
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStartResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where Telegram's setup stands: not started, waiting for the owner to confirm the bot, ready to apply, applied. */
enum class OnboardingPhase { IDLE, WAITING, READY, DONE }

object TelegramOnboarding {
    /** The pairing's expiry (ISO-8601) in epoch milliseconds, or null when absent or unreadable. */
    @JvmStatic
    fun parseExpiresAt(value: String?): Long? = value?.let { runCatching { java.time.Instant.parse(it).toEpochMilli() }.getOrNull() }
}

/** Telegram's setup as the Channels route shows it: the pairing started, its link, the bot it made, a message. */
data class TelegramOnboardingState(
    @JvmField val onboardingPhase: OnboardingPhase = OnboardingPhase.IDLE,
    @JvmField val startResponse: TelegramOnboardingStartResponse? = null,
    @JvmField val qrPayload: String? = null,
    @JvmField val expiresAt: Long? = null,
    @JvmField val telegramMessage: String? = null,
    @JvmField val botUsername: String? = null,
)

/**
 * Telegram's setup: starts a pairing (HermesRequestContinuation 0), polls it until the owner has
 * confirmed the new bot, applies it to the gateway, or cancels it (ApiCallRetryContinuation 0).
 */
class TelegramOnboardingViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(TelegramOnboardingState())

    @JvmField
    var pollJob: Job? = null

    fun start() {
        state.update { TelegramOnboardingState(telegramMessage = null) }
        viewModelScope.launch { HermesRequestContinuation(0, null, this@TelegramOnboardingViewModel).invoke(this) }
    }

    /** Asks for the pairing's status every second until the bot is ready, the pairing fails or it expires. */
    suspend fun pollOnboardingStatus() {
        while (state.value.onboardingPhase == OnboardingPhase.WAITING) {
            val pairingId = state.value.startResponse?.pairing_id ?: return
            val expiresAt = state.value.expiresAt
            if (expiresAt != null && System.currentTimeMillis() > expiresAt) {
                state.update { it.copy(onboardingPhase = OnboardingPhase.IDLE, telegramMessage = "The Telegram pairing expired") }
                return
            }
            val status = runCatching { ServiceLocator.api().getTelegramOnboardingStatus(pairingId) }.getOrNull()
            val body = status?.body()
            when {
                status == null || !status.isSuccessful ->
                    state.update { it.copy(onboardingPhase = OnboardingPhase.IDLE, telegramMessage = "Telegram setup failed: HTTP ${status?.code()}") }
                body?.status == "ready" -> state.update { it.copy(onboardingPhase = OnboardingPhase.READY, botUsername = body.bot_username) }
                // Waited off the main thread, whose clock runs only as the app's messages are handled.
                else -> withContext(Dispatchers.IO) { delay(1000) }
            }
        }
    }

    /** Applies the confirmed bot to the gateway, then onApplied (the channels reload). */
    fun apply(onApplied: Runnable) {
        val pairingId = state.value.startResponse?.pairing_id ?: return
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.api().applyTelegramOnboarding(pairingId, TelegramOnboardingApplyRequest()) }
            val failed = response.exceptionOrNull()?.message
                ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { httpError(it.code(), it.errorBody()?.string()).message }
            state.update {
                if (failed == null) it.copy(onboardingPhase = OnboardingPhase.DONE, telegramMessage = "Telegram is set up with @${it.botUsername}")
                else it.copy(telegramMessage = "Telegram setup failed: $failed")
            }
            if (failed == null) onApplied.run()
        }
    }

    /** Stops waiting and cancels the pairing on the server. */
    fun cancel() {
        val pairingId = state.value.startResponse?.pairing_id
        pollJob?.cancel()
        state.update { TelegramOnboardingState() }
        if (pairingId != null) viewModelScope.launch { invokeCase(0, pairingId) }
    }
}

/** A selection of provider and model, as a screen's model picker holds it; initial is none. */
data class ModelSelection(@JvmField val provider: String? = null, @JvmField val model: String? = null) {
    companion object {
        @JvmStatic
        fun initial() = ModelSelection()
    }
}
