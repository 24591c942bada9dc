/*
 * Tests the second departure time page. Its weekly times are seeded on the head unit by sending a
 * WeekProfileConfigureV2 command and waiting for it before the page opens. The first test switches
 * a row off, adds a time through EditWeeklyProfileDialog, saves, and checks the time profiles that
 * `harness.vehicleCommands` recorded. The second deletes one time and edits another before a
 * single save, then checks identifiers, times and days. Rows are read as ProfileEntryItem from the
 * view model's items. Editors are looked up with single() among the parent fragment manager's
 * fragments, so exactly one may be open at a time.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry.ProfileEntryItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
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
class DepartureTime2LeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `lists the weekly departure times, switches one off, adds one and saves them`() {
        // One active profile: Monday at 07:30.
        val page = openWithTimes(TimeProfile(7, 30, true, setOf(Day.MONDAY)))
        val lines = harness.statusLines(page.viewModel)
        harness.idle()
        val rows = page.viewModel.items.value.filterIsInstance<ProfileEntryItem>()
        // 7 * 60 + 30 = 450 minutes from midnight.
        assertEquals(listOf(450), rows.map { it.getMinutesFromMidnight().value })
        assertEquals(false, page.viewModel.editMode.value)

        // Switching the row off puts the page into edit mode, as asserted next.
        rows.single().notifyEnableStateChanged(false)
        assertEquals(true, page.viewModel.editMode.value)
        page.requireView().findViewById<View>(R.id.add_departure_time).tapDrawn()
        harness.idle()
        // single() fails if no editor is open, or more than one.
        val editor = page.parentFragmentManager.fragments.filterIsInstance<EditWeeklyProfileDialog>().single()
        // The user ticks the Repeat day by its words and saves.
        val tuesday = editor.getString(R.string.mystar_leafpage_zev_departuretime_weekday_tuesday_short)
        // The checkbox is found by its label text, not by its id.
        harness.viewsOf<CheckBox>(editor.requireView()).single { it.text == tuesday }.tapDrawn()
        DataBindingUtil.getBinding<DialogEditWeeklyProfileBinding>(editor.requireView())!!.btnPositive.tapDrawn()
        harness.idle()
        // The added row has the same 450 minutes as the existing one, so the list holds two equal
        // times.
        assertEquals(listOf(450, 450), page.viewModel.items.value.filterIsInstance<ProfileEntryItem>().map { it.getMinutesFromMidnight().value })

        page.viewModel.onSaveButtonClicked()
        // After the save, the payload must hold the Monday time switched off (day 0) and the added
        // Tuesday time switched on (day 1), both at 450 minutes.
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2))
        // The vehicle back end got the times as the user set them (days 0 Monday .. 6 Sunday).
        assertEquals(listOf(Triple(7 * 60 + 30, false, listOf(0)), Triple(7 * 60 + 30, true, listOf(1))),
            harness.vehicleCommands.timeProfiles(VIN).map { Triple(it.hour * 60 + it.minute, it.active, it.daysList) })
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `deletes the first time and edits the last in one save`() {
        // Seeds three times: Monday 06:00, Tuesday 07:30 and Wednesday 08:15.
        val page = openWithTimes(
            TimeProfile(6, 0, true, setOf(Day.MONDAY)), TimeProfile(7, 30, true, setOf(Day.TUESDAY)), TimeProfile(8, 15, true, setOf(Day.WEDNESDAY))
        )
        // Collected before the edits so the save's status lines are captured.
        val lines = harness.statusLines(page.viewModel)
        // In the first row's editor, tapping image_view_2 removes the 06:00 time; the payload
        // below no longer holds it.
        editRow(page, 0) { it.requireView().findViewById<View>(R.id.image_view_2).tapDrawn() }
        // Once the first row is gone, row 1 is the Wednesday 08:15 time. Ticking day4 adds day 3
        // (Thursday, counting Monday as 0), so its days become 2 and 3.
        editRow(page, 1) { editor ->
            DataBindingUtil.getBinding<DialogEditWeeklyProfileBinding>(editor.requireView())!!.apply { day4.tapDrawn(); btnPositive.tapDrawn() }
        }
        page.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()

        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE_V2))
        // Identifiers 2 and 3 are kept as the vehicle numbered them. Days are sorted because their
        // order is not fixed. After the save, the newest status line must be null.
        assertEquals(listOf(Triple(2, 7 * 60 + 30, listOf(1)), Triple(3, 8 * 60 + 15, listOf(2, 3))),
            harness.vehicleCommands.timeProfiles(VIN).map { Triple(it.identifier, it.hour * 60 + it.minute, it.daysList.sorted()) })
        // The status line of the saving has gone.
        assertEquals(null, lines.last())
    }

    /** The car's head unit holds [times], numbered by the car, as another app set them; then the page opens. */
    private fun openWithTimes(vararg times: TimeProfile): DepartureTimeDialog {
        // The profile's leading values are passed as they stand; only the time list varies per
        // test.
        harness.send(VehicleCommand.WeekProfileConfigureV2(VIN, WeeklyProfile(true, 21, 7, 0, 0, times.toMutableList())))
        // Compares only the number of stored profiles, so the page opens once the seeded list has
        // reached the vehicle state.
        harness.waitFor { MBCarKit.loadCurrentVehicleState(VIN).hu.weeklyProfile.value?.timeProfiles?.size == times.size }
        return harness.open(Command.Navigation.LeafPage.ZevDepartureTime2())
    }

    /** Taps the edit button of the page's row [row] and does [edit] in the editor it opens. */
    private fun editRow(page: DepartureTimeDialog, row: Int, edit: (EditWeeklyProfileDialog) -> Unit) {
        harness.idle()
        // Collects every view with id `edit` in tree order and indexes by row. An index past the
        // last row throws.
        harness.viewsOf<View>(page.requireView()).filter { it.id == R.id.edit }[row].tapDrawn()
        harness.idle()
        edit(page.parentFragmentManager.fragments.filterIsInstance<EditWeeklyProfileDialog>().single())
        // Idles after the edit so the editor's changes reach the page before the next step.
        harness.idle()
    }
}
