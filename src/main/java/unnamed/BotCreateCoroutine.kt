/*
 * These functions build suspend blocks to run in a coroutine scope, one for creating a bot and one
 * for saving plugin settings, and both report their outcome through the view model's uiState. Bot
 * creation sends one create-profile request. On success it builds roster metadata and a Markdown
 * persona, hands them to the view model in a child coroutine, closes the dialog and calls the
 * callback. Saving settings turns each form input into a JSON value according to its field type,
 * writes secrets as environment variables, sends the remaining values, and then rebuilds the form
 * from the returned schema. API calls go through callWithRetry, which wraps a Retrofit Response in
 * an ApiResult.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.BotAvatarMeta
import com.brilevik.hermesdroid.data.model.BotRosterMeta
import com.brilevik.hermesdroid.data.model.CreateProfileRequest
import com.brilevik.hermesdroid.data.model.EnvVarUpdate
import java.io.IOException
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Response

/**
 * Creates the profile for a new bot, then seeds its roster metadata and persona text.
 */
internal fun createBotTask(
    callback: BotCreatedCallback,
    viewModel: BotRosterViewModel,
    name: String,
    mission: String,
    role: String,
    avatarEmoji: String,
    avatarColor: String,
): suspend CoroutineScope.() -> Unit = {
    val request = CreateProfileRequest(
        name,
        if (mission.isBlank()) null else mission,
        includeSandbox = false,
    )
    val result = callWithRetry(maxRetries = 0) {
        // With maxRetries = 0, callWithRetry makes exactly one attempt: the 5xx/429 branch needs
        // attempt < 0 and the I/O branch needs attempt != 0, so both fail at once.
        HermesApi.service.createProfile(request)
    }
    if (result is ApiResult.Success) {
        // A blank role or mission is stored as null instead of an empty string.
        val meta = BotRosterMeta(
            if (role.isBlank()) null else role,
            if (mission.isBlank()) null else mission,
            BotAvatarMeta(avatarEmoji, avatarColor),
        )
        // When the role is blank, the profile name becomes the title, so role "" and name "scout"
        // give the heading "# scout".
        val title = role.ifBlank { name }
        val body = buildList {
            add("# $title")
            add("")
            if (role.isNotBlank()) {
                add("**Role:** $role")
            }
            // The blank line added after these is always written, so the description sentences
            // stay separate from the heading block even when both role and mission are missing.
            if (mission.isNotBlank()) {
                add("**Mission:** $mission")
            }
            add("")
            add("You are " + title + ", a persistent named agent (profile `$name`) on this machine.")
            add("You keep your own memory, skills, and conversation history across sessions.")
        }.joinToString(separator = "\n")
        // The setup runs as a child of this scope, so the dialog closes and the callback fires
        // without waiting for applyBotSetup to finish.
        launch {
            viewModel.applyBotSetup(name, meta, body)
        }
        viewModel.setCreateDialogVisible(false)
        callback.onCreated()
    } else {
        // The generic text is used when the result is not an Error or when its exception has no
        // message.
        val message = (result as? ApiResult.Error)?.exception?.message ?: "Failed to create bot"
        viewModel.uiState.update { it.copy(errorMessage = message) }
    }
}

/**
 * Validates the entered plugin settings, stores secrets as environment variables
 * and sends the remaining values to the plugin.
 */
internal fun savePluginSettingsTask(
    fields: List<PluginSetting>,
    inputs: Map<String, String>,
    viewModel: PluginSettingsViewModel,
    pluginName: String,
): suspend CoroutineScope.() -> Unit = saveTask@{
    // Any exception thrown inside this block stops the whole save and becomes the status message.
    // Secrets belonging to fields before the failing one may already have been written.
    try {
        val activeProfile = AuthManager.activeProfile.value
        val map = LinkedHashMap<String, JsonElement>()
        for (field in fields) {
            // A field with no entry in inputs is treated as an empty string.
            val input = inputs[field.key] ?: ""
            when (field.type) {
                PluginSettingType.TEXT -> map[field.key] = JsonPrimitive(input)
                PluginSettingType.NUMBER -> {
                    // Whole numbers are tried as Long before Double, so "42" is sent as 42, "4.5"
                    // as 4.5, and "1e3" as 1000.0.
                    val number: Number? = input.trim().toLongOrNull() ?: input.trim().toDoubleOrNull()
                    // An empty number field is left out of the map instead of being sent as null
                    // or zero.
                    if (number != null) {
                        map[field.key] = JsonPrimitive(number)
                    } else if (input.trim().isNotEmpty()) {
                        throw IllegalArgumentException(field.label + ": expected a number")
                    }
                }
                PluginSettingType.BOOLEAN ->
                    map[field.key] = JsonPrimitive(input.trim().equals("true", ignoreCase = true))
                PluginSettingType.SELECT -> {
                    val options = field.options
                    // A null or empty options list accepts any value. The trimmed input is what
                    // gets checked and sent.
                    if (options != null && options.isNotEmpty() && !options.contains(input.trim())) {
                        throw IllegalArgumentException(
                            field.label + ": must be one of " + options.joinToString()
                        )
                    }
                    map[field.key] = JsonPrimitive(input.trim())
                }
                PluginSettingType.SECRET -> {
                    // Secrets are stored as environment variables instead of plugin settings.
                    val envVar = field.envVar
                    // Blank secret input leaves the existing variable as it is, and a secret never
                    // goes into the settings map.
                    if (input.isNotBlank() && envVar != null && envVar.isNotBlank()) {
                        val result = callWithRetry(maxRetries = 0) {
                            HermesApi.service.updateEnvVars(EnvVarUpdate(envVar, input))
                        }
                        // An Error result is turned into an exception so the catch below reports
                        // it as a failed save.
                        if (result is ApiResult.Error) {
                            throw IllegalStateException(
                                "Failed to update secret " + envVar + ": " + result.exception.message
                            )
                        }
                    }
                }
                // Empty JSON input is sent as an empty string. Malformed JSON throws from
                // parseToJsonElement and fails the save.
                PluginSettingType.JSON -> map[field.key] =
                    if (input.trim().isEmpty()) JsonPrimitive("") else Json.parseToJsonElement(input.trim())
            }
        }
        // When every field was a secret or an empty number, no settings request is made and the
        // fallback update below runs.
        if (map.isNotEmpty()) {
            // This call does not go through callWithRetry, so a failure surfaces as an exception
            // or as success == false.
            val response = viewModel.pluginRepository.updateSettings(pluginName, map, activeProfile)
            if (!response.success) {
                throw IllegalStateException(response.error ?: "Failed to save settings")
            }
            val schema = response.schema
            if (schema != null) {
                val values = LinkedHashMap<String, String>()
                // The form values come from the saved schema, with the default value used when
                // none is set and secrets skipped. A string primitive gives its raw content, so
                // "abc" shows without quotes, while objects and arrays show as JSON text.
                schema.fields?.forEach { saved ->
                    if (saved.type != PluginSettingType.SECRET) {
                        val value = saved.value ?: saved.defaultValue
                        values[saved.key] = when (value) {
                            null -> ""
                            is JsonPrimitive -> value.content
                            else -> value.toString()
                        }
                    }
                }
                viewModel.uiState.update {
                    it.copy(
                        statusMessage = "Plugin settings saved",
                        schema = schema,
                        values = values,
                        isSaving = false,
                    )
                }
                // Returning here keeps the fallback update below from replacing the schema-based
                // values.
                return@saveTask
            }
        }
        // Entered secrets are not kept in the form once saved.
        viewModel.uiState.update { state ->
            state.copy(
                statusMessage = "Plugin settings saved",
                values = state.values.filterNot { entry ->
                    fields.any { it.key == entry.key && it.type == PluginSettingType.SECRET }
                },
                isSaving = false,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not reported as a failed save. It has to be
        // caught before Exception, which it extends.
        throw e
    } catch (e: Exception) {
        viewModel.uiState.update {
            // isSaving is cleared on failure too, so the form does not stay stuck in a saving
            // state.
            it.copy(statusMessage = "Failed to save settings: ${e.message}", isSaving = false)
        }
    }
}

/**
 * Runs an API call, retrying 5xx/429 responses and retryable I/O errors with exponential backoff.
 */
private suspend inline fun <T : Any> callWithRetry(
    maxRetries: Int,
    call: () -> Response<T>,
): ApiResult<*> {
    // attempt counts from 0, so up to maxRetries + 1 calls can be made.
    var attempt = 0
    var lastError: IOException? = null
    while (true) {
        try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body, such as a 204, still counts as Success and
                // carries Unit.
                return if (body != null) ApiResult.Success(body) else ApiResult.Success(Unit)
            }
            val code = response.code()
            // Failing to read the error body yields null, so the real HTTP code is still reported.
            val errorBody = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                // The backoff base doubles with each attempt: attempt 0 gives 500 ms, attempt 1
                // gives 1000 ms, attempt 2 gives 2000 ms, each passed through retryDelayMillis.
                // Other 4xx codes return an error immediately.
                delay(retryDelayMillis((1 shl attempt) * 500L))
            } else {
                return ApiResult.Error(httpError(code, errorBody))
            }
        } catch (e: IOException) {
            if (attempt != maxRetries && isRetryableNetworkError(e)) {
                delay(retryDelayMillis((1 shl attempt) * 500L))
                // The last I/O error is kept for the message of the final failure.
                lastError = e
            } else {
                return ApiResult.Error(
                    NetworkException(
                        "Network connection failure: " + (e.message ?: "Unknown connection error"),
                        e,
                    )
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the generic Exception so it propagates instead of
            // becoming an UnknownException.
            throw e
        } catch (e: Exception) {
            return ApiResult.Error(
                UnknownException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e)
            )
        }
        if (attempt == maxRetries) {
            break
        }
        attempt++
    }
    return ApiResult.Error(
        NetworkException(
            "Network connection failure after $maxRetries attempts: ${lastError?.message}",
            lastError ?: IOException("Unknown connection error"),
        )
    )
}
