package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.os.Looper
import android.view.View
import android.widget.Button
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpBaseUrlUtils
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpCompleteDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.shared.command.Command
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AutomatedValetParkingLeafPageTest {

    /** The valet parking back end's drive status of the vehicle, as the car park reports it. */
    private var driveStatus = """{"driveStatus":"READY","driveType":"DROP_OFF","errorIds":[]}"""
    private val avp = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/v1/vehicle/$VIN/avp/drivestatus") MockResponse().setBody(driveStatus) else MockResponse().setResponseCode(404)
        }
        start()
        System.setProperty(AvpBaseUrlUtils.BASE_URL_PROPERTY, url("/").toString())
    }

    @get:Rule
    val harness = LeafPageHarness()

    @After
    fun stopAvp() {
        System.clearProperty(AvpBaseUrlUtils.BASE_URL_PROPERTY)
        avp.shutdown()
    }

    @Test
    fun `checks the car, shows the product liability, and follows the drop-off and pick-up drives`() {
        harness.setPin()
        harness.send(VehicleCommand.DoorsUnlock(VIN))
        val checks = harness.open<AVPOffBoardChecksDialog>(Command.Navigation.LeafPage.AvpOffBoardChecks())
        harness.idle()
        assertEquals(checks.getString(R.string.mystar_leafpage_avp_offboard_checks_precondtion_status_title),
            checks.viewModel.statusLineConfig.value!!.first()!!.textPrimary)
        assertTrue(checks.viewModel.viewState.value!!.run { vehicleLockStatus!!.isWarning && ignitionStatus!!.isWarning })

        checks.requireView().findViewById<View>(R.id.txt_productliability_info).performClick()
        harness.idle()
        val liability = checks.parentFragmentManager.fragments.filterIsInstance<ProductLiabilityDialog>().single()
        val next = harness.viewsOf<Button>(liability.dialog!!.window!!.decorView).first { it.text == liability.getString(R.string.mystar_avp_product_liability_next_button_title) }
        repeat(3) { next.performClick(); harness.idle() }
        assertEquals(liability.getString(R.string.mystar_avp_product_liability_continue_button_title), next.text)
        next.performClick()
        harness.idle()
        assertTrue(checks.parentFragmentManager.fragments.none { it is ProductLiabilityDialog })

        harness.app.getKoin().get<AVPBookingHelper>().bookingId = BOOKING
        checks.viewModel.onActionButtonSelected(checks.viewModel.selectedActionbarConfig.value!!)
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is AvpDropOffDialog } }
        val dropOff = harness.home.supportFragmentManager.fragments.filterIsInstance<AvpDropOffDialog>().last()

        driveStatus = drive("DRIVE_IN_PROGRESS", "DROP_OFF")
        dropOff.viewModel.onActionButtonSelected(dropOff.viewModel.selectedActionbarConfig.value ?: dropOff.viewModel.getActionBarConfig().items.single())
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is AvpDropOffDriveDialog } }
        val drive = harness.home.supportFragmentManager.fragments.filterIsInstance<AvpDropOffDriveDialog>().last()
        harness.waitFor { drive.viewModel.etaString.value != null }
        assertEquals(mapOf(BOOKING to true), harness.vehicles.vehicle(VIN)!!.avpDrives)
        assertTrue(drive.viewModel.etaString.value!!.startsWith(" 9 "))

        driveStatus = """{"driveStatus":"FAILED","driveType":"DROP_OFF","errorIds":["9999"]}"""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        harness.waitFor { drive.viewModel.viewState.value != null }
        assertEquals(Status.FAILED_RETRY_POSSIBLE_OPERATOR, drive.viewModel.viewState.value!!.driveStatus)
        assertTrue(harness.home.supportFragmentManager.fragments.any { it is DriveErrorDialog })

        driveStatus = drive("COMPLETED", "PICK_UP")
        val pickUp = harness.open<AvpPickUpDriveDialog>(Command.Navigation.LeafPage.AvpPickUpDrive())
        harness.waitFor { pickUp.viewModel.pickUpViewState.value != null }
        harness.idle()
        assertTrue(harness.home.supportFragmentManager.fragments.any { it is PickUpCompleteDialog })
    }

    private fun drive(status: String, type: String): String {
        val arrival = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 10 * 60_000))
        return """{"driveStatus":"$status","driveType":"$type","reservationId":"$BOOKING","estimatedTimeOfArrival":"$arrival"}"""
    }

    private companion object {
        const val BOOKING = "booking-1"
    }
}
