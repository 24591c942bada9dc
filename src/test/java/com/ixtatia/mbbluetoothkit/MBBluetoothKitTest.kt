/*
 * Tests the bluetooth kit against a head unit reached over a loopback TCP link. A POI sent before
 * any link fails with no vehicle connected. Then the ignition receiver and the notification
 * customizer are set, the rule's head unit is started and the kit connects. An ACL-connected
 * broadcast starts the listener service, which is run by hand. An ignition event from the head
 * unit must reach the receiver, and the same POI must then arrive at the head unit. The rule
 * closes the link and clears the kit after the test.
 */
package com.ixtatia.mbbluetoothkit

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.ixtatia.mbbluetoothkit.events.BluetoothAclStateReceiver
import com.ixtatia.mbbluetoothkit.events.BluetoothEventListenerService
import com.ixtatia.mbbluetoothkit.ignition.IgnitionState
import com.ixtatia.mbbluetoothkit.notification.MBBluetoothEventListenerRunningNotification
import com.ixtatia.mbbluetoothkit.sendtocar.NoVehicleConnectedError
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarWaypoint
import kitservers.await
import kitservers.awaitError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBBluetoothKitTest {

    private val vin = "VIN0000000000002"
    @get:Rule
    val linked = HeadUnitOnLoopback(vin)
    /**
     * Sets a position on the rule's head unit; this head unit sends the ignition event and reports
     * the destination below.
     */
    private val headUnit = linked.headUnit.position(48.7758, 9.1829)
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls condition, idling the main looper 20 ms per step, for up to 20 seconds of wall time,
     * then asserts it, so a condition still false at the deadline fails the test.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        assertTrue(condition())
    }

    @Test
    fun `the kit links to the head unit, hears its ignition and sends it a POI`() {
        // The Bluetooth system feature is declared before the kit is created.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        val kit = MBBluetoothKit.getInstance(context)!!
        val destination = SendToCarWaypoint(48.7886, 9.2335, title = "Museum", city = "Town")
        // With no link yet, sending a POI fails with NoVehicleConnectedError.
        assertTrue(kit.sendPoi(vin, destination, false).awaitError().requestError is NoVehicleConnectedError)

        val ignitionStates = mutableListOf<IgnitionState>()
        // The receiver maps the ignition extra to an IgnitionState and records it; a missing extra
        // is mapped as an empty string.
        kit.addReceiver(BluetoothEventReceiver(IntentFilter(IGNITION_ACTION), object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                ignitionStates += IgnitionState.mapFromIntent(intent.getStringExtra(IGNITION_EXTRA).orEmpty())
            }
        }))
        // Gives the listener service's notification a linked activity, a small icon and a channel
        // name.
        kit.configureEventListenerNotificationCustomizer(object : MBBluetoothEventListenerRunningNotification() {
            override fun getLinkedActivity(): Class<out Activity> = Activity::class.java
            override fun customizeNotification(builder: Notification.Builder, context: Context) {
                builder.setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            }
            override fun customizeNotificationChannel(notificationChannel: NotificationChannel, context: Context) {
                notificationChannel.name = "Vehicle"
            }
        })
        // Only now is the head unit started and the settings pointed at it, so the earlier POI had
        // nothing to reach.
        linked.start()
        kit.connect()
        idleUntil { kit.isConnectedToHeadUnit(vin) }

        // The car's ACL connection (delivered by the system to the receiver of the manifest) starts the
        // listener service, which registers the kit's receivers.
        BluetoothAclStateReceiver().onReceive(context, Intent(BluetoothDevice.ACTION_ACL_CONNECTED))
        idleUntil { shadowOf(context).peekNextStartedService() != null }
        assertEquals(BluetoothEventListenerService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        // Robolectric only records the started service, so it is created and started here by hand;
        // its start registers the kit's receivers.
        Robolectric.buildService(BluetoothEventListenerService::class.java).create().startCommand(0, 1)
        // The head unit pushes an ignition-on event.
        headUnit.send("<event-update-ignition state=\"IGN_ON\" />")
        idleUntil { ignitionStates.isNotEmpty() }
        // Exactly one state, ON, must have arrived.
        assertEquals(listOf(IgnitionState.ON), ignitionStates)

        // With the link up, the same POI succeeds, and the head unit keeps its title and
        // coordinates.
        kit.sendPoi(vin, destination, false).await()
        assertEquals("Museum", headUnit.destinationName())
        assertEquals(listOf(48.7886, 9.2335), headUnit.destination().toList())
    }

    private companion object {
        /**
         * The action and extra of the ignition broadcast that the test's receiver listens for.
         */
        const val IGNITION_ACTION = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS"
        const val IGNITION_EXTRA = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS"
    }
}
