/*
 * Posts a walking "last mile" notification that opens the given activity with the vehicle position
 * and destination attached when tapped. show first makes sure the channel exists, then builds the
 * notification and posts it. Building goes through createNotification, which wraps both
 * coordinates in a PendingIntent. It then picks the platform builder on API 26+ and
 * NotificationCompat on older devices.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.ixtatia.ris.enterprise.mymap.features.route.RouteLastMileNotification
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import java.io.Serializable

class LastMileNotification(
    private val linkedActivity: Class<out Activity>
) : RouteLastMileNotification {
    companion object {
        /**
         * The same id is used to create the channel and by both builders, so notifications land in
         * that channel.
         */
        const val CHANNEL_ID = "LastMileNavigationChannelID"
        /**
         * Every call to show posts under this fixed id, so a new notification replaces any earlier
         * one still showing.
         */
        const val NOTIFICATION_ID = 8790
        /**
         * These keys name the two coordinate extras put into the intent for linkedActivity.
         */
        const val INTENT_LAST_MILE_NAVIGATION_SOURCE = "LastMileNavigationSourceID"
        const val INTENT_LAST_MILE_NAVIGATION_DESTINATION = "LastMileNavigationDestinationID"
    }

    override fun show(context: Context, vehiclePosition: GeoCoordinate, destination: GeoCoordinate) {
        // On API 26+ a notification whose channel does not exist is not shown, so the channel is
        // created before notify. Creating an existing channel again does not add a duplicate.
        createNotificationChannel(context)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = createNotification(context, vehiclePosition, destination)

        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun createNotificationIntent(context: Context, vehiclePosition: GeoCoordinate, destination: GeoCoordinate) : PendingIntent {
        val notificationIntent = Intent(context, linkedActivity)
        // If linkedActivity is already on top, that instance gets the intent through onNewIntent
        // instead of a new instance being started.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The cast selects the Serializable overload of putExtra. It throws ClassCastException if
        // the GeoCoordinate instance is not Serializable.
        notificationIntent.putExtra(INTENT_LAST_MILE_NAVIGATION_SOURCE, vehiclePosition as Serializable)
        notificationIntent.putExtra(INTENT_LAST_MILE_NAVIGATION_DESTINATION, destination as Serializable)

        // With the fixed request code and FLAG_UPDATE_CURRENT, an existing matching PendingIntent
        // is reused and its extras are replaced with the newest coordinates.
        return PendingIntent.getActivity(context, -1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so below that nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.mystar_notification_last_mile_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Configure the notification channel.
            channel.description = context.getString(R.string.mystar_notification_last_mile_channel_description)
            manager.createNotificationChannel(channel)
        }
    }

    private fun createNotification(context: Context, vehiclePosition: GeoCoordinate, destination: GeoCoordinate): Notification {
        val notificationTitle = context.getString(R.string.mystar_notification_last_mile_navigation_title)
        val notificationMessage = context.getString(R.string.mystar_notification_last_mile_navigation_body)
        val notificationIntent = createNotificationIntent(context, vehiclePosition, destination)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationForOreoAndAbove(context, notificationTitle, notificationMessage, notificationIntent)
        } else {
            createNotification(context, notificationTitle, notificationMessage, notificationIntent)
        }
    }

    private fun createNotification(context: Context, contentTitle: String, contentText: String, pendingIntent: PendingIntent): Notification {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_walking)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // On devices before API 26 the builder priority sets how prominently the notification
        // appears. On newer devices the channel's IMPORTANCE_HIGH does this instead.
        builder.priority = NotificationCompat.PRIORITY_HIGH

        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationForOreoAndAbove(context: Context, contentTitle: String, contentText: String, pendingIntent: PendingIntent): Notification {
        // setAutoCancel removes the notification once the user taps it, as in the compat path.
        val builder = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_walking)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        return builder.build()
    }
}
