/*
 * Drives the valet parking pages end to end under Robolectric, with the LeafPageHarness rule
 * supplying the app, its home activity, the vehicle commands and the wait helpers. The shared
 * helper offBoardChecks does the setup: it books a garage through the ParkingApi from Koin, sets
 * the PIN, unlocks the doors, opens the valet page and steps through the product liability pages
 * to the off-board checks. Each page is found with shown, which moves the main looper on in
 * half-second steps until the newest fragment of the wanted type appears. The valet parking
 * commands read their time from a clock the test sets, so moving that clock on is what lets the
 * drive statuses progress.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.onMain
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpCompleteDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AutomatedValetParkingLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `books the valet garage, checks the car, drops it off and has it picked up`() {
        // Books, unlocks and accepts the liability before returning, so the checks page sees an
        // unlocked car.
        val checks = offBoardChecks()
        // The car is unlocked: still to do; its ignition is off.
        assertTrue(checks.viewModel.viewState.value!!.run { vehicleLockStatus!!.isWarning && ignitionStatus == null })
        // Selecting the checks page's current action hands the car over and opens the drop-off
        // page.
        checks.viewModel.onActionButtonSelected(checks.viewModel.selectedActionbarConfig.value!!)
        val dropOff = shown<AvpDropOffDialog>()
        var now = System.currentTimeMillis()
        // The valet parking commands read the time through this lambda, so each later "now +="
        // moves their clock on without real waiting.
        harness.vehicleCommands.valetParking.clock = { now }
        // Until it has a selected action, the drop-off page uses the only item of its action bar,
        // and single() fails the test if there is not exactly one.
        dropOff.viewModel.onActionButtonSelected(dropOff.viewModel.selectedActionbarConfig.value ?: dropOff.viewModel.getActionBarConfig().items.single())
        val drive = shown<AvpDropOffDriveDialog>()
        // The ETA arrives after the drive page opens, so the test waits for it before checking its
        // text.
        harness.waitFor { drive.viewModel.etaString.value != null }
        assertTrue(drive.viewModel.etaString.value!!.startsWith(" 9 "))

        // The car is parked; the user has it picked up.
        now += 11 * 60_000
        // The clock was just moved on 11 minutes (11 * 60_000 ms); shown matches only if the
        // newest valet page has reached the PICKUP state.
        val pickUp = shown<AutomatedValetParkingDialog> { it.viewModel.viewState.value?.bookingState == AVPBookingState.PICKUP }
        harness.idle()
        assertEquals("Level 2, space 14", harness.text(pickUp, R.id.tv_parking_lot))
        // In the PICKUP state this button asks for confirmation in a popup, which the next line
        // answers.
        pickUp.requireView().findViewById<View>(R.id.btn_prepare_drop_off).tapDrawn()
        harness.tapPopup(pickUp, pickUp.getString(R.string.mystar_avp_pickup_vehicle_confirmation_popup_confirm_button))
        shown<AvpPickUpDriveDialog>()
        // Another 11 minutes on, the pick-up drive reaches its end and the completion page
        // follows.
        now += 11 * 60_000
        val complete = shown<PickUpCompleteDialog>()
        harness.idle()
        assertEquals(complete.getString(R.string.mystar_avp_pickup_process_completed_popup_title), harness.text(complete, R.id.txt_title))
    }

    @Test
    fun `one hand-over of the checked car opens one drop-off page`() {
        val checks = offBoardChecks()
        checks.viewModel.onActionButtonSelected(checks.viewModel.selectedActionbarConfig.value!!)
        shown<AvpDropOffDialog>()
        harness.idle()
        // Counts the drop-off pages after idling, so a second one opened by the same hand-over
        // fails the test.
        assertEquals(1, harness.home.supportFragmentManager.fragments.filterIsInstance<AvpDropOffDialog>().size)
    }

    @Test
    fun `the error of a failed drive, shown again after a rotation, still leads back to the valet parking page`() {
        // Puts the valet parking commands into the given drop-off state and makes them fail with
        // this code, so opening the drive page directly leads to the drive error page.
        harness.vehicleCommands.valetParking.activate(VIN, "DROP_OFF", "1")
        harness.vehicleCommands.valetParking.failure = "2002"
        harness.open<AvpDropOffDriveDialog>(Command.Navigation.LeafPage.AvpDropOffDrive())
        shown<DriveErrorDialog>()
        // Recreating the activity stands in for a rotation; the error page comes back from the
        // fragment manager's saved state.
        harness.recreate()
        val errors = harness.home.supportFragmentManager.fragments.filterIsInstance<DriveErrorDialog>()
        val message = harness.app.getString(R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text)
        // Comparing whole lists fails if the error is shown twice or with another message.
        assertEquals(listOf(message), errors.map { harness.text(it, R.id.error_txt_message) })
        // single() also fails if more than one error page survived the recreation.
        errors.single().requireView().findViewById<View>(R.id.btn_avp_ok).tapDrawn()
        shown<AutomatedValetParkingDialog>()
    }

    /** The user books the valet garage and prepares the booking's drop-off; the checks of the car that the app goes on to. */
    private fun offBoardChecks(): AVPOffBoardChecksDialog {
        // Sets the PIN and unlocks the doors after booking; the first test later checks that the
        // unlocked car is flagged as a warning.
        bookValetGarage()
        harness.setPin()
        harness.send(VehicleCommand.DoorsUnlock(VIN))

        // The booking is offered; the user prepares its drop-off and accepts the product liability.
        val bookings = harness.open<AutomatedValetParkingDialog>(Command.Navigation.LeafPage.AutomatedValetParking())
        // The booking only reaches BOOKING_AVAILABLE once it is loaded, and the button enables
        // after that; a disabled view takes no tap.
        harness.waitFor { bookings.viewModel.viewState.value?.bookingState == AVPBookingState.BOOKING_AVAILABLE }
        val prepare = bookings.requireView().findViewById<View>(R.id.btn_prepare_drop_off)
        harness.waitFor { prepare.isEnabled }
        prepare.tapDrawn()
        harness.idle()
        // The liability page is added to the valet page's parent fragment manager, and single()
        // requires exactly one.
        val liability = bookings.parentFragmentManager.fragments.filterIsInstance<ProductLiabilityDialog>().single()
        // The liability page is a dialog, so its next button is searched in the dialog window's
        // decor view by its title.
        val next = harness.viewsOf<Button>(liability.dialog!!.window!!.decorView).first { it.text == liability.getString(R.string.mystar_avp_product_liability_next_button_title) }
        // Three taps page through the liability text, each followed by idling; after them the same
        // button reads continue, as the next line asserts.
        repeat(3) { next.tapDrawn(); harness.idle() }
        assertEquals(liability.getString(R.string.mystar_avp_product_liability_continue_button_title), next.text)
        next.tapDrawn()
        return shown<AVPOffBoardChecksDialog>().also { harness.idle() }
    }

    /** The user books the valet parking garage for the next two hours, as the map's booking page does. */
    private fun bookValetGarage() = onMain {
        // Runs on the main thread through onMain; the CIAM id is null when no user is cached, and
        // null is passed on as it is.
        val parking = harness.app.getKoin().get<ParkingApi>()
        val ciam = MBIngressKit.cachedUser()?.ciamId
        val valet = parking.checkBookingPreRequesites(VIN, VALET_GARAGE, ciam).isAvpSupported
        // Arrival is now and departure is 2 * 3_600_000 ms later, so the booking covers two hours.
        val (arrival, departure) = Date().let { it to Date(it.time + 2 * 3_600_000) }
        // The cast to OnSuccess fails the test if the quote call returned anything else.
        val quote = (parking.createOffStreetQuote(VALET_GARAGE, arrival, departure, valet, VIN, ciam) as OnSuccess).get()
        parking.requestBooking(valet, quote, VALET_GARAGE, arrival, departure, VIN, ciam)
    }

    /** The page of type [F] that the app goes on to (the newest one that [matches]), its clock moving on for the drive status polls. */
    private inline fun <reified F : Fragment> shown(crossinline matches: (F) -> Boolean = { true }): F {
        // Each poll idles the main looper for 500 ms of looper time, then looks only at the newest
        // fragment of type F. If that fragment fails matches, older ones are not searched, and the
        // wait goes on.
        var page: F? = null
        harness.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            page = harness.home.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.takeIf { matches(it) }
            page != null
        }
        // waitFor only ends once page has been set to a non-null fragment.
        return page!!
    }

    private companion object {
        /**
         * The garage id passed to every ParkingApi call in bookValetGarage.
         */
        const val VALET_GARAGE = "300"
    }
}
