/*
 * Handles taps on posted push notifications. It reads back the push data and notification ID
 * stored by NotificationCreator and cancels that notification. It then opens LoginActivity in a
 * fresh task, with the push's deep-link reference as the intent data.
 */
package com.ixtatia.mycar.shared.push

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.screen.login.LoginActivity

class PushReceiverIntent : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val pushData = intent?.getParcelableExtra<PushData>(ARG_PUSH_DATA)
        val notificationId = intent?.getIntExtra(NOTIFICATION_ID,0) ?: 0
        // With no push data the tap is ignored and the notification stays; a missing ID falls back
        // to 0.
        pushData?.let { broadcastIntentData ->
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                ?.cancel(NotificationCreator.NOTIFICATION_TAG, notificationId)

            context.startActivity(
                Intent(context, LoginActivity::class.java).apply {
                    data = broadcastIntentData.deepLinkReference?.toUri()
                    // CLEAR_TASK discards the existing task so LoginActivity becomes its root; a
                    // null deep-link reference leaves the data unset.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            )
        }
    }

    companion object {
        const val NOTIFICATION_ID = "arg.push.notificationId"
        const val ARG_PUSH_DATA = "arg.push.data"
    }
}
