package com.ixtatia.mbappfamily.push.controller

import android.content.Context
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.preferences.PushSettings
import com.ixtatia.mbappfamily.push.model.PushData

/** How a received push is shown: as a system notification, or as a dialog in the running app. */
enum class PushDisplayOption {
    NOTIFICATION,
    DIALOG
}

/** The app's part of receiving pushes: shows them. */
interface PushMessageReceiver {
    fun onMessageReceived(data: PushData, displayOption: PushDisplayOption)
}

/** Gets the device's current messaging token. */
interface PushTokenProvider {
    fun fetchCurrentToken(context: Context, callback: PushNotificationCallback)
}

/** What the messaging service tells the app family: a new token, or a message. */
interface PushNotificationCallback {
    fun tokenUpdated(token: String)
    fun onMessageReceived(data: PushData)
}

/**
 * Keeps the token in the push settings (the registration follows it) and hands messages to the
 * receiver: as a dialog while the app is in the foreground, else as a notification.
 */
internal class PushController(
    private val pushSettings: PushSettings,
    private val foregroundObservable: ForegroundObservable,
    private val receiver: PushMessageReceiver?
) : PushNotificationCallback {

    override fun tokenUpdated(token: String) = pushSettings.fcmToken.set(token)

    override fun onMessageReceived(data: PushData) {
        val option = if (foregroundObservable.isInForeground) PushDisplayOption.DIALOG else PushDisplayOption.NOTIFICATION
        receiver?.onMessageReceived(data, option)
    }
}
