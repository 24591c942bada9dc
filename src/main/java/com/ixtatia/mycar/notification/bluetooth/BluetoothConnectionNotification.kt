/*
 * Customizes the bluetooth kit's running-listener notification with this app's title, body text
 * and small icon, and names and describes its notification channel. The overridden hooks receive a
 * builder or channel to fill in, and this class only sets values on them.
 */
package com.ixtatia.mycar.notification.bluetooth

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.content.Context

import com.ixtatia.mbbluetoothkit.notification.MBBluetoothEventListenerRunningNotification
import com.ixtatia.mycar.R

class BluetoothConnectionNotification(
    private val linkedActivity: Class<out Activity>?
) : MBBluetoothEventListenerRunningNotification() {

    /**
     * Passes through the constructor's activity class unchanged, including null.
     */
    override fun getLinkedActivity() = linkedActivity

    override fun customizeNotification(builder: Notification.Builder, context: Context) {
        builder.setContentTitle(context.getString(R.string.mystar_notification_car_conected_title))
            .setContentText(context.getString(R.string.mystar_notification_car_conected_body))
            .setSmallIcon(R.drawable.ic_mercedes_benz)
    }

    override fun customizeNotificationChannel(
        notificationChannel: NotificationChannel,
        context: Context
    ) {
        // Name and description are read from string resources on each call, so they follow the
        // context's current locale.
        notificationChannel.name = context.getString(
            R.string.mystar_notification_car_connected_channel_name
        )
        notificationChannel.description = context.getString(
            R.string.mystar_notification_car_connected_channel_description
        )
    }
}
