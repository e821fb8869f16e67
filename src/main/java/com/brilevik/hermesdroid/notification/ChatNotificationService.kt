/*
 * Runs as a foreground service that keeps a status notification up and posts chat reply, push and
 * approval notifications. onCreate creates the "hermes_service" and "hermes_chat" channels, then
 * launches collectors on an IO scope with a SupervisorJob; onDestroy cancels that work.
 * onStartCommand promotes the service with notification id 1 and records it in the shared
 * serviceState under that object's lock. Reply notifications use id 2, and a generation counter in
 * ReplyNotificationTracker keeps a stale reply from being posted over a newer one or after a
 * clear. Pushes are stored before posting, and the companion posts approval notifications under id
 * 3 without needing a running instance.
 */
package com.brilevik.hermesdroid.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.brilevik.hermesdroid.MainActivity
import com.brilevik.hermesdroid.R
import com.brilevik.hermesdroid.data.model.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BackgroundTask
import unnamed.ConnectionManager
import unnamed.ConnectionState
import unnamed.ConnectionStatus
import unnamed.ConnectionStatusResolver
import unnamed.GenerationOperator
import unnamed.HermesApi
import unnamed.IndexedCallback
import unnamed.NotificationConfig
import unnamed.NtfyEvent
import unnamed.NtfyNotificationPlan
import unnamed.PendingReply
import unnamed.PreferencesStore
import unnamed.PushMessage
import unnamed.PushMessageStore
import unnamed.PushPayload
import unnamed.RegistryTask
import unnamed.ReplyNotificationTracker
import unnamed.ServiceCollector
import unnamed.ServiceInitializer
import unnamed.ServiceStateHolder
import unnamed.ServiceTask
import unnamed.SessionFetch
import unnamed.SessionRegistry
import unnamed.SettingsRepository
import unnamed.StartIdCallback
import unnamed.TaggedCollector
import unnamed.h85
import unnamed.o56
import unnamed.r84
import unnamed.s84
import unnamed.t84
import unnamed.wl2
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Foreground service that shows the keep-connected notification and posts
 * chat reply and push notifications.
 */
class ChatNotificationService : Service() {

    /**
     * Each job is kept so onDestroy can cancel it on its own before the whole scope is cancelled;
     * the ntfy collector launched in onCreate has no field and ends only with the scope.
     */
    var stateJob: Job? = null
    var sessionJob: Job? = null
    var pushJob: Job? = null

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling its siblings; the
     * scope is cancelled last in onDestroy.
     */
    val scope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    val idleTimer = IndexedCallback(2)

    /**
     * The registry is built on first access; onCreate forces it before launching RegistryTask, and
     * onDestroy reads it again to dispose its listeners.
     */
    val sessionStore: Lazy<SessionRegistry> = lazy(ServiceInitializer(this, 13))

    /**
     * The request code mixes both hashes, so each session and profile pair gets its own
     * PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same
     * code. With both values null the code is "".hashCode() * 31 + 0 = 0. A blank value adds no
     * extra but still changes the code.
     */
    fun buildChatIntent(sessionId: String?, profile: String?): PendingIntent {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "com.brilevik.hermesdroid.ACTION_OPEN_CHAT_FROM_NOTIFICATION"
        intent.component = ComponentName(this, MainActivity::class.java)
        // The explicit component plus the package restrict delivery to this app's MainActivity.
        intent.setPackage(packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (sessionId != null && !sessionId.isBlank()) {
            intent.putExtra("extra_session_id", sessionId)
        }
        if (profile != null && !profile.isBlank()) {
            intent.putExtra("com.brilevik.hermesdroid.extra.pm_push_profile", profile)
        }
        return PendingIntent.getActivity(
            this,
            (sessionId ?: "").hashCode() * 31 + (profile?.hashCode() ?: 0),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildServiceNotification(text: String): Notification {
        val builder = t84(this, "hermes_service")
        builder.o.icon = R.drawable.ic_notification
        builder.e = t84.c(getString(R.string.notif_title))
        builder.f = t84.c(text)
        builder.h = -2
        builder.d(2, true)
        // The turn-off action appears only while keepConnected or keepAlive is on. Its broadcast
        // always uses request code 0, so rebuilding the notification updates one shared
        // PendingIntent rather than adding new ones.
        if (SettingsRepository.settings().current().keepConnected ||
            SettingsRepository.settings().current().keepAlive
        ) {
            val intent = Intent(this, StopKeepConnectedReceiver::class.java)
            intent.action = "com.brilevik.hermesdroid.ACTION_STOP_KEEP_CONNECTED"
            intent.setPackage(packageName)
            val title = getString(R.string.notif_action_turn_off)
            val broadcast = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val action = s84(
                IconCompat.a(R.drawable.ic_notification),
                title,
                broadcast,
                Bundle(),
                null,
                true,
                true
            )
            builder.b.add(action)
        }
        return builder.b()
    }

    fun notificationTextForState(status: ConnectionStatus): String {
        // Mapping goes by ordinal, so reordering the ConnectionStatus constants changes the text
        // shown. Ordinals 0 and 4 share the waiting-for-replies text, and any ordinal above 5
        // throws.
        return when (status.ordinal) {
            0 -> getString(R.string.notif_waiting_replies)
            1 -> getString(R.string.notif_waiting_network)
            2 -> getString(R.string.notif_connecting)
            3 -> getString(R.string.notif_reconnecting)
            4 -> getString(R.string.notif_waiting_replies)
            5 -> getString(R.string.notif_connected_in_background)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Picks the most recently active ntfy session for the push's profile,
     * preferring sessions whose id carries the profile's agent prefix.
     */
    suspend fun resolveSessionId(push: PushPayload): String? {
        val profile = push.profile
        // Without a profile, or while not CONNECTED, no session fetch is attempted and the push
        // opens without a resolved session.
        if (profile == null || ConnectionManager.state.value != ConnectionState.CONNECTED) {
            return null
        }
        // The fetch is capped at 4000 ms; a timeout yields null, which is treated the same as an
        // empty list.
        val fetched: List<SessionInfo>? = withTimeoutOrNull(4000L, SessionFetch(profile, null))
        val sessions = fetched ?: emptyList()
        val ntfySessions = ArrayList<SessionInfo>()
        for (info in sessions) {
            // A session is a candidate only when its id is non-blank and o56.m0 accepts its source
            // against "ntfy".
            if (!info.id.isBlank() && o56.m0(info.source, "ntfy")) {
                ntfySessions.add(info)
            }
        }
        val prefixedSessions = ArrayList<SessionInfo>()
        for (info in ntfySessions) {
            // For profile "work" the required prefix is "agent:work:ntfy:", and the match is
            // case-sensitive.
            if (info.id.startsWith("agent:" + profile + ":ntfy:", false)) {
                prefixedSessions.add(info)
            }
        }
        // If no session carries the prefix, all ntfy sessions compete instead.
        val candidates = if (prefixedSessions.isNotEmpty()) prefixedSessions else ntfySessions
        // Recency uses last_active, then started_at, then 0.0. On a tie the first maximum in list
        // order wins, and an empty list gives null.
        val latest = candidates.maxByOrNull { it.last_active ?: it.started_at ?: 0.0 }
        return latest?.id
    }

    fun showReplyNotification(
        text: String,
        sessionId: String?,
        isReply: Boolean,
        completionId: String?,
        serverMessageId: Int?,
        allowReply: Boolean
    ) {
        val builder = t84(this, "hermes_chat")
        builder.o.icon = R.drawable.ic_notification
        builder.e = t84.c(getString(R.string.notif_title))
        builder.f = t84.c(text)
        val style = wl2(10, false)
        style.o = t84.c(text)
        builder.e(style)
        builder.h = 1
        builder.d(16, true)
        builder.g = buildChatIntent(sessionId, null)
        val generation: Long?
        if (isReply && !sessionId.isNullOrBlank() && !completionId.isNullOrBlank()) {
            val scopeId = HermesApi.scopeId()
            val now = System.currentTimeMillis()
            val next = synchronized(ReplyNotificationTracker) {
                val value = ReplyNotificationTracker.nextGeneration()
                ReplyNotificationTracker.pending = PendingReply(
                    scopeId,
                    sessionId,
                    completionId,
                    value,
                    text,
                    now,
                    serverMessageId
                )
                value
            }
            generation = next
            // The extras carry the same scope, session, completion and generation as the tracked
            // PendingReply, so a reader of the notification can match it back to that record.
            val extras = Bundle()
            extras.putString("hermes_notif_kind", "reply")
            extras.putString("hermes_scope_id", scopeId)
            extras.putString("hermes_session_id", sessionId)
            extras.putString("hermes_completion_id", completionId)
            extras.putString("hermes_text_snippet", text)
            extras.putLong("hermes_generation", next)
            if (serverMessageId != null) {
                extras.putInt("hermes_server_message_id", serverMessageId)
            }
            builder.a(extras)
        } else {
            // Non-reply notices are tagged "action" and get no generation. They take the
            // unconditional path below.
            val extras = Bundle()
            extras.putString("hermes_notif_kind", "action")
            builder.a(extras)
            generation = null
        }
        // The inline reply action is offered only when allowed and when there is a session to send
        // the reply to.
        if (allowReply && !sessionId.isNullOrBlank()) {
            val placeholder = getString(R.string.notif_reply_placeholder)
            val remoteInput = h85(placeholder, Bundle(), HashSet<String>())
            val intent = Intent(this, NotificationReplyReceiver::class.java)
            intent.action = packageName + ".ACTION_NOTIFICATION_REPLY"
            intent.component = ComponentName(this, NotificationReplyReceiver::class.java)
            intent.setPackage(packageName)
            intent.putExtra("extra_session_id", sessionId)
            // FLAG_MUTABLE is needed because the system writes the typed RemoteInput text into
            // this intent. The request code is the session's hash, so each session has one reply
            // intent, and FLAG_ONE_SHOT lets it fire only once.
            val broadcast = PendingIntent.getBroadcast(
                this,
                sessionId.hashCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val actionBuilder = r84(getString(R.string.action_reply), broadcast)
            val remoteInputs = ArrayList<h85>()
            actionBuilder.f = remoteInputs
            remoteInputs.add(remoteInput)
            builder.b.add(actionBuilder.a())
        }
        val notification = builder.b()
        // The check and the notify happen under the same lock that allocates generations, so no
        // newer reply or clear can slip in between them.
        if (generation != null) {
            synchronized(ReplyNotificationTracker) {
                // Post only if this reply has not been cleared or superseded meanwhile.
                if (generation > ReplyNotificationTracker.clearedGeneration.get()) {
                    val pending = ReplyNotificationTracker.pending
                    // A pending reply with a higher generation means a newer reply is being built,
                    // so this one is dropped.
                    if (pending != null && pending.generation > generation) {
                        return
                    }
                    val manager = getSystemService(Context.NOTIFICATION_SERVICE)
                            as? NotificationManager ?: return
                    manager.notify(2, notification)
                    return
                }
            }
            // Reached when the cleared generation has caught up with this one; the notification is
            // silently not posted.
            return
        }
        // A non-reply notice takes a fresh generation, updates clearedGeneration through
        // GenerationOperator and drops the pending reply before posting on id 2. This replaces any
        // reply shown there.
        synchronized(ReplyNotificationTracker) {
            val next = ReplyNotificationTracker.nextGeneration()
            ReplyNotificationTracker.clearedGeneration.updateAndGet(GenerationOperator(next, 2))
            ReplyNotificationTracker.pending = null
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            manager?.notify(2, notification)
        }
    }

    /** Shows a push that came by ntfy, as the service shows each push (its full text expanded). */
    fun postNotification(plan: NtfyNotificationPlan) {
        // Nothing is posted here; the push is handed to PushPayload.incoming, and tryEmit's result
        // is ignored, so a push it does not accept is not retried.
        PushPayload.incoming.tryEmit(
            PushPayload(plan.pushId, plan.title, plan.body, plan.preview, null, plan.profile, plan.sessionId, true)
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Set before the channels and collectors exist, so other code may see the instance while
        // onCreate is still running.
        instance = this

        val serviceChannel = NotificationChannel(
            "hermes_service",
            getString(R.string.notif_channel_service_name),
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            description = getString(R.string.notif_channel_service_desc)
        }
        val chatChannel = NotificationChannel(
            "hermes_chat",
            getString(R.string.notif_channel_chat_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.notif_channel_chat_desc)
        }
        // Recreating a channel with an existing id leaves the importance the user may have
        // changed, so the importance here only matters the first time.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        manager.createNotificationChannel(serviceChannel)
        manager.createNotificationChannel(chatChannel)

        // The state, session and push jobs start before the registry is touched; the ntfy
        // collector passes this service to TaggedCollector.
        stateJob = scope.launch(block = ServiceCollector(this, null, 0))
        sessionJob = scope.launch(block = BackgroundTask(2, null, 2))
        pushJob = scope.launch(block = ServiceTask(this, null, 8))
        scope.launch { NtfyEvent.incoming.collect(TaggedCollector(this@ChatNotificationService, 7)) }

        val registry = sessionStore.value
        // The registry task receives the service scope, so anything it launches there is also
        // cancelled in onDestroy.
        scope.launch(Dispatchers.IO, block = RegistryTask(registry, scope, null, 25))
    }

    override fun onDestroy() {
        // Clears the shared references only if they still point at this service, so a newer
        // instance that has already registered is not wiped.
        if (instance === this) instance = null
        synchronized(serviceState) {
            if (serviceState.service === this) {
                serviceState.service = null
                serviceState.callback = null
            }
        }
        // Order: the named jobs are cancelled first, then registry listeners are disposed and the
        // list is emptied, then the rest of the scope is cancelled.
        stateJob?.cancel(null)
        sessionJob?.cancel(null)
        pushJob?.cancel(null)
        val listeners = sessionStore.value.listeners
        for (listener in listeners) {
            listener.dispose()
        }
        listeners.clear()
        scope.cancel(null)
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // The status text comes from a fresh preferences snapshot, so each start command shows the
        // current connection state.
        val text = notificationTextForState(
            ConnectionStatusResolver.resolve(PreferencesStore.snapshot(true)).status
        )
        val callback = StartIdCallback(this, startId, 0)
        // startForeground and the state update share one lock with onDestroy, so the service and
        // its callback are recorded together, and serviceState.start() runs only while started is
        // false.
        synchronized(serviceState) {
            startForeground(1, buildServiceNotification(text))
            serviceState.service = this
            serviceState.callback = callback
            if (!serviceState.started) {
                serviceState.start()
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it; it
        // runs again only when started explicitly.
        return Service.START_NOT_STICKY
    }

    /** An approval that the agent asked for, as the approval notification offers it. */
    data class ApprovalRequest(
        val present: Boolean,
        val body: String,
        val requestId: String?,
        val serverRequestId: String?,
        val storedSessionId: String?,
        val runtimeSessionId: String?,
    )

    /**
     * Notification ids in use: 1 for the service status, 2 for replies and chat notices, 3 for
     * approvals, and 4 or 4000..4999 for pushes.
     */
    companion object {
        /** The approval notification; its answer's notice takes the same slot. */
        const val MSG_ID_APPROVAL_NEEDED = 3

        /** Posts the approval notification with Once and Deny, and starts the service that waits for the answer. */
        @JvmStatic
        fun start(context: Context, request: ApprovalRequest) {
            // The remembered id falls back to serverRequestId; cancelApproval compares only
            // against this value.
            approvalRequestId = request.requestId ?: request.serverRequestId
            val builder = NotificationCompat.Builder(context, "hermes_chat")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notif_approval_needed))
                .setContentText(request.body)
                .setContentIntent(contentIntent(context, null, request.storedSessionId ?: request.runtimeSessionId))
            for ((choice, label) in listOf("once" to R.string.notif_action_once, "deny" to R.string.notif_action_deny)) {
                val intent = Intent(context, ApprovalActionReceiver::class.java)
                    .putExtra("extra_approval_choice", choice)
                    .putExtra("extra_approval_request_id", request.requestId)
                    .putExtra("extra_approval_server_request_id", request.serverRequestId)
                    .putExtra("extra_approval_stored_session_id", request.storedSessionId)
                    .putExtra("extra_approval_runtime_session_id", request.runtimeSessionId)
                // Kotlin's null.hashCode() is 0, so when both ids are null the code is just
                // choice.hashCode(). The choice term keeps the Once and Deny PendingIntents
                // distinct for the same request.
                val code = (request.requestId ?: request.serverRequestId).hashCode() * 31 + choice.hashCode()
                builder.addAction(
                    R.drawable.ic_notification,
                    context.getString(label),
                    PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
                )
            }
            context.getSystemService(NotificationManager::class.java)?.notify(MSG_ID_APPROVAL_NEEDED, builder.build())
            // startForegroundService requires the service to call startForeground soon after;
            // onStartCommand does that with id 1.
            context.startForegroundService(Intent(context, ChatNotificationService::class.java))
        }

        /** The request whose approval notification was posted last. */
        @Volatile
        private var approvalRequestId: String? = null

        /** Takes the approval notification down when it is [requestId]'s, answered in the chat. */
        @JvmStatic
        fun cancelApproval(context: Context, requestId: String?) {
            // A null id, or one that does not match the last posted request, leaves the
            // notification in place.
            if (requestId == null || requestId != approvalRequestId) return
            approvalRequestId = null
            context.getSystemService(NotificationManager::class.java)?.cancel(MSG_ID_APPROVAL_NEEDED)
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, ChatNotificationService::class.java))
        }

        /**
         * Looks only at this app's currently shown notifications; a missing NotificationManager
         * yields false.
         */
        @JvmStatic
        fun isActionNoticeActive(context: Context, id: Int): Boolean =
            context.getSystemService(NotificationManager::class.java)?.activeNotifications?.any { it.id == id } == true

        /** Shows [messageRes] in place of the approval notification, or as a chat notice. */
        @JvmStatic
        fun showMessageInterruptedForAction(context: Context, messageRes: Int, updateApprovalBubble: Boolean) {
            val notice = NotificationCompat.Builder(context, "hermes_chat")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notif_title))
                .setContentText(context.getString(messageRes))
                .setAutoCancel(true)
                .setContentIntent(contentIntent(context, null, null))
            // Id 3 overwrites the approval notification in place; otherwise id 2 replaces whatever
            // reply notification is showing.
            context.getSystemService(NotificationManager::class.java)
                ?.notify(if (updateApprovalBubble) MSG_ID_APPROVAL_NEEDED else 2, notice.build())
        }

        /** Opens the app at the chat of [sessionId] (the app as it is without one), switching to [profile] first. */
        @JvmStatic
        fun contentIntent(context: Context, profile: String?, sessionId: String?): PendingIntent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "com.brilevik.hermesdroid.ACTION_OPEN_CHAT_FROM_NOTIFICATION"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (!sessionId.isNullOrBlank()) intent.putExtra("extra_session_id", sessionId)
            if (!profile.isNullOrBlank()) intent.putExtra("com.brilevik.hermesdroid.extra.pm_push_profile", profile)
            // Uses the same request code formula as buildChatIntent; the intent does not set a
            // package.
            return PendingIntent.getActivity(
                context,
                (sessionId ?: "").hashCode() * 31 + (profile?.hashCode() ?: 0),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        /**
         * Assigned in onCreate and cleared in onDestroy only while it still refers to that
         * service.
         */
        @Volatile
        @JvmStatic
        var instance: ChatNotificationService? = null

        /**
         * started refers to this same AtomicBoolean, so a write through either name is seen
         * through both.
         */
        @JvmStatic
        val running = AtomicBoolean(false)
        @JvmField val started = running

        /**
         * Serves as the lock for onStartCommand and onDestroy when they record or clear the active
         * service and its callback.
         */
        @JvmStatic
        val serviceState = ServiceStateHolder()

        @JvmStatic
        val apiClient = HermesApi.client

        @JvmStatic
        val config = NotificationConfig

        @JvmStatic
        suspend fun fetchServerMessageId(
            service: ChatNotificationService,
            sessionId: String?,
            completionId: String?
        ): Int? {
            // A null or blank session skips the network call.
            if (sessionId == null || sessionId.isBlank()) {
                return null
            }
            return try {
                HermesApi.fetchMessageId(HermesApi.scopeId(), sessionId, completionId, apiClient)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        suspend fun showPushNotification(service: ChatNotificationService, push: PushPayload) {
            // The session is resolved before storing, so the stored row and the tap target use the
            // same resolved id when one is found.
            val sessionId = service.resolveSessionId(push)
            // runCatching turns any insert failure into null, and posting continues without a
            // stored row.
            val saved = runCatching {
                PushMessageStore.insert(
                    PushMessage(
                        push.id,
                        0L,
                        System.currentTimeMillis(),
                        push.title,
                        push.body,
                        push.extra,
                        push.profile,
                        sessionId,
                        false
                    )
                )
            }.getOrNull()
            // Stable per-message id in 4000..4999 derived from the stored row id.
            val notificationId = if (saved != null) {
                ((saved.rowId % 1000L + 1000L) % 1000L).toInt() + 4000
            } else {
                // When storing failed, every such push shares id 4 and a null tag, so each
                // replaces the one before. For a stored row, the formula above keeps negative ids
                // in range too: rowId -7 gives (-7 + 1000) % 1000 = 993, so id 4993; rowId 12345
                // gives 4345.
                4
            }
            val builder = t84(service, "hermes_chat")
            builder.o.icon = R.drawable.ic_notification
            builder.e = t84.c(push.title)
            builder.f = t84.c(push.preview)
            val style = wl2(10, false)
            style.o = t84.c(push.body)
            builder.e(style)
            builder.h = if (push.isMessage) 1 else 0
            builder.k = if (push.isMessage) "msg" else "service"
            builder.d(16, true)
            // Falls back to the push's own session id when none was resolved.
            builder.g = service.buildChatIntent(sessionId ?: push.sessionId, push.profile)
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (manager != null) {
                // Rows 1000 apart share a numeric id, but their "pm-push-" tags differ, so both
                // notifications stay visible.
                val tag = if (saved != null) "pm-push-" + saved.id else null
                manager.notify(tag, notificationId, builder.b())
                // The tracker is told only when a notification was actually posted.
                ReplyNotificationTracker.onPushNotificationPosted()
            }
        }
    }
}

/**
 * True when the service runs only for an approval (keep-connected and keep-alive are off), so that
 * it stops once the answer is sent.
 */
fun runsOnlyForApproval(context: Context): Boolean {
    // Settings are read again on each call through the given context rather than cached.
    val settings = SettingsRepository.open(context).current()
    return !settings.keepConnected && !settings.keepAlive
}
