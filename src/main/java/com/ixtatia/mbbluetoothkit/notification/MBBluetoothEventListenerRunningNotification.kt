/*
 * Builds the ongoing notification that opens a chosen activity, and registers the notification
 * channel it posts to. Subclasses supply the activity and adjust both the notification builder and
 * the channel before they are used. On Android O and later the channel should be created with
 * createNotificationChannel before the notification is posted, because a notification sent to a
 * channel that does not exist is not shown.
 */
package com.ixtatia.mbbluetoothkit.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.ixtatia.mbloggerkit.MBLoggerKit

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class MBBluetoothEventListenerRunningNotification {

    /**
     * The builder and the channel both read this id, so overriding it keeps them matched.
     */
    open val channelId: String = "com.ixtatia.mbbluetoothkit.notification.MBBluetoothEventListenerRunningNotification"

    abstract fun getLinkedActivity(): Class<out Activity>?

    abstract fun customizeNotification(builder: Notification.Builder, context: Context)

    abstract fun customizeNotificationChannel(notificationChannel: NotificationChannel, context: Context)

    /**
     * Returns null and logs an error when getLinkedActivity gives null. Otherwise the notification
     * is ongoing, is not auto-cancelled, and opens the activity when tapped. customizeNotification
     * runs last, so it can override any of these defaults.
     */
    fun getNotification(context: Context): Notification? {
        val builder = getLinkedActivity()?.let {
            val intent = Intent(context, it)
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
            Notification.Builder(context, channelId)
                .setContentIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setAutoCancel(false)
                .setOngoing(true)
        }
            ?: return null.apply { MBLoggerKit.e("Please register an Activity to be used by Notification") }
        customizeNotification(builder, context)
        return builder.build()
    }

    fun createNotificationChannel(context: Context) {
        // Below Android O nothing is created, because notification channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId, null, NotificationManager.IMPORTANCE_LOW)
            // Customization runs before registration, because most channel settings cannot be
            // changed once the manager has created the channel.
            customizeNotificationChannel(notificationChannel, context)
            val manager = context.getSystemService(NotificationManager::class.java) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
        }
    }
}
