package com.brilevik.hermesdroid.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.Connections
import unnamed.SettingsRepository

/** The service notification's turn-off action: keep-connected and keep-alive go off, and the service stops. */
class StopKeepConnectedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SettingsRepository.settings().update { it.copy(keepConnected = false, keepAlive = false) }
        Connections.client.enabled = false
        val state = ChatNotificationService.serviceState
        synchronized(state) { state.callback }?.invoke()
    }
}
