/*
 * A Robolectric test of a push message that arrives while the main screen is open. The messaging
 * service receives a RemoteMessage and starts the push dialog activity from the application. The
 * test builds that dialog inside harness.covered and checks its title and body. It then taps the
 * open button, which finishes the dialog. The dialog is destroyed in a finally block. The test
 * then waits on the home screen for the page of the deep link, a VehicleLockDialog.
 */
package com.ixtatia.mycar.shared.push

import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.tapDrawn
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
@Config(instrumentedPackages = ["retrofit2"])
class MercedesMePushDialogActivityTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `a push while the main screen is open shows its dialog, whose button opens the page of its deep link`() {
        // The vehicle lock feature has to be on for the doors deep link to open its page.
        harness.features("ris-mycar-vehiclelock")
        harness.home.onVehicleSelected(MBCarKit.loadVehicleByVin(VIN)!!)
        harness.send(VehicleCommand.DoorsLock(VIN))
        // The data keys Title, Body and DeepLinkReference are what the dialog's texts and its
        // button's target are expected to come from.
        Robolectric.setupService(MercedesMeMessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(
            "Title" to "Doors open", "Body" to "Your car is not locked", "DeepLinkReference" to "mycar://doors?finOrVin=$VIN"
        )))
        // The service starts the dialog from the application context, so the started intent is
        // read from the application's shadow.
        val toDialog = shadowOf(harness.app).nextStartedActivity
        assertEquals(MercedesMePushDialogActivity::class.java.name, toDialog?.component?.className)

        harness.covered {
            val dialog = Robolectric.buildActivity(MercedesMePushDialogActivity::class.java, toDialog).setup()
            try {
                val shown = dialog.get()
                assertEquals("Doors open", shown.findViewById<TextView>(R.id.tv_push_title).text.toString())
                assertEquals("Your car is not locked", shown.findViewById<TextView>(R.id.tv_push_body).text.toString())
                shown.findViewById<View>(R.id.btn_push_open).apply { assertTrue(isShown) }.tapDrawn()
                // Tapping open finishes the dialog; the page it opens appears on the home screen
                // instead.
                assertTrue(shown.isFinishing)
            } finally {
                // Closes the dialog even when an assertion fails, so its activity does not outlive
                // the test.
                dialog.pause().stop().destroy()
            }
        }
        // The doors link resolves to the vehicle lock page, shown as a fragment on the home
        // activity.
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is VehicleLockDialog } }
        assertTrue(harness.home.supportFragmentManager.fragments.any { it is VehicleLockDialog })
    }
}
