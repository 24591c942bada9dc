// Stand-in for Firebase Cloud Messaging's service (push messaging is not rebuilt): a plain service
// whose callbacks the app overrides; nothing delivers messages to it on this machine.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}
    open fun onMessageReceived(message: RemoteMessage) {}
    override fun onBind(intent: Intent?): IBinder? = null
}
