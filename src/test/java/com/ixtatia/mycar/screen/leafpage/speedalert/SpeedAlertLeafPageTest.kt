package com.ixtatia.mycar.screen.leafpage.speedalert

import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.vehicle.SpeedAlertConfiguration
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsDialog
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class SpeedAlertLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    private val backend get() = harness.vehicles.vehicle(VIN)!!.functions

    @Test
    fun `NTG6 car shows its limit and the latest violations, sets a new limit and lists all violations`() {
        // A car whose speed fence service is off: its head unit (NTG6) keeps a speed alert instead.
        harness.vehicles.vehicle(VIN)!!.activate(672, false)
        harness.readServices()
        val here = GeoCoordinates(48.78, 9.18)
        backend["speedalert/violations"] = Gson().toJson((1..4).map { SpeedAlertViolation("v$it", 1_700_000_000L + it, 120, null, here) })
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        val model = page.viewModel
        assertTrue(model is Ntg6SpeedAlertViewModel)
        harness.waitFor { model.viewState.value?.allSpeedViolationsCount == 4 }
        val end = System.currentTimeMillis() / 1000 + 3600
        model.onVehicleStatusUpdate(
            VehicleStatus(VIN, vehicle = VehicleData(speedAlertConfiguration = valid(listOf(SpeedAlertConfiguration(end, 120, "120")))))
        )
        val state = model.viewState.value!!
        assertTrue(state.activated)
        assertTrue(state.speedLimitText!!.startsWith("120"))
        assertEquals(page.getString(R.string.mystar_leafpage_speed_alert_statusline_active_label), model.statusLineConfig.value!!.first()!!.textPrimary)
        assertEquals(listOf("v4", "v3", "v2"), state.speedAlertViolationList.map { it.id })
        assertTrue(harness.shown(page, R.id.tv_speed_alert_seeall_headline))

        model.onSpinnerValueChanged(0)
        harness.waitFor { model.commandQueue.value is Command.InAppRating.OnCommandSuccess }
        assertTrue(model.commandQueue.value is Command.InAppRating.OnCommandSuccess)

        model.openAllViolations()
        val all = harness.run {
            waitFor { home.supportFragmentManager.fragments.any { it is SpeedAlertAllViolationsDialog } }
            home.supportFragmentManager.fragments.filterIsInstance<SpeedAlertAllViolationsDialog>().single()
        }
        harness.waitFor { all.viewModel.violationListLiveData.value?.size == 4 }
        assertEquals(4, all.viewModel.violationListLiveData.value?.size)
    }

    @Test
    fun `NTG7 car shows its speed fence and sends a new limit to it`() {
        val end = System.currentTimeMillis() / 1000 + 3600
        backend["speedfences"] = Gson().toJson(listOf(SpeedFence(null, "", true, end, 100, 0, emptyList(), null, 1, SyncStatus.FINISHED)))
        val page = harness.open<SpeedAlertDialog>(Command.Navigation.LeafPage.SpeedAlert())
        val model = page.viewModel
        assertTrue(model is Ntg7SpeedAlertViewModel)
        harness.waitFor { model.viewState.value?.activated == true }
        model.onVehicleStatusUpdate(VehicleStatus(VIN))
        assertTrue(model.viewState.value!!.activated)
        assertTrue(model.viewState.value!!.speedLimitText!!.startsWith("100"))

        model.onSpinnerValueChanged(0)
        assertTrue(model.viewState.value!!.runningCommand)
        assertEquals(page.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title), model.statusLineConfig.value!!.first()!!.textPrimary)
        harness.waitFor { backend["speedfences"]!!.contains("\"threshold\":30") }
        assertEquals(30, Gson().fromJson(backend["speedfences"], Array<SpeedFence>::class.java).single().threshold)
    }
}
