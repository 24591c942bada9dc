/*
 * Presents push data either as a system notification or as an in-app dialog. sendNotification
 * first registers the high-importance channel. It then posts a notification whose tap broadcasts
 * to PushReceiverIntent with the push and a random ID. That ID is both the PendingIntent request
 * code and the notification ID, so the receiver can cancel exactly this notification.
 */
package com.ixtatia.mycar.shared.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.push.NotificationCreator.NotificationChannel.CONNECT_SERVICES

import kotlin.random.Random

object NotificationCreator {

    const val NOTIFICATION_TAG = "mercedes.me.notifications"

    fun sendNotification(context: Context, push: PushData) {
        // Re-creating an existing channel does not reset the user's settings, so registering on
        // every send keeps the channel present before notify on API 26 and later.
        enableProvidedPushChannel(context)
        val notificationId = Random.nextInt()
        val intent = Intent(context, PushReceiverIntent::class.java)
        intent.putExtra(PushReceiverIntent.ARG_PUSH_DATA, push)
        intent.putExtra(PushReceiverIntent.NOTIFICATION_ID, notificationId)
        // Distinct request codes keep the PendingIntents separate; with FLAG_UPDATE_CURRENT, a
        // reused code would overwrite the extras of the earlier notification.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, CONNECT_SERVICES.name).apply {
            setSmallIcon(R.drawable.ic_menu_mme)
            setContentTitle(push.title)
            setContentText(push.body)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(push.body)
            )
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        with(NotificationManagerCompat.from(context)) {
            notify(NOTIFICATION_TAG, notificationId, builder.build())
        }
    }

    fun sendInAppNotification(context: Context, data: PushData) {
        // The new-task flag is required because the caller's context need not be an activity.
        context.startActivity(MercedesMePushDialogActivity.getStartIntent(context, data).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Channel IDs are the enum constant names, so CONNECT_SERVICES names both the channel created
     * below and the one the builder targets.
     */
    enum class NotificationChannel(@StringRes val nameRes: Int, @StringRes val descriptionRes: Int) {
        CONNECT_SERVICES(
            R.string.mystar_notification_channel_connect_services_name,
            R.string.mystar_notification_channel_connect_services_name
        )
    }

    private fun enableProvidedPushChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                android.app.NotificationChannel(
                    CONNECT_SERVICES.name,
                    context.getString(CONNECT_SERVICES.nameRes),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = context.getString(CONNECT_SERVICES.descriptionRes)
                }
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }
}
