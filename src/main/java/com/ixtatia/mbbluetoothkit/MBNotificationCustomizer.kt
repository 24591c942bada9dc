/*
 * Fills in the Bluetooth library's notification hooks: the channel gets name and description
 * strings from resources, and each notification is titled with the app's label, given subtitle
 * text and shown with the app's own icon.
 */
package com.ixtatia.mbbluetoothkit

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationCompat
import com.ixtatia.companion.bluetooth.framework.notification.NotificationCustomizer

internal class MBNotificationCustomizer : NotificationCustomizer {

	override fun customizeNotificationChannel(notificationChannel: NotificationChannel, context: Context) {
		notificationChannel.name = context.getString(R.string.bluetooth_notification_channel_name)
		notificationChannel.description = context.getString(R.string.bluetooth_notification_channel_description)
	}

	override fun customizeNotification(builder: NotificationCompat.Builder, context: Context) {
		// Reads the app label from the package manager on every call, the same lookup
		// MBBluetoothKit uses for the library's app name.
		val applicationInfo = context.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
		val title = context.packageManager.getApplicationLabel(applicationInfo).toString()
		builder.setContentTitle(context.getString(R.string.bluetooth_notification_title, title))
		builder.setContentText(context.getString(R.string.bluetooth_notification_subtitle))
		// Uses the application's icon resource id as the small icon, not a dedicated notification
		// icon.
		builder.setSmallIcon(context.applicationInfo.icon)
	}
}
