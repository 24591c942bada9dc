package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.HeadUnit
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class DepartureTime2LeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `lists the weekly departure times, switches one off, adds one and saves them`() {
        val page = harness.open<DepartureTimeDialog>(Command.Navigation.LeafPage.ZevDepartureTime2())
        val lines = harness.statusLines(page.viewModel)
        val weekly = WeeklyProfile(true, 21, 7, 1, 1, mutableListOf(TimeProfile(1, 7, 30, true, setOf(Day.MONDAY), 1, false)))
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, hu = HeadUnit(weeklyProfile = valid(weekly))))
        harness.idle()
        val rows = page.viewModel.items.value.filterIsInstance<ProfileEntryItem>()
        assertEquals(listOf(450), rows.map { it.getMinutesFromMidnight().value })
        assertEquals(false, page.viewModel.editMode.value)

        rows.single().notifyEnableStateChanged(false)
        assertEquals(true, page.viewModel.editMode.value)
        page.requireView().findViewById<View>(R.id.add_departure_time).performClick()
        harness.idle()
        val editor = page.parentFragmentManager.fragments.filterIsInstance<EditWeeklyProfileDialog>().single()
        editor.getViewModel<EditWeeklyProfileViewModel>().apply {
            selectedDays.value = arrayListOf(Day.TUESDAY)
            onSaveClicked()
        }
        harness.idle()
        assertEquals(listOf(450, 450), page.viewModel.items.value.filterIsInstance<ProfileEntryItem>().map { it.getMinutesFromMidnight().value })

        page.viewModel.onSaveButtonClicked()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2))
        // The vehicle back end got the times as the user set them (days 0 Monday .. 6 Sunday).
        assertEquals(listOf(Triple(7 * 60 + 30, false, listOf(0)), Triple(7 * 60 + 30, true, listOf(1))),
            harness.vehicleCommands.timeProfiles(VIN).map { Triple(it.hour * 60 + it.minute, it.active, it.daysList) })
    }
}
