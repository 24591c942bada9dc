/*
 * Drives the park damage leaf page through the shared harness: it opens the page with a navigation
 * command, collects the status lines its view model publishes, taps drawn buttons and popups, and
 * advances Robolectric's main looper so posted and delayed work runs. The first test follows one
 * collision from display, through reading a key from a QR code into the picture helper, to
 * deleting the collision after the popup confirmation. The second feeds an unconfirmed collision
 * straight into the view model and checks that the head unit popup appears only once time has
 * passed. JUnit builds a new test instance, and so a new harness, for each test.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mbcarkit.business.model.vehicle.Collision
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.Theft
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.validTime
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ParkDamageLeafPageTest {

    /**
     * The harness is a JUnit rule, so it wraps each test with its setup and teardown; every page
     * here is opened through it.
     */
    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the car's collision, stores the key the camera reads and deletes the collision in the car once confirmed`() {
        val page = harness.open<ParkDamageDetectionDialog>(Command.Navigation.LeafPage.ParkDamage())
        // The list grows as the view model publishes titles, so later checks can look at lines
        // that have already passed (the deleting line) as well as the latest one.
        val lines = harness.statusLines(page.viewModel)
        // The collision comes from the harness's vehicle state and arrives asynchronously, so the
        // test waits on the last line instead of asserting at once.
        harness.waitFor { lines.lastOrNull() == page.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_collisionavailable_title) }
        assertEquals(page.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_collisionavailable_title), lines.last())
        assertTrue(harness.shown(page, R.id.btn_delete_damage))

        // No key yet: the page offers to scan it from the vehicle's display.
        page.requireView().findViewById<View>(R.id.btn_setup_encryption).tapDrawn()
        // The popup that opens when no key is stored offers a scan button; tapping it should add
        // the QR scan dialog to the home activity.
        harness.tapPopup(page, page.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan))
        // single() fails the test if the scan dialog did not open or opened more than once.
        val scan = harness.home.supportFragmentManager.fragments.filterIsInstance<DamagePicturesQrScanDialog>().single()
        // Two seconds of looper time let the dialog's posted and delayed work run before its
        // reader view is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Calls the reader's callback directly, as if the camera had read the code: the key with a
        // 0x prefix. It must return true, and the helper is expected to hold the key without the
        // prefix.
        assertTrue((scan.requireView().findViewById<ViewGroup>(R.id.qr_scanner).getChildAt(0) as QRCodeReaderView).onCodeRead("0x$KEY"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Reads the stored key back from the Koin-registered helper under the test VIN.
        assertEquals(KEY, GlobalContext.get().koin.get<DamagePicturesHelper>().getQrCode(VIN))
        assertFalse(harness.home.supportFragmentManager.fragments.any { it is DamagePicturesQrScanDialog })
        // The view model's flag must be cleared once the scan dialog has closed.
        assertFalse(page.viewModel.isCurrentlyDisplayingQrScan)
        assertTrue(page.getString(R.string.mystar_leafpage_damage_pictures_transmission_snack_qr_success) in harness.texts(page.requireView()))
        // A status update makes the page work out its buttons again with the key now stored; after
        // it the setup button must be hidden.
        page.viewModel.triggerVehicleStatusUpdate()
        harness.idle()
        assertFalse(harness.shown(page, R.id.btn_setup_encryption))

        page.requireView().findViewById<View>(R.id.btn_delete_damage).tapDrawn()
        // Confirms the delete popup; the vehicle then runs the delete and the status line moves
        // through a deleting line to no collision.
        harness.tapPopup(page, page.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button))
        harness.waitFor { lines.last() == page.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_nocollisiondetected_title) }
        // The deleting line only passes through, so it is looked up in the collected history and
        // not as the last line.
        assertTrue(page.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_deleting_detection) in lines)
        assertEquals(page.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_nocollisiondetected_title), lines.last())
        assertFalse(harness.shown(page, R.id.btn_delete_damage))
    }

    @Test
    fun `a collision not yet confirmed in the car asks a moment later to confirm it there`() {
        val page = harness.open<ParkDamageDetectionDialog>(Command.Navigation.LeafPage.ParkDamage())
        // The park event time is now in seconds, so the collision is fresh; its NOT_CONFIRMED
        // state is what should lead to the prompt to confirm it in the car.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, theft = Theft(collision = Collision(
            lastParkEvent = validTime(System.currentTimeMillis() / 1000), lastParkEventNotConfirmed = valid(LastParkEventState.NOT_CONFIRMED)))))
        harness.idle()
        // Right after the update no popup shows: the prompt is delayed.
        assertTrue(harness.popupTexts(page).isEmpty())

        // One second of looper time is enough for the delayed prompt to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        harness.idle()
        // The expected title comes from the page's own view mapper, so it matches whatever wording
        // the mapper builds.
        assertTrue(page.viewModel.viewMapper.mapToHeadUnitPopupTitle() in harness.popupTexts(page))
    }

    private companion object {
        /**
         * The key the scan test feeds in and expects stored, 64 hex characters without a prefix.
         */
        const val KEY = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
    }
}
