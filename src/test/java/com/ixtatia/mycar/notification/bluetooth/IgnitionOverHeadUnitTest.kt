/*
 * Runs MainActivity against the head unit held by the MyCarApp rule and follows the app's
 * Bluetooth link to it. One test drives the ignition through head-unit events and checks the
 * parked position stored in Realm. The other switches the Bluetooth feature toggle off and on and
 * waits for the link to drop and return. Each test tears its activity down at the end.
 */
package com.ixtatia.mycar.notification.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.LocalFeatureService
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbbluetoothkit.events.BluetoothAclStateReceiver
import com.ixtatia.mbbluetoothkit.events.BluetoothEventListenerService
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.ris.enterprise.mymap.predictive.db.RealmUtil
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"], qualifiers = "w393dp-h851dp")
class IgnitionOverHeadUnitTest {

    @get:Rule
    val myCar = MyCarApp()

    @Test
    fun `on the main screen, the linked head unit's ignition off stores where the car stands, as the toggles of the app's start have it`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The link to the head unit for VIN must be up before any Bluetooth event is sent.
        idleUntil { MBBluetoothKit.instance?.isConnectedToHeadUnit(MyCarApp.VIN) == true }
        // The system tells of the car's Bluetooth connection, which starts the kit's listener service.
        BluetoothAclStateReceiver().onReceive(myCar.app, Intent(BluetoothDevice.ACTION_ACL_CONNECTED))
        idleUntil { shadowOf(myCar.app).peekNextStartedService() != null }
        // Robolectric only records a started service, so the listener service is created here by
        // hand.
        Robolectric.buildService(BluetoothEventListenerService::class.java).create()

        myCar.headUnit.send("<event-update-ignition state=\"IGN_ON\" />")
        // Waiting for the app's reply naming GET_CURRENT_POSITION keeps IGN_OFF from arriving
        // before the ignition-on exchange is done.
        idleUntil { myCar.headUnit.received().any { "poi-ack" in it && "GET_CURRENT_POSITION" in it } }
        myCar.headUnit.send("<event-update-ignition state=\"IGN_OFF\" />")
        idleUntil { parked().isNotEmpty() }
        // Exactly one stored row is expected, with these coordinates.
        assertEquals(listOf(48.7840 to 9.1817), parked())
        main.pause().stop().destroy()
    }

    @Test
    fun `the main screen links the head unit again when the Bluetooth feature is switched off and on`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val linked = { MBBluetoothKit.instance?.isConnectedToHeadUnit(MyCarApp.VIN) == true }
        idleUntil(linked)
        val toggles = MBAppFamily.featureToggleService() as LocalFeatureService
        toggles.setToggle("ris-mycar-all-bluetooth-connection", false)
        idleUntil { !linked() }
        toggles.setToggle("ris-mycar-all-bluetooth-connection", true)
        idleUntil(linked)
        assertTrue(linked())
        main.pause().stop().destroy()
    }

    /**
     * Reads every VehicleDestination row from the app's Realm as latitude-longitude pairs.
     */
    private fun parked() = RealmUtil(myCar.app).defaultInstance.where(VehicleDestination::class.java).findAll().map { it.latitude to it.longitude }
}
