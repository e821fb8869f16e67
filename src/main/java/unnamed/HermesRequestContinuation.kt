/*
 * Runs one of five view-model requests as a coroutine block and writes the outcome back into that
 * view model's state. A constructor fixes the mode and the owning view model, and invoke casts the
 * owner to the type that mode expects, so the two must be paired. Four modes go through
 * requestWithRetry, which turns a Retrofit response or exception into a SuccessResult or
 * FailureResult that the mode branches on. The group limits mode instead reads profiles, merges a
 * room entry into the sync snapshot and saves it as profile config.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.GroupChatRoomMeta
import com.brilevik.hermesdroid.data.model.GroupChatSyncSnapshot
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStartRequest
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStartResponse
import com.brilevik.hermesdroid.data.ws.toJsonElement
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import retrofit2.Response

/**
 * Coroutine body shared by several view models; [mode] selects which request runs:
 * 0 starts Telegram onboarding, 1 starts an agent update, 2 updates group chat limits,
 * 3 and 4 refresh the model providers of a task detail or kanban board screen.
 */
class HermesRequestContinuation : suspend (CoroutineScope) -> Unit {
    /**
     * Set once by a constructor; any value other than 0 to 3 falls to the kanban board refresh.
     */
    private val mode: Int
    /**
     * Held untyped and cast in invoke, so a mode paired with the wrong view model fails with a
     * ClassCastException only when the block runs.
     */
    private val owner: Any?
    private var maxRounds = 0
    private var cooldownSeconds = 0
    /**
     * Only the group chat constructor sets this; mode 2 depends on that, since the cast to String
     * in invoke fails on null.
     */
    private var replyStrategy: String? = null

    // completion is accepted for call-site compatibility; the body runs when the block is invoked
    constructor(
        viewModel: GroupChatViewModel,
        maxRounds: Int,
        cooldownSeconds: Int,
        replyStrategy: String,
        completion: Continuation<Any?>?,
    ) {
        mode = 2
        owner = viewModel
        this.maxRounds = maxRounds
        this.cooldownSeconds = cooldownSeconds
        this.replyStrategy = replyStrategy
    }

    /**
     * Used for modes other than 2; the limit fields keep their defaults of 0 and null, which only
     * mode 2 reads.
     */
    constructor(mode: Int, completion: Continuation<Any?>?, viewModel: ViewModel) {
        this.mode = mode
        owner = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> startTelegramOnboarding(owner as TelegramOnboardingViewModel)
            1 -> startUpdate(owner as ChatViewModel)
            2 -> updateGroupLimits(owner as GroupChatViewModel, maxRounds, cooldownSeconds, replyStrategy as String)
            3 -> refreshTaskModels(owner as TaskDetailViewModel)
            else -> refreshBoardModels(owner as KanbanBoardViewModel)
        }
    }

    /**
     * Requests a Telegram onboarding session and moves the onboarding state to WAITING
     * with the QR payload, or back to IDLE with the error message.
     */
    private suspend fun startTelegramOnboarding(viewModel: TelegramOnboardingViewModel) {
        val state = viewModel.state
        val result = requestWithRetry {
            ServiceLocator.api().startTelegramOnboarding(TelegramOnboardingStartRequest("Hermes Agent"))
        }
        state.update { current ->
            when (result) {
                is SuccessResult<*> -> {
                    val response = result.data as TelegramOnboardingStartResponse
                    current.copy(
                        onboardingPhase = OnboardingPhase.WAITING,
                        startResponse = response,
                        qrPayload = response.qrPayload,
                        expiresAt = TelegramOnboarding.parseExpiresAt(response.expiresAt),
                    )
                }
                is FailureResult -> current.copy(
                    onboardingPhase = OnboardingPhase.IDLE,
                    telegramMessage = result.error.message,
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Checked after the update, so polling starts only on success; an earlier poll job is
        // cancelled first so a repeated start does not leave two polls running, and the new one
        // runs in viewModelScope rather than in this block's scope.
        if (state.value.onboardingPhase == OnboardingPhase.WAITING) {
            viewModel.pollJob?.cancel()
            viewModel.pollJob = viewModel.viewModelScope.launch { viewModel.pollOnboardingStatus() }
        }
    }

    /**
     * Starts an agent update and reports the backend's action name to the update poll state.
     */
    private suspend fun startUpdate(viewModel: ChatViewModel) {
        val updatePollState = viewModel.updatePollState
        val result = requestWithRetry { ServiceLocator.api().startUpdate() }
        when (result) {
            is SuccessResult<*> -> {
                val name = (result.data as ActionResponse).name
                // A successful response without an action name is still reported as a failed start
                // rather than passing null on.
                if (name != null) {
                    updatePollState.onActionStarted(name)
                } else {
                    updatePollState.onStartFailed("Update started but the backend did not report an action name")
                }
            }
            is FailureResult -> updatePollState.onStartFailed("Failed to start update: " + result.error.message)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Updates the group chat limits and syncs the room config to the default profile.
     */
    private suspend fun updateGroupLimits(
        viewModel: GroupChatViewModel,
        maxRounds: Int,
        cooldownSeconds: Int,
        replyStrategy: String,
    ) {
        try {
            // Takes the first profile that is flagged default or named default; with none, the
            // method returns without saving anything.
            val profile = viewModel.loadProfiles().firstOrNull {
                it.is_default == true || it.name == "default"
            } ?: return
            val snapshot = profile.groupChatSyncSnapshot()
                ?: GroupChatSyncSnapshot(3, rooms = emptyMap())
            val now = System.currentTimeMillis()
            val (roomKey, existingMeta) = viewModel.resolveRoom(snapshot.rooms)
            // An existing room keeps its createdAt, while a new room gets the current time as its
            // createdAt.
            val meta = existingMeta ?: GroupChatRoomMeta(hostBot = viewModel.botName, createdAt = now)
            val updatedMeta = meta.copy(
                hostBot = viewModel.botName,
                members = viewModel.profileList.value.profiles.map { GroupMembers.idFor(it.name) },
                updatedAt = now,
                maxRounds = maxRounds,
                cooldownSeconds = cooldownSeconds,
                replyStrategy = replyStrategy,
            )
            // Copying into a LinkedHashMap keeps the existing room order; assigning roomKey
            // replaces that room in place or appends it at the end.
            val rooms = LinkedHashMap<String, GroupChatRoomMeta>(snapshot.rooms ?: emptyMap())
            rooms[roomKey] = updatedMeta
            // The whole snapshot is stored under one config key, with its first field set to 3 and
            // the current time passed as the second.
            val config = mapOf("hermes-bots-groups" to snapshot.copy(3, now, rooms).toMap())
            val profileName = profile.name
            val payload = toJsonElement(config) as JsonObject
            // The save result is not examined here; only a thrown exception reaches the catch
            // below, which logs it and drops it.
            BackgroundRunner.run(Dispatchers.IO) {
                ServiceLocator.api().saveProfileConfig(profileName, payload)
            }
        } catch (e: Exception) {
            Log.w("GroupChatViewModel", "updateGroupLimits failed: " + e.message)
        }
    }

    /**
     * Fetches the current model providers and stores them in the task detail state.
     */
    private suspend fun refreshTaskModels(viewModel: TaskDetailViewModel) {
        val result = requestWithRetry { ServiceLocator.api().getModelOptions(false, false) }
        when (result) {
            is SuccessResult<*> -> viewModel.uiState.update {
                it.copy(
                    providers = (result.data as ModelOptionsResponse).providers,
                    selection = ModelSelection.initial(),
                )
            }
            is FailureResult -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fetches the current model providers and stores them in the kanban board state.
     */
    private suspend fun refreshBoardModels(viewModel: KanbanBoardViewModel) {
        val result = requestWithRetry { ServiceLocator.api().getModelOptions(false, false) }
        when (result) {
            is SuccessResult<*> -> viewModel.uiState.update {
                it.copy(
                    providers = (result.data as ModelOptionsResponse).providers,
                    selection = ModelSelection.initial(),
                )
            }
            is FailureResult -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Runs an API call, retrying server errors, rate limits and transient I/O failures with
 * exponential backoff up to [maxRetries] times. Returns a [SuccessResult] or a [FailureResult];
 * cancellation is rethrown.
 */
private suspend inline fun <reified T : Any> requestWithRetry(
    maxRetries: Int = 0,
    call: () -> Response<T>,
): Any {
    // Keeps the latest I/O failure so a final network error can carry it as the cause.
    var lastError: IOException? = null
    var attempt = 0
    while (true) {
        try {
            try {
                val response = call()
                if (response.isSuccessful) {
                    return SuccessResult(response.body() as T)
                }
                val code = response.code()
                // Reading the error body can itself fail; that is treated as no body so the status
                // code is still reported.
                val errorBody = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Only 5xx and 429 responses are retried, and only while attempts remain; with the
                // default maxRetries of 0, which every caller here uses, the first error response
                // is returned as a failure.
                if (!((code in 500..599 || code == 429) && attempt < maxRetries)) {
                    return FailureResult(HttpErrorDetail.from(code, errorBody))
                }
                // The base delay doubles per attempt: 500 ms on attempt 0, 1000 on attempt 1, 2000
                // on attempt 2, before being passed through HttpErrorDetail.retryDelay.
                delay(HttpErrorDetail.retryDelay((1 shl attempt) * 500L))
            } catch (e: IOException) {
                // An I/O failure is returned once attempts are used up or the error is judged not
                // retryable; with maxRetries 0 the first one is returned.
                if (attempt == maxRetries || !HttpErrorDetail.isRetryable(e)) {
                    return FailureResult(
                        NetworkException(
                            "Network connection failure: " + (e.message ?: "Unknown connection error"),
                            e
                        )
                    )
                }
                delay(HttpErrorDetail.retryDelay((1 shl attempt) * 500L))
                lastError = e
            }
        } catch (e: CancellationException) {
            // The call and delay can throw cancellation, which is not an IOException and so
            // reaches this outer catch; rethrowing it stops the coroutine instead of turning
            // cancellation into a FailureResult.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a failed cast of the response body, becomes an
            // UnexpectedException failure without a retry.
            return FailureResult(
                UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e)
            )
        }
        if (attempt == maxRetries) {
            return FailureResult(
                NetworkException(
                    "Network connection failure after $maxRetries attempts: ${lastError?.message}",
                    lastError ?: IOException("Unknown connection error")
                )
            )
        }
        // Reached only after a retry delay; the loop then repeats the call with the next attempt
        // number, which doubles the next delay.
        attempt++
    }
}
