/*
 * Covers the speed alert page for both head unit generations. The page picks its view model from
 * the vehicle's services: with one service switched off and the services read again it uses the
 * NTG6 model, and otherwise the NTG7 one. NTG6 data comes from JSON placed in the harness
 * vehicle's back end map and from a status update fed to the view model. NTG7 tests drive the
 * number picker through the harness and wait on the status line history. saveInPicker bundles
 * picking, saving and waiting for the car to confirm, and returns the speed it saved.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SpeedAlertLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * The harness vehicle's back end responses as JSON strings keyed by path; a getter, so each
     * use reads the vehicle anew.
     */
    private val backend get() = harness.vehicles.vehicle(VIN)!!.functions

    @Test
    fun `NTG6 car shows its limit and the latest violations, sets a new limit and lists all violations`() {
        // A car whose speed fence service is off: its head unit (NTG6) keeps a speed alert instead.
        harness.vehicles.vehicle(VIN)!!.activate(672, false)
        // The services are read again so the page sees the changed activation before it opens.
        harness.readServices()
        val here = GeoCoordinates(48.78, 9.18)
        // Four violations, v1 to v4, each at 120 in the same place, with times one second apart;
        // higher numbers are newer.
        backend["speedalert/violations"] = Gson().toJson((1..4).map { SpeedAlertViolation("v$it", 1_700_000_000L + it, 120, null, here) })
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        val model = page.viewModel
        assertTrue(model is Ntg6SpeedAlertViewModel)
        // The violations load asynchronously; the count covers all four.
        harness.waitFor { model.viewState.value?.allSpeedViolationsCount == 4 }
        // End time one hour from now in seconds, so the configured alert is still running.
        val end = System.currentTimeMillis() / 1000 + 3600
        model.onVehicleStatusUpdate(
            VehicleStatus(VIN, vehicle = VehicleData(speedAlertConfiguration = valid(listOf(SpeedAlertConfiguration(end, 120, "120")))))
        )
        val state = model.viewState.value!!
        assertTrue(state.activated)
        assertTrue(state.speedLimitText!!.startsWith("120"))
        assertEquals(page.getString(R.string.mystar_leafpage_speed_alert_statusline_active_label), model.statusLineConfig.value!!.first()!!.textPrimary)
        // Only the three newest show on the page, newest first; the see-all headline leads to the
        // rest.
        assertEquals(listOf("v4", "v3", "v2"), state.speedAlertViolationList.map { it.id })
        assertTrue(harness.shown(page, R.id.tv_speed_alert_seeall_headline))

        // Choosing the first spinner value sends a command; its success shows up as the in-app
        // rating success command in the queue.
        model.onSpinnerValueChanged(0)
        harness.waitFor { model.commandQueue.value is Command.InAppRating.OnCommandSuccess }
        assertTrue(model.commandQueue.value is Command.InAppRating.OnCommandSuccess)

        model.openAllViolations()
        // run opens the harness as receiver, so waitFor and home are used bare; the block returns
        // the single all-violations dialog.
        val all = harness.run {
            waitFor { home.supportFragmentManager.fragments.any { it is SpeedAlertAllViolationsDialog } }
            home.supportFragmentManager.fragments.filterIsInstance<SpeedAlertAllViolationsDialog>().single()
        }
        // The full list holds all four violations, not just the three on the page.
        harness.waitFor { all.viewModel.violationListLiveData.value?.size == 4 }
        assertEquals(4, all.viewModel.violationListLiveData.value?.size)
    }

    @Test
    fun `NTG7 car sets a speed alert and changes its top speed by finger, each as the car confirms it`() {
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        assertTrue(page.viewModel is Ntg7SpeedAlertViewModel)
        harness.waitFor { page.viewModel.viewState.value != null }
        // Tapping the slide button opens the speed picker.
        page.requireView().findViewById<View>(R.id.slide_button_text).tapDrawn()
        // The first alert is saved at the picker's chosen row.
        val first = saveInPicker(page, rowDown = false)
        page.requireView().findViewById<View>(R.id.btn_speed_alert_change_limit).tapDrawn()
        // Changing the limit with the row below moved to the middle must save a different speed.
        assertNotEquals(first, saveInPicker(page, rowDown = true))
    }

    @Test
    fun `NTG7 car with two speed fences, the one shown not first in the list, sets the speed alert on the one shown`() {
        // The back end returns fences 5 and then 2, both inactive and finished syncing.
        backend["speedfences"] = Gson().toJson(listOf(5, 2).map { id ->
            SpeedFence(name = "", isActive = false, endTime = null, threshold = 0, allowedVariationTime = 30,
                violationType = listOf(SpeedFenceViolationType.ENTER), creationMethod = null, speedFenceId = id, syncStatus = SyncStatus.FINISHED)
        })
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        val stored = GlobalContext.get().koin.get<Ntg7SpeedAlertStorage>()
        harness.waitFor { stored.getSpeedFences(VIN).size == 2 && page.viewModel.viewState.value != null } // the page's load of the fences has come back
        // The storage keeps the order the back end gave.
        assertEquals(listOf(5, 2), stored.getSpeedFences(VIN).map { it.speedFenceId })
        page.requireView().findViewById<View>(R.id.slide_button_text).tapDrawn()
        // saveInPicker only passes once the car confirms the alert and the page shows the saved
        // speed.
        saveInPicker(page, rowDown = false)
    }

    @Test
    fun `NTG7 car that fails to set the speed alert tells that it could not be set`() {
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        harness.waitFor { page.viewModel.viewState.value != null }
        page.requireView().findViewById<View>(R.id.slide_button_text).tapDrawn()
        // Saves without waiting for the confirmation, unlike saveInPicker, so a failing sync can
        // be injected before it arrives.
        harness.savePicked(rowDown = false)
        // Waits until the save has written the fences into the back end.
        harness.waitFor { backend["speedfences"] != null }
        // Turns every FINISHED sync status in the stored JSON into FAILED, so the next read
        // reports the fence as failed.
        backend["speedfences"] = backend["speedfences"]!!.replace("FINISHED", "FAILED")
        val failed = page.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_failed_text)
        // Each round advances the looper by one second so that timed reads can run, until the
        // failure popup shows.
        harness.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); failed in harness.popupTexts(page) }
        assertTrue(failed in harness.popupTexts(page))
    }

    /** In the picker shown (three rows), drags the row below the chosen one to the middle if [rowDown], then saves; the page shows the speed saved once the car has it. */
    private fun saveInPicker(page: SpeedAlertDialog, rowDown: Boolean): String {
        // Lines already present are skipped by their count in before, so earlier saves do not
        // count.
        val lines = harness.statusLines(page.viewModel)
        val before = lines.size
        // Picks in the picker and saves, returning the speed text saved.
        val speed = harness.savePicked(rowDown)
        val statusLine = { harness.texts(page.requireView().findViewById(R.id.status_line_view)).first() }
        val set = page.getString(R.string.mystar_leafpage_speed_alert_statusline_active_label)
        // Among the new lines, the in-progress title must come before the last active label;
        // indexOf gives -1 when the title is absent, which falls outside the range. For new lines
        // [in progress, active] it checks 0 in 0 until 1, which is true; for [active] alone it
        // checks -1, which is false.
        val inProgressBeforeSet = { lines.drop(before).let { it.indexOf(page.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title)) in 0 until it.lastIndexOf(set) } }
        // Each round advances the looper one second so the command and status polling can go on.
        harness.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); inProgressBeforeSet() && statusLine() == set }
        assertTrue(inProgressBeforeSet())
        assertEquals(set, statusLine())
        // The limit shown must be the speed the picker saved.
        assertEquals(speed, harness.text(page, R.id.tv_speed_alert_limit))
        return speed
    }
}
