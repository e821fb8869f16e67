package com.brilevik.hermesdroid.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.brilevik.hermesdroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.ApprovalHandler
import unnamed.HermesSuspendLambda
import unnamed.NotificationPostTracker
import unnamed.RpcSuspension
import unnamed.SessionIdStore

/**
 * Handles inline Once / Deny action taps on the approval notification.
 *
 * Goes through [goAsync] so the `approval.respond` RPC (5 s timeout)
 * can complete after [onReceive] returns.
 */
class ApprovalActionReceiver : BroadcastReceiver() {

    /**
     * SupervisorJob keeps one failed launch from cancelling other launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        val choice = intent.getStringExtra("extra_approval_choice") ?: return
        // Any other choice value is ignored without sending anything.
        if (choice != "once" && choice != "deny") return
        val serverRequestId = intent.getStringExtra("extra_approval_server_request_id")
            ?.takeIf { it.isNotBlank() }
        val requestId = intent.getStringExtra("extra_approval_request_id")
            ?.takeIf { it.isNotBlank() }
            ?: if (serverRequestId == null) return else null

        val pending = goAsync()
        scope.launch {
            // The server request id takes precedence over the local one when both are present.
            // The delivery finishes the broadcast and hands the outcome to onResponseDelivered or
            // onResponseFailed.
            HermesSuspendLambda(this@ApprovalActionReceiver, context, intent, pending, (serverRequestId ?: requestId)!!, choice, "").invoke(this)
        }
    }

    /**
     * Sends `approval.respond` for the session the approval belongs to.
     *
     * The notification may carry both ids: `extra_approval_stored_session_id`
     * for app-owned chats and `extra_approval_runtime_session_id` for the
     * gateway's runtime session.
     */
    private suspend fun sendApprovalResponse(
        intent: Intent,
        requestId: String?,
        choice: String,
    ): Boolean {
        // Map the stored id to its runtime id, resuming the session when no
        // mapping is known, then fall back to the runtime id carried by the
        // notification.
        val storedId = intent.getStringExtra(
            "extra_approval_stored_session_id",
        )?.takeIf { it.isNotBlank() }
        // Fallback order: the known runtime id for the stored id, then a fresh session.resume,
        // then the runtime id carried by the notification. If all three fail, no RPC is sent.
        val runtimeId = storedId?.let { SessionIdStore.runtimeIdFor(it) }
            ?: storedId?.let { resumeSession(it) }
            ?: intent.getStringExtra("extra_approval_runtime_session_id")
                ?.takeIf { it.isNotBlank() }
            ?: return false

        val params = mutableMapOf<String, Any?>(
            "session_id" to runtimeId,
            "choice" to choice,
            "all" to false,
            "request_id" to requestId,
        )
        val result = RpcSuspension.call("approval.respond", params, 5000L)
            .await() as? Map<*, *>
        val resolved = result?.get("resolved") as? Number
        // A reply without a numeric "resolved" counts as success, so only a negative value fails:
        // resolved = -1 gives false, while a missing key or resolved = 0 gives true.
        return (resolved?.toInt() ?: 1) >= 0
    }

    /** [decision] for [requestId], sent as [sendApprovalResponse] does; HermesSuspendLambda's delivery. */
    suspend fun deliverResponse(requestId: String, decision: String, intent: Intent, token: String): Boolean =
        sendApprovalResponse(intent, requestId, decision).also { if (it) ApprovalHandler.answered.tryEmit(requestId) }

    /**
     * Best-effort `session.resume` so an action tap can still fire when
     * this process has no runtime id mapped for [storedId]. Returns the
     * resumed runtime session id, or null on any failure.
     */
    private suspend fun resumeSession(storedId: String): String? {
        return try {
            val profileName = AppContainer.profileStore.activeProfile.value
            val params = mutableMapOf<String, Any?>(
                "session_id" to storedId,
                "omit_messages" to true,
            )
            // A blank or missing profile is left out of the request entirely.
            if (!profileName.isNullOrBlank()) {
                params["profile"] = profileName
            }
            val response = RpcSuspension.call("session.resume", params, 5000L)
                .await() as? Map<*, *>
            val resumed = (response?.get("session_id") as? String)
                ?.takeIf { it.isNotBlank() }
                ?: return null
            // Records the resumed runtime id against the stored id.
            SessionIdStore.put(resumed, storedId)
            resumed
        } catch (e: Throwable) {
            null
        }
    }

    companion object {

        fun onResponseDelivered(context: Context, sessionId: String?) = afterResponse(context, true, sessionId)

        fun onResponseFailed(context: Context, intent: Intent) =
            afterResponse(context, false, intent.getStringExtra("extra_approval_stored_session_id"))

        /** Tells the user how the answer went, and ends a service that ran only for it. */
        private fun afterResponse(context: Context, ok: Boolean, sessionId: String?) {
            // This is read once, after the RPC, and decides whether the service is stopped at the
            // end.
            val stopAfterAnswer = runsOnlyForApproval(context)
            if (ok && ChatNotificationService.isActionNoticeActive(
                    context,
                    ChatNotificationService.MSG_ID_APPROVAL_NEEDED,
                )
            ) {
                // Confirm to the user that the tap reached the gateway.
                showApprovalSentNotification(
                    context,
                    sessionId,
                )
            } else if (!ok) {
                // The gateway refused the choice or could not be reached,
                // so the user has to resolve the request from the app.
                ChatNotificationService.showMessageInterruptedForAction(
                    context,
                    R.string.notif_approval_error,
                    updateApprovalBubble = true,
                )
            }
            if (stopAfterAnswer) {
                ChatNotificationService.stop(context)
            }
        }

        fun handleApprovalRequest(context: Context, intent: Intent) {
            val requestId = intent.getStringExtra(
                "extra_approval_request_id",
            )?.takeIf { it.isNotBlank() }
            val serverRequestId = intent.getStringExtra(
                "extra_approval_server_request_id",
            )?.takeIf { it.isNotBlank() }
            // The notification is started only when at least one request id exists, the same
            // condition the receiver needs to act on a tap.
            val request = if (requestId != null || serverRequestId != null) {
                val storedSessionId = intent.getStringExtra(
                    "extra_approval_stored_session_id",
                )?.takeIf { it.isNotBlank() }
                val runtimeSessionId = intent.getStringExtra(
                    "extra_approval_runtime_session_id",
                )?.takeIf { it.isNotBlank() }
                ChatNotificationService.ApprovalRequest(
                    present = true,
                    body = intent.getStringExtra(
                        "extra_approval_body_text",
                    )?.takeIf { it.isNotBlank() }
                        ?: context.getString(R.string.notif_approval_needed),
                    requestId = requestId,
                    serverRequestId = serverRequestId,
                    storedSessionId = storedSessionId,
                    runtimeSessionId = runtimeSessionId,
                )
            } else null
            if (request != null) {
                ChatNotificationService.start(context, request)
            }
        }

        fun showApprovalSentNotification(context: Context, sessionId: String?) {
            val sent = NotificationCompat.Builder(context, "hermes_chat")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notif_approval_sent_title))
                .setContentText(context.getString(R.string.notif_approval_sent_body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(ChatNotificationService.contentIntent(context, null, sessionId))
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as? NotificationManager ?: return
            // The approval's fixed id makes each new "sent" notice replace the previous one.
            nm.notify(ChatNotificationService.MSG_ID_APPROVAL_NEEDED, sent.build())
            NotificationPostTracker.onPosted()
        }
    }
}
