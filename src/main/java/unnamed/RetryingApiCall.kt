/*
 * Wraps individual API service endpoints in suspend functions that turn each ApiEnvelope into an
 * ApiResult. Every public function passes a lambda that calls ServiceLocator.getApiService() to
 * the private retryingCall. retryingCall runs the lambda, unpacks data on success, and maps
 * failures to an HTTP error, a NetworkException or an UnexpectedException. Retrying depends on
 * maxAttempts, and every caller here leaves it at its default of 0, so each function sends one
 * request and returns the first outcome without waiting.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.BackupTriggerRequest
import com.brilevik.hermesdroid.data.model.CheckpointsResponse
import com.brilevik.hermesdroid.data.model.CredentialPoolResponse
import com.brilevik.hermesdroid.data.model.CuratorResponse
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan
import com.brilevik.hermesdroid.data.model.GatewayMigrationStartResponse
import com.brilevik.hermesdroid.data.model.HookResponse
import com.brilevik.hermesdroid.data.model.McpCatalogResponse
import com.brilevik.hermesdroid.data.model.ModelAssignmentRequest
import com.brilevik.hermesdroid.data.model.ModelAssignmentResponse
import com.brilevik.hermesdroid.data.model.PortalResponse
import com.brilevik.hermesdroid.data.model.StatusResponse
import com.brilevik.hermesdroid.data.model.SystemStatsResponse
import com.brilevik.hermesdroid.data.model.UpdateCheckResponse
import com.brilevik.hermesdroid.data.model.UpdateReceiptResponse
import java.io.IOException
import java.util.concurrent.CancellationException

// Retries 5xx/429 responses and retryable I/O failures with exponential backoff.
private suspend inline fun <reified T : Any> retryingCall(
    maxAttempts: Int = 0,
    fallback: T? = null,
    crossinline call: suspend () -> ApiEnvelope<T>,
): ApiResult<T> {
    // Keeps the most recent retryable I/O failure so the failure built after the loop can carry it
    // as its cause.
    var lastException: IOException? = null
    var attempt = 0
    while (true) {
        try {
            val envelope = call()
            if (envelope.meta.success) {
                // When data is null the fallback is used instead. If the fallback is also null,
                // the cast to the non-null T throws, the generic Exception handler below catches
                // it, and the result is an UnexpectedException.
                return ApiResult.Success((envelope.data ?: fallback) as T)
            }

            val statusCode = envelope.meta.statusCode
            // Reading the error message is guarded, so a failure while reading it still yields the
            // HTTP failure, just with a null message.
            val errorBody = try {
                envelope.error?.message
            } catch (readException: Exception) {
                null
            }
            // Only 5xx and 429 can lead to another try; a 404, for example, returns at once
            // however many attempts remain.
            val shouldRetry = statusCode in 500..599 || statusCode == 429
            // With maxAttempts at 0, attempt 0 already reaches the limit, so a 503 fails
            // immediately.
            if (!shouldRetry || attempt >= maxAttempts) {
                return ApiResult.Failure(
                    RetryPolicy.httpError(
                        statusCode = statusCode,
                        message = errorBody
                    )
                )
            }
            // The wait doubles with each attempt: attempt 0 waits 500 ms, attempt 1 waits 1000 ms
            // and attempt 2 waits 2000 ms, each passed through RetryPolicy.capDelay first.
            DelayHelper.delay(RetryPolicy.capDelay((1 shl attempt) * 500L))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (transferException: IOException) {
            // An I/O error ends the loop when this was the last allowed attempt or when
            // RetryPolicy does not treat it as retryable; the original exception stays attached as
            // the cause.
            if (attempt == maxAttempts || !RetryPolicy.isRetryable(transferException)) {
                val wrappedException = NetworkException(
                    "Network connection failure: ${transferException.message ?: "Unknown connection error"}",
                    transferException
                )
                return ApiResult.Failure(wrappedException)
            }
            lastException = transferException
            DelayHelper.delay(RetryPolicy.capDelay((1 shl attempt) * 500L))
        } catch (fallbackException: Exception) {
            // Any other exception, such as the failed cast above, is reported after one try and
            // never retried.
            val wrappedException = UnexpectedException(
                "An unexpected error occurred: ${fallbackException.localizedMessage ?: fallbackException.message}",
                fallbackException
            )
            return ApiResult.Failure(wrappedException)
        }

        if (attempt == maxAttempts) break
        // The counter advances only after a wait, so it also sets the length of the next backoff
        // delay.
        attempt += 1
    }
    // Built from the last recorded I/O exception, or from a fresh IOException if none was kept.
    return ApiResult.Failure(
        NetworkException(
            "Network connection failure after $maxAttempts attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}

suspend fun fetchUpdateReceipt(): ApiResult<UpdateReceiptResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getUpdateReceipt()
    }
}

suspend fun fetchCheckpoints(): ApiResult<CheckpointsResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getCheckpoints()
    }
}

suspend fun fetchCredentialPool(): ApiResult<CredentialPoolResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getCredentialPool()
    }
}

suspend fun fetchCurator(): ApiResult<CuratorResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getCurator()
    }
}

suspend fun fetchHook(): ApiResult<HookResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getHooks()
    }
}

suspend fun fetchPortal(): ApiResult<PortalResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getPortal()
    }
}

suspend fun fetchSystemStats(): ApiResult<SystemStatsResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getSystemStats()
    }
}

suspend fun fetchStatus(): ApiResult<StatusResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getStatus()
    }
}

suspend fun fetchUpdateCheck(): ApiResult<UpdateCheckResponse> {
    return retryingCall {
        ServiceLocator.getApiService().checkHermesUpdate(false)
    }
}

/**
 * Sends the same getCredentialPool request as fetchCredentialPool and goes through identical
 * handling.
 */
suspend fun fetchCredentialPoolChecked(): ApiResult<CredentialPoolResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getCredentialPool()
    }
}

suspend fun fetchCuratorChecked(): ApiResult<CuratorResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getCurator()
    }
}

suspend fun fetchHookChecked(): ApiResult<HookResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getHooks()
    }
}

suspend fun fetchGatewayMigrationPlan(): ApiResult<GatewayMigrationPlan> {
    return retryingCall {
        ServiceLocator.getApiService().getGatewayMigrationPlan()
    }
}

suspend fun fetchStatusChecked(): ApiResult<StatusResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getStatus()
    }
}

/**
 * This state-changing request follows the same status-based retry rules as the reads; at the
 * default limit it is sent once.
 */
suspend fun startGatewayMigration(): ApiResult<GatewayMigrationStartResponse> {
    return retryingCall {
        ServiceLocator.getApiService().startGatewayMigration()
    }
}

suspend fun fetchStatusRetry(): ApiResult<StatusResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getStatus()
    }
}

suspend fun performAction(): ApiResult<ActionResponse> {
    return retryingCall {
        ServiceLocator.getApiService().runAction(ActionType.PRIMARY)
    }
}

/**
 * Calls updateHermes rather than runAction and returns its ActionResponse.
 */
suspend fun performActionRetry(): ApiResult<ActionResponse> {
    return retryingCall {
        ServiceLocator.getApiService().updateHermes()
    }
}

suspend fun restartGatewayWithRetry(): ApiResult<Unit> {
    // Unit serves as the fallback, so a successful envelope with null data still becomes
    // Success(Unit) instead of a failed cast.
    return retryingCall<Unit>(fallback = Unit) {
        ServiceLocator.getApiService().restartGateway()
    }
}

suspend fun fetchMcpCatalogRetry(): ApiResult<McpCatalogResponse> {
    return retryingCall {
        ServiceLocator.getApiService().getMcpCatalog()
    }
}

suspend fun setModelAssignmentRetry(): ApiResult<ModelAssignmentResponse> {
    return retryingCall {
        // Every call sends the same fixed request, with role auxiliary, task __reset__, and blank
        // provider and model; nothing comes from the caller.
        ServiceLocator.getApiService().setModelAssignment(
            ModelAssignmentRequest(
                role = "auxiliary",
                provider = "",
                model = "",
                task = "__reset__"
            )
        )
    }
}

suspend fun triggerBackupRetry(): ApiResult<ActionResponse> {
    return retryingCall {
        ServiceLocator.getApiService()
            .triggerBackup(
                BackupTriggerRequest()
            )
    }
}
