/*
 * Service whose lifetime is the window in which the kit's receivers listen for local broadcasts.
 * onCreate registers each receiver with LocalBroadcastManager using its own filter and sets
 * isRunning, and onDestroy unregisters them and clears the flag. On Android O and later,
 * onStartCommand promotes the service to the foreground with a channel and notification from the
 * kit's notification customizer.
 */
package com.ixtatia.mbbluetoothkit.events

import android.annotation.TargetApi
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbloggerkit.MBLoggerKit

class BluetoothEventListenerService : Service() {

    private val TAG = javaClass.name

    override fun onCreate() {
        super.onCreate()
        MBLoggerKit.i("Create service for bluetooth listening", TAG)
        // The flag is set before registration and cleared only after unregistration, so
        // BluetoothAclStateReceiver never sees false while the receivers are registered.
        isRunning = true

        MBBluetoothKit.getInstance(this)?.receivers?.forEach {
            receiverResult -> LocalBroadcastManager.getInstance(this).registerReceiver(receiverResult.receiver, receiverResult.filter)
        }
        MBLoggerKit.i("${MBBluetoothKit.getInstance(this)?.receivers?.size} receiver registered", TAG)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            startServiceForOreoAndUp()
        }
        // START_STICKY asks the system to recreate the service if it is killed, which runs
        // onCreate and the registration again.
        return START_STICKY
    }

    override fun onDestroy() {
        MBLoggerKit.i("Destroy service", TAG)
        MBBluetoothKit.getInstance(this)?.receivers?.forEach {
            receiverResult -> LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverResult.receiver)
        }
        isRunning = false
        super.onDestroy()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun startServiceForOreoAndUp() {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created before the notification is built, because on O and later a
            // notification needs an existing channel.
            MBBluetoothKit.getInstance(this)?.notificationCustomizer?.let { notificationCustomizer->
                notificationCustomizer.createNotificationChannel(this@BluetoothEventListenerService)

                val notification = notificationCustomizer.getNotification(this@BluetoothEventListenerService)

                startForeground(SERVICE_ID, notification)
            }
        }
    }

    companion object {
        /**
         * Notification ID for startForeground, which must be non-zero.
         */
        const val SERVICE_ID = 101
        /**
         * Process-wide flag that BluetoothAclStateReceiver reads to decide whether to start or
         * stop the service.
         */
        var isRunning: Boolean = false
    }

    /**
     * The service is only started and stopped, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
