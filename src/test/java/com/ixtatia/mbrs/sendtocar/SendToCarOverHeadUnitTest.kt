/*
 * Checks that sharing a map link sends the place to a head unit linked over Bluetooth, and that
 * the link still handles the head unit's later messages. The MyCarApp rule provides the app
 * environment and a simulated head unit. The test enables a feature flag, starts MainActivity and
 * waits until the Bluetooth kit reports a connection for MyCarApp.VIN. Only then does it open the
 * share dialog and send. It checks the received destination and the success toast, then sends an
 * ignition event and waits for its acknowledgement.
 */
package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.screen.idleUntil
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarOverviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SendToCarOverHeadUnitTest {

    @get:Rule
    val myCar = MyCarApp()
    /**
     * Property initializers run in order, so the rule is built before its head unit is read here.
     */
    private val headUnit = myCar.headUnit

    @Test
    fun `a shared place is sent to the linked head unit, whose later messages are still handled`() {
        myCar.features("ris-mycar-all-bluetooth-connection")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The share dialog opens only after this connection exists, so the send can take the head
        // unit path.
        idleUntil { MBBluetoothKit.instance?.isConnectedToHeadUnit(MyCarApp.VIN) == true }

        val share = Robolectric.buildActivity(SendToCarShareDialogActivity::class.java, Intent(Intent.ACTION_SEND)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://maps.google.com/?q=48.137154,11.576124")).setup().get()
        var overview: FragmentSendtocarOverviewBinding? = null
        idleUntil {
            // Polls the fragment in content_container until it carries the overview binding; any
            // other fragment, or one without a view, yields null through the safe cast.
            overview = share.supportFragmentManager.findFragmentById(R.id.content_container)?.view
                ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? FragmentSendtocarOverviewBinding
            overview != null
        }
        overview!!.btnSend.tapDrawn()
        // The dialog finishes once sending is done, which marks the point where the destination
        // can be read.
        idleUntil { share.isFinishing }
        // The head unit must receive the latitude and longitude given in the q parameter of the
        // shared link, in that order.
        assertEquals(listOf(48.137154, 11.576124), headUnit.destination().toList())
        assertEquals(share.getString(R.string.bottom_share_sheet_success), ShadowToast.getTextOfLatestToast())

        headUnit.send("<event-update-ignition state=\"IGN_OFF\" />")
        val ignitionOffAck = "<event-update-ignition-ack state=\"OFF\" />"
        // The acknowledgement shows the head unit's later messages are still answered after the
        // share.
        idleUntil { ignitionOffAck in headUnit.received() }
        assertTrue(ignitionOffAck in headUnit.received())
        // Runs MainActivity through pause, stop and destroy at the end of the test.
        main.pause().stop().destroy()
    }
}
