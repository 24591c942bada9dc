/*
 * Starts and stops BluetoothEventListenerService in response to Bluetooth ACL connect and
 * disconnect broadcasts. Each event starts a retry loop on the main thread that re-checks the
 * connection every CONNECTION_CHECK_INTERVAL ms until the start or stop succeeds or
 * MBBluetoothKit.HU_WAIT_TIMEOUT_MS passes. The start and stop checks return true to end the loop
 * and false to try again. The receiver and the service share state only through the service's
 * companion isRunning flag.
 */
package com.ixtatia.mbbluetoothkit.events

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper

import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbloggerkit.MBLoggerKit

class BluetoothAclStateReceiver : BroadcastReceiver() {

    private val TAG = javaClass.name

    /**
     * Main-looper handler, so every retry and every read of isRunning happens on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context, intent: Intent) {
        MBLoggerKit.d("Intent ${intent.action} received", TAG)
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> handleDeviceConnected(context)
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> handleDeviceDisconnected(context)
            else -> { /*do nothing*/ }
        }
    }

    private fun handleDeviceConnected(context: Context) {
        // With an empty receiver list the service would register nothing, so it is not started.
        if (!hasAnyReceiversRegistered(context)) {
            MBLoggerKit.d("Do not start service, no receivers defined in MBBluetoothKit", TAG)
            return
        }

        // The service builds its foreground notification from this customizer on Android O and
        // later, so a missing customizer throws here before any start is tried.
        if (MBBluetoothKit.getInstance(context)?.notificationCustomizer == null) {
            throw IllegalArgumentException("Please define a notification customizer to listen to Bluetooth events")
        }

        performActionDelayedWithInterval { startBluetoothEventListener(context) }
    }

    private fun handleDeviceDisconnected(context: Context) {
        // Relies on the isRunning flag that the service sets in onCreate and clears in onDestroy.
        if (BluetoothEventListenerService.isRunning) {
            performActionDelayedWithInterval {  stopBluetoothEventListener(context) }
        } else {
            MBLoggerKit.d("Do not stop service, not running", TAG)
        }
    }

    private fun hasAnyReceiversRegistered(context : Context) =
        MBBluetoothKit.getInstance(context)?.receivers?.isNotEmpty() == true

    /**
     * Runs [action] on the main thread and repeats it every [CONNECTION_CHECK_INTERVAL] ms
     * until it reports success or the retry time is exceeded.
     */
    private fun performActionDelayedWithInterval(action: () -> Boolean) {
        // Each call gets its own counter, so two events in a row run two independent loops.
        var currentTryCount = 0
        handler.post(object : Runnable {
            override fun run() {
                currentTryCount++

                val actionPerformed = action()

                // The first run is posted without delay, so try n runs at about (n-1)*1000 ms.
                // With a 3000 ms timeout, tries 1 to 3 retry because 3000 is not greater than
                // 3000, and try 4 at about 3000 ms is the last.
                if (actionPerformed || isTimedOut(currentTryCount)) {
                    MBLoggerKit.d("Performing action delayed timed out or was performed: actionPerformed=$actionPerformed, isTimedOut=${isTimedOut(currentTryCount)}", TAG)
                } else {
                    // Reposts this same Runnable so that currentTryCount carries over between
                    // tries.
                    handler.postDelayed(this, CONNECTION_CHECK_INTERVAL)
                }
            }
        })
    }

    private fun startBluetoothEventListener(context: Context): Boolean {
        val actionStartPerformed: Boolean

        // A service that is already running counts as success, so the loop stops instead of
        // starting it twice.
        if (BluetoothEventListenerService.isRunning) {
            MBLoggerKit.d("Do not start service, already running", TAG)
            actionStartPerformed = true
        } else if (connectedToHu()) {
            startService(context)
            actionStartPerformed = true
            MBLoggerKit.i("Connected to HU, Service start triggered", TAG)
        } else {
            actionStartPerformed = false
            MBLoggerKit.d("Device not connected to HU", TAG)
        }

        return actionStartPerformed
    }

    private fun startService(context: Context) {
        val intent = Intent(context, BluetoothEventListenerService::class.java)
        // From O onward a background start must use startForegroundService, and the service must
        // then call startForeground, which it does in onStartCommand.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    private fun stopBluetoothEventListener(context: Context): Boolean {
        val actionStopPerformed: Boolean

        // Stops only once no HU is connected, and returns false so the loop checks again while one
        // still is.
        if (!connectedToHu()) {
            context.stopService(Intent(context, BluetoothEventListenerService::class.java))
            actionStopPerformed = true
            MBLoggerKit.d("Stop Service, no more HU connected", TAG)
        } else {
            actionStopPerformed = false
            MBLoggerKit.d("Do not stop service, still connected to HU", TAG)
        }

        return actionStopPerformed
    }

    private fun connectedToHu() = MbConnectionManager.getInstance().isDeviceConnectedToHeadUnit

    /**
     * Example: with a timeout of 5000 ms, try 6 gives 6000 > 5000, so the loop times out.
     */
    private fun isTimedOut(tryCount: Int) = tryCount * CONNECTION_CHECK_INTERVAL > MBBluetoothKit.HU_WAIT_TIMEOUT_MS

    companion object {
        const val CONNECTION_CHECK_INTERVAL = 1000L
    }
}
