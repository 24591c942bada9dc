/*
 * Checks that the warnings page lists one row per active warning and that tapping a row opens that
 * warning's page. The vehicle status is not passed to the page's view model. It goes to the
 * StatusItemRepository from the Koin container, so the rows come from what that shared repository
 * publishes. The row texts are compared as a set. The parking-damage row is then tapped, and the
 * test waits until a ParkDamageDetectionDialog is among the home activity's fragments.
 */
package com.ixtatia.mycar.screen.leafpage.warnings

import android.widget.LinearLayout
import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Warnings
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.validTime
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class WarningsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `lists each warning of the vehicle as a row that opens its page`() {
        // Both features are set before the page is opened, so the page is created with them in
        // place.
        harness.features("ris-mycar-coolantfluid", "ris-mycar-parkingdamagedetection")
        val page = harness.open<WarningsDialog>(Command.Navigation.LeafPage.Warnings())
        // The park event time is the current epoch time in milliseconds divided by 1000, which
        // gives whole seconds.
        GlobalContext.get().koin.get<StatusItemRepository>().onVehicleStatusUpdate(
            VehicleStatus(
                VIN, warnings = Warnings(coolantLevelLow = valid(OnOffState.ON)),
                theft = Theft(collision = Collision(lastParkEvent = validTime(System.currentTimeMillis() / 1000)))
            )
        )
        // Runs the queued main-looper work so the published status reaches the rows before they
        // are read.
        harness.idle()

        val rows = page.requireView().findViewById<LinearLayout>(R.id.warning_items)
        // Four texts are expected: two titles and two values. Comparing sets ignores row order,
        // but any extra or missing text fails the test.
        assertEquals(
            listOf(R.string.mystar_home_status_coolant_title, R.string.mystar_home_status_coolant_low_value,
                R.string.mystar_home_status_parking_damage_title, R.string.mystar_home_status_parking_damage_detected_value
            ).map { page.getString(it) }.toSet(),
            harness.texts(rows).toSet()
        )
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { harness.texts(it).contains(page.getString(R.string.mystar_home_status_parking_damage_title)) }.tapDrawn()
        // A lambda, so the fragment list is read again on each check rather than captured once.
        val opened = { harness.home.supportFragmentManager.fragments.any { it is ParkDamageDetectionDialog } }
        harness.waitFor(opened)
        // Asserts again after the wait, so a wait that ends without the dialog fails here.
        assertTrue(opened())
    }
}
