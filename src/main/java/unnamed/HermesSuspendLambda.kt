/*
 * Wraps a set of suspending tasks in one callable object: each secondary constructor captures its
 * arguments in a lambda, the private primary constructor stores it, and invoke runs it with a
 * receiver. The tasks are the top-level functions below. They cover approval delivery, group and
 * profile updates, login, result handling, priority-guarded mutex runs, uploads and a settings
 * flow. Only the two mutex runners and the animation-scale flow read the receiver; the other
 * bodies ignore it. Apart from the atomic slot and lock each mutex runner is given, the tasks
 * share no state and report through callbacks or return values.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.brilevik.hermesdroid.data.model.BotAvatarMeta
import com.brilevik.hermesdroid.data.model.BotRosterMeta
import com.brilevik.hermesdroid.data.model.GroupChatRoomMeta
import com.brilevik.hermesdroid.data.model.GroupChatSyncSnapshot
import com.brilevik.hermesdroid.data.model.ProfileInfo
import com.brilevik.hermesdroid.data.ws.toJsonElement
import com.brilevik.hermesdroid.notification.ApprovalActionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so a body can only come from the secondary constructors, and
 * the lambda's single parameter is whatever receiver invoke is given.
 */
class HermesSuspendLambda private constructor(
    private val body: suspend (Any?) -> Any?,
) {

    constructor(
        receiver: ApprovalActionReceiver,
        context: Context,
        intent: Intent,
        pendingResult: BroadcastReceiver.PendingResult,
        requestId: String,
        decision: String,
        token: String,
    ) : this({ deliverApprovalResponse(receiver, context, intent, pendingResult, requestId, decision, token) })

    constructor(
        memberNames: List<String>,
        viewModel: BotRosterViewModel,
        onDone: DoneCallback,
        groupName: String,
    ) : this({ createGroupChat(memberNames, viewModel, onDone, groupName) })

    constructor(
        onDone: DoneCallback,
        viewModel: BotRosterViewModel,
        displayName: String,
        description: String,
        avatarType: String,
        avatarValue: String,
        profileName: String,
    ) : this({ updateBotProfile(onDone, viewModel, displayName, description, avatarType, avatarValue, profileName) })

    constructor(
        username: String,
        password: String,
        dispatchers: AppDispatchers,
        callbacks: LoginCallbacks,
        onTicketStored: LoginSuccessHandler,
    ) : this({ loginAndFetchTicket(username, password, dispatchers, callbacks, onTicketStored) })

    constructor(
        interceptor: ow1,
        sourceRef: Ref.ObjectRef<w06>,
        componentsRef: Ref.ObjectRef<ex0>,
        request: fq2,
        data: Any?,
        optionsRef: Ref.ObjectRef<rd4>,
        listener: r80,
    ) : this({ decodeResult(interceptor, sourceRef, componentsRef, request, data, optionsRef, listener) })

    constructor(
        interceptor: ow1,
        request: fq2,
        data: Any?,
        options: rd4,
        listener: r80,
        cacheKey: ku3?,
        memoryCacheValue: si1?,
    ) : this({ executeAndCache(interceptor, request, data, options, listener, cacheKey, memoryCacheValue) })

    /**
     * The receiver given to invoke must be a CoroutineScope; any other value fails the cast with
     * ClassCastException when invoked, not when constructed.
     */
    constructor(
        priority: d34,
        mutex: iw2,
        block: suspend () -> Any?,
    ) : this({ receiver -> mutate(receiver as CoroutineScope, priority, mutex, block) })

    constructor(
        context: Context,
        uploadName: String,
        uri: Uri,
        mimeType: String?,
        fileName: String,
        failureMessage: String,
        session: UploadSession,
    ) : this({ uploadAttachment(context, uploadName, uri, mimeType, fileName, failureMessage, session) })

    constructor(
        priority: d34,
        mutex: i34,
        block: suspend () -> Any?,
    ) : this({ receiver -> mutateWithPriority(receiver as CoroutineScope, priority, mutex, block) })

    /**
     * Only the FlowCollector part of the cast is checked at runtime, since the Float type argument
     * is erased.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: k37,
        changes: j80,
        context: Context,
    ) : this({ receiver ->
        emitAnimationScale(receiver as FlowCollector<Float>, resolver, uri, observer, changes, context)
    })

    /**
     * Returns the body's result, which is Unit for the bodies that declare no return type.
     */
    suspend operator fun invoke(receiver: Any?): Any? = body(receiver)
}

private suspend fun deliverApprovalResponse(
    receiver: ApprovalActionReceiver,
    context: Context,
    intent: Intent,
    pendingResult: BroadcastReceiver.PendingResult,
    requestId: String,
    decision: String,
    token: String,
) {
    // The finally always calls finish on the pending broadcast result, whether delivery succeeds,
    // fails, times out or throws.
    try {
        // A delivery taking longer than 5000 ms throws TimeoutCancellationException, which the
        // Exception catch handles like any other error, so it ends in onResponseFailed.
        val delivered = withTimeout(5000L) {
            receiver.deliverResponse(requestId, decision, intent, token)
        }
        if (delivered) {
            // The stored session id extra is passed as is and is null when the intent lacks it.
            ApprovalActionReceiver.onResponseDelivered(
                context,
                intent.getStringExtra("extra_approval_stored_session_id"),
            )
        } else {
            ApprovalActionReceiver.onResponseFailed(context, intent)
        }
    } catch (e: Exception) {
        Log.e("ApprovalAction", "Failed to deliver approval response", e)
        ApprovalActionReceiver.onResponseFailed(context, intent)
    } finally {
        pendingResult.finish()
    }
}

private suspend fun createGroupChat(
    memberNames: List<String>,
    viewModel: BotRosterViewModel,
    onDone: DoneCallback,
    groupName: String,
) {
    // With fewer than two members the server is never called and the local fallback runs directly.
    if (memberNames.size >= 2) {
        // Each member's name is used for member_id, profile and handle alike.
        val members = memberNames.map { name ->
            mapOf("member_id" to name, "profile" to name, "handle" to name)
        }
        val created = runCatching { GroupChatApi(0).createGroup(groupName, members) }.onFailure { viewModel.showError(it.message) }.getOrNull()
        // A blank room id counts as failure and falls through to the local fallback, as does a
        // thrown error (whose message the roster shows) or null from runCatching.
        if (created != null && !created.room.id.isBlank()) {
            try {
                GroupChatRepository.refresh()
            } catch (e: Throwable) {
                // the group already exists on the server; a failed refresh is ignored
            }
            // On server success the fallback below is skipped, so loading is cleared and onDone
            // runs exactly once.
            viewModel.setLoading(false)
            onDone.onDone()
            return
        }
    }

    // Fall back to recording the group locally in each member's roster meta
    val profiles: List<ProfileInfo> = viewModel.uiState.value.profiles
    for (memberName in memberNames) {
        // Profiles are matched by exact name; members without one are skipped.
        val profile = profiles.firstOrNull { it.name == memberName } ?: continue
        val groups = profile.botMeta()?.allGroups ?: emptyList()
        // The case-insensitive check keeps a group from being added twice, so a member with groups
        // [Team] is left unchanged when groupName is team.
        if (groups.any { it.equals(groupName, ignoreCase = true) }) continue
        val meta = profile.botMeta() ?: BotRosterMeta()
        // The primary group stays the first existing one; only a member with no groups gets
        // groupName as primary, so [] becomes [X] with group X and [A] becomes [A, X] with group
        // A.
        val updated = meta.copy(
            groups = groups + groupName,
            group = groups.firstOrNull() ?: groupName,
        )
        try {
            viewModel.saveBotMeta(memberName, updated, null)
        } catch (e: Exception) {
            // a failed member update does not stop the others
        }
    }

    try {
        // Prefers a profile flagged default or named default, else the first profile; an empty
        // profile list skips syncing.
        val defaultProfile = profiles.firstOrNull { it.is_default == true || it.name == "default" }
            ?: profiles.firstOrNull()
        if (defaultProfile != null) {
            val snapshot = defaultProfile.groupChatSyncSnapshot()
                ?: GroupChatSyncSnapshot(3, rooms = emptyMap())
            // For groupName Ops the key is name:Ops, and adding it to the map replaces any earlier
            // room under the same key.
            val roomKey = "name:$groupName"
            val memberRefs = memberNames.map { memberIdFor(it) }
            val roomMeta = GroupChatRoomMeta(
                name = groupName,
                members = memberRefs,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
            )
            val rooms = (snapshot.rooms ?: emptyMap()) + (roomKey to roomMeta)
            // Drops entries in deleted under either key form, ignoring case, so for groupName Ops
            // both name:ops and OPS are removed and the room is no longer listed as deleted.
            val deleted = (snapshot.deleted ?: emptyMap()).filterKeys { key ->
                !key.equals(roomKey, ignoreCase = true) && !key.equals(groupName, ignoreCase = true)
            }
            // The version stays 3 and the timestamp argument is refreshed to the current time.
            val updatedSnapshot = snapshot.copy(3, System.currentTimeMillis(), rooms, deleted)
            // The snapshot is written into the default profile's config under the
            // hermes-bots-groups key.
            val config = mapOf("hermes-bots-groups" to updatedSnapshot.toMap()).toJsonElement()
            RpcClient.call(
                RpcMethods.UPDATE_PROFILE_CONFIG,
                ProfileConfigParams(config as fz2, defaultProfile.name, null),
            )
        }
    } catch (e: Exception) {
        // syncing the group to the default profile is best effort
    }
    // Reached after the fallback whether or not any member save or the sync failed.
    viewModel.setLoading(false)
    onDone.onDone()
}

private suspend fun updateBotProfile(
    onDone: DoneCallback,
    viewModel: BotRosterViewModel,
    displayName: String,
    description: String,
    avatarType: String,
    avatarValue: String,
    profileName: String,
) {
    val profile = viewModel.uiState.value.profiles.firstOrNull { it.name == profileName }
    // A missing profile or missing meta starts from an empty BotRosterMeta, so the save still goes
    // out under profileName.
    val meta = profile?.botMeta() ?: BotRosterMeta()
    // Blank display name or description become null, so "  " clears the field, while the avatar is
    // always replaced.
    val updated = meta.copy(
        displayName = displayName.takeIf { !it.isBlank() },
        description = description.takeIf { !it.isBlank() },
        avatar = BotAvatarMeta(avatarType, avatarValue),
    )
    try {
        viewModel.saveBotMeta(profileName, updated, null)
    } catch (e: Exception) {
        // the roster is left unchanged when saving fails
    }
    // Runs after the save whether it succeeded or not.
    viewModel.setLoading(false)
    onDone.onDone()
}

private suspend fun loginAndFetchTicket(
    username: String,
    password: String,
    dispatchers: AppDispatchers,
    callbacks: LoginCallbacks,
    onTicketStored: LoginSuccessHandler,
) {
    // Two requests run in order: the password login, then the ticket request; the ticket request
    // is sent only if login returned a success code.
    val baseUrl = AuthManager.baseUrl()
    val jsonType = "application/json; charset=utf-8".toMediaType()
    val jsonBody = JSONObject()
        .put("provider", "basic")
        .put("username", username)
        .put("password", password)
        .put("next", "")
        .toString()
    try {
        // newBuilder copies the shared client, so the 10 second connect and read timeouts apply
        // only to these calls.
        val loginClient = HttpClientProvider.loginClient().newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
        val loginRequest = Request.Builder()
            .url(baseUrl.resolve("auth/password-login")!!.toString())
            .header("Content-Type", "application/json")
            .method("POST", jsonBody.toRequestBody(jsonType))
            .build()
        // use closes the response on every path, including the early return; a successful login
        // body is never read.
        loginClient.newCall(loginRequest).execute().use { loginResponse ->
            if (!loginResponse.isSuccessful) {
                // Codes other than 401 and 403 fall through to a generic message, so 500 gives
                // HTTP error code: 500.
                val errorMessage = when (val code = loginResponse.code) {
                    401 -> "Invalid username or password (401)"
                    403 -> "Forbidden (403)"
                    else -> "HTTP error code: $code"
                }
                // Every callback is switched to dispatchers.main, while the blocking calls run on
                // the caller's dispatcher.
                withContext(dispatchers.main) { callbacks.onLoginFailed(errorMessage) }
                return
            }
        }

        val sessionClient = HttpClientProvider.sessionClient().newBuilder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .build()
        val ticketRequest = Request.Builder()
            .url(baseUrl.resolve("api/auth/ws-ticket")!!.toString())
            .method("POST", "{}".toRequestBody(jsonType))
            .build()
        sessionClient.newCall(ticketRequest).execute().use { ticketResponse ->
            if (!ticketResponse.isSuccessful) {
                withContext(dispatchers.main) { callbacks.onTicketRequestFailed(ticketResponse) }
                return
            }
            // A body that is not JSON throws JSONException, reported through onInvalidResponse; a
            // missing or blank ticket field becomes null and ends in onTicketMissing.
            val ticket = JSONObject(ticketResponse.body!!.string())
                .optString("ticket")
                .takeIf { !it.isBlank() }
            if (ticket != null && !ticket.isBlank()) {
                // The ticket is stored before onSuccess runs, so the handler can already read it.
                AuthManager.storeToken(ticket)
                withContext(dispatchers.main) { onTicketStored.onSuccess() }
            } else {
                withContext(dispatchers.main) { callbacks.onTicketMissing() }
            }
        }
    } catch (e: IOException) {
        // Connection failures and connect or read timeouts arrive here as IOException.
        withContext(dispatchers.main) { callbacks.onNetworkError(e) }
    } catch (e: JSONException) {
        withContext(dispatchers.main) { callbacks.onInvalidResponse(e) }
    }
}

/**
 * Each ref's element is read when the body runs, so values assigned to the refs after construction
 * but before invoke are the ones passed on.
 */
private suspend fun decodeResult(
    interceptor: ow1,
    sourceRef: Ref.ObjectRef<w06>,
    componentsRef: Ref.ObjectRef<ex0>,
    request: fq2,
    data: Any?,
    optionsRef: Ref.ObjectRef<rd4>,
    listener: r80,
): Any? = ow1.b(
    interceptor,
    sourceRef.element,
    componentsRef.element,
    request,
    data,
    optionsRef.element,
    listener,
)

private suspend fun executeAndCache(
    interceptor: ow1,
    request: fq2,
    data: Any?,
    options: rd4,
    listener: r80,
    cacheKey: ku3?,
    memoryCacheValue: si1?,
): Any {
    val result = ow1.c(interceptor, request, data, options, listener)

    // Register memory-pressure callbacks while the image loader is still alive
    val callbacks = interceptor.b
    // The check and assignment run under the lock on the callbacks object, and e is set before
    // registering, so concurrent calls register the component callbacks at most once.
    synchronized(callbacks) {
        val loader = (callbacks.b as WeakReference<*>).get() as n45?
        if (loader != null) {
            if (callbacks.e == null) {
                val context = loader.a.a
                callbacks.e = context
                context.registerComponentCallbacks(callbacks.d as ti)
            }
        } else {
            callbacks.b()
        }
    }

    val cacheService = interceptor.d
    var cached = false
    // Caching requires a key and both checks; otherwise cached stays false and no key is returned.
    if (cacheKey != null && request.k.n && result.a.d()) {
        val memoryCache = (cacheService.m as n45).c()
        if (memoryCache != null) {
            val extras = LinkedHashMap<String, Any>()
            // The disk cache key is added only when present; the extras map is passed through
            // z80.V before storing.
            extras["coil#is_sampled"] = result.b
            val diskCacheKey = result.d
            if (diskCacheKey != null) {
                extras["coil#disk_cache_key"] = diskCacheKey
            }
            val image = result.a
            val frozenExtras = z80.V(extras)
            synchronized(memoryCache.c) {
                val size = image.c()
                // A negative size throws IllegalStateException out of this function before the
                // entry is stored.
                check(size >= 0L) { "Image size must be non-negative: $size" }
                memoryCache.a.c(cacheKey, image, frozenExtras, size)
                cached = true
            }
        }
    }
    // The cache key is returned only when the entry was actually stored, and the last flag is true
    // only for a non-null memoryCacheValue whose b is true.
    return x76(
        result.a,
        request,
        result.c,
        if (cached) cacheKey else null,
        result.d,
        result.b,
        memoryCacheValue != null && memoryCacheValue.b,
    )
}

private suspend fun mutate(
    scope: CoroutineScope,
    priority: d34,
    mutex: iw2,
    block: suspend () -> Any?,
): Any? {
    // The caller's context must contain a Job, or the !! throws NullPointerException.
    val mutator = hw2(priority, scope.coroutineContext[Job]!!)
    val current = mutex.a
    // Replace the running mutator unless it has a higher priority, cancelling the replaced one
    while (true) {
        val previous = current.get()
        // The new mutator loses only when its priority compares lower; equal priority replaces, so
        // with previous at priority 1 a new one at 0 throws and a new one at 1 takes over.
        if (previous != null && mutator.a < previous.a) {
            throw CancellationException("Current mutation had a higher priority")
        }
        // A failed compareAndSet means another mutator swapped in after the read, so the loop
        // re-reads and compares again.
        if (current.compareAndSet(previous, mutator)) {
            if (previous != null) {
                previous.b.cancel(null)
            }
            break
        }
    }
    // block waits for the lock, so it never overlaps the replaced block; the finally clears the
    // slot only if it still holds this mutator, leaving a newer one in place.
    return mutex.b.withLock {
        try {
            block()
        } finally {
            current.compareAndSet(mutator, null)
        }
    }
}

private suspend fun uploadAttachment(
    context: Context,
    uploadName: String,
    uri: Uri,
    mimeType: String?,
    fileName: String,
    failureMessage: String,
    session: UploadSession,
) {
    try {
        // A null or octet-stream type falls back to MimeTypes.fromName on fileName.
        val mime = mimeType?.takeIf { it != "application/octet-stream" }
            ?: MimeTypes.fromName(fileName)
        val remotePath = AttachmentUploader.upload(context, uploadName, uri, mime)
        withContext(Dispatchers.Main) {
            onUploadSucceeded(context, remotePath)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            onUploadFailed(context, failureMessage)
        }
    } finally {
        // Runs on success, failure and cancellation alike.
        finishUpload(session)
    }
}

private suspend fun mutateWithPriority(
    scope: CoroutineScope,
    priority: d34,
    mutex: i34,
    block: suspend () -> Any?,
): Any? {
    val mutator = g34(priority, scope.coroutineContext[Job]!!)
    // i34.a is called with the new mutator before the lock is taken; the finally clears mutex.a
    // only if it still holds this mutator.
    i34.a(mutex, mutator)
    return mutex.b.withLock {
        try {
            block()
        } finally {
            mutex.a.compareAndSet(mutator, null)
        }
    }
}

private suspend fun emitAnimationScale(
    collector: FlowCollector<Float>,
    resolver: ContentResolver,
    uri: Uri,
    observer: k37,
    changes: j80,
    context: Context,
) {
    // The observer is registered before reading begins and removed in the finally, including when
    // collection is cancelled or emit throws.
    resolver.registerContentObserver(uri, false, observer)
    try {
        // Each change signal re-reads the current animator duration scale
        for (change in changes) {
            // 1.0f is used when the setting is absent.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            collector.emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
