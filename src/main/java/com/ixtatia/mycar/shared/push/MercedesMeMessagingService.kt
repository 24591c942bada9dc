/*
 * Receives Firebase messaging events and forwards them to MBAppFamily's push callback. A token
 * refresh starts a fresh instance ID lookup and reports the token it returns. Each incoming
 * message is flattened into PushData. Both paths need PushSettingsManager to expose an instance
 * ID; while it returns null, tokens and messages are dropped.
 */
package com.ixtatia.mycar.shared.push

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.firebase.PushSettingsManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MercedesMeMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MBLoggerKit.d("Received new Firebase token", "Firebase")
        PushSettingsManager.firebaseInstanceId()
            ?.instanceId
            ?.addOnSuccessListener { MBAppFamily.pushNotificationCallback().tokenUpdated(it.token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (PushSettingsManager.firebaseInstanceId() != null) {
            MBAppFamily.pushNotificationCallback().onMessageReceived(messageToPushData(message.data))
        }
    }

    /**
     * A key missing from the data payload becomes a null field in PushData, so a message without
     * DeepLinkReference carries no deep link.
     */
    private fun messageToPushData(message: Map<String, String>): PushData {
        return PushData(
            message[KEY_TITLE],
            message[KEY_BODY],
            message[KEY_URL],
            message[KEY_CATEGORY],
            message[KEY_DEEP_LINK_REFERENCE]
        )
    }

    companion object {
        private const val KEY_TITLE = "Title"
        private const val KEY_BODY = "Body"
        private const val KEY_URL = "Url"
        private const val KEY_CATEGORY = "Category"
        private const val KEY_DEEP_LINK_REFERENCE = "DeepLinkReference"
    }
}
