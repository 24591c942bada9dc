/*
 * Exercises the first departure time page, opened from its home widget. It covers Once mode with a
 * time turned on the picker, climate at departure, weekly mode with a ticked day, the Add
 * departure time entry, and an EV assistant switch behind a feature flag. Each save is checked
 * twice: the expected command must show up in the status lines, and MBCarKit's stored vehicle
 * state must reflect it. The page is then closed and reopened from the widget, so the values shown
 * come from the vehicle rather than from the page's own edits. modeValue reads the text shown
 * beside a mode button.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.mapToDepartureStringValue
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The sandbox of the classes that serve the China back end (the EV assistant's): see WallBoxLeafPageTest.
@Config(instrumentedPackages = ["retrofit2", "chinabackend.sandbox"])
class DepartureTimeLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `Departure shows the car's mode off, and Once at a picked time and climate at departure, saved by finger, come back from the car`() {
        // Opened through the home widget by title rather than by navigation command.
        val page = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        val lines = harness.statusLines(page.viewModel)
        // At the start the vehicle's mode is off.
        assertEquals(page.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_deactivated_primary_label), lines.last())

        val once = R.string.mystar_leafpage_zev_departuretime_mode_once
        harness.modeButton(page, once).tapDrawn()
        val picker = page.requireView().findViewById<TimePicker>(R.id.time_picker)
        // Turns the first NumberPicker of the TimePicker down by two rows.
        harness.turnDown(harness.viewsOf<NumberPicker>(picker).first(), rows = 2f) // the hour wheel
        harness.idle()
        // Once shows climate at departure off, as the car has it
        assertFalse(page.requireView().findViewById<View>(R.id.additional_control).findViewById<MBSwitch>(R.id.switch_toggle).isChecked)
        // With the asserted result, this is 8 * 60 + 30 = 510 minutes.
        val picked = picker.hour * 60 + picker.minute
        assertEquals(8 * 60 + 30, picked)
        // Kept so the text can be compared after the page is reopened.
        val shownTime = modeValue(page, once)
        page.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE))

        // A lambda, so each call reloads the stored state and the waits see updates.
        val zev = { MBCarKit.loadCurrentVehicleState(VIN).zev }
        harness.waitFor { zev().departureTimeMode.value == DepartureTimeMode.SINGLE }
        // Mode and time are compared as one pair, so a mismatch in either fails.
        assertEquals(DepartureTimeMode.SINGLE to picked, zev().departureTimeMode.value to zev().departureTime.value)
        page.requireView().findViewById<View>(R.id.btn_close_icon).tapDrawn()
        // Waits for the close before reopening, so only one page is shown when the widget is
        // tapped again.
        harness.waitUntilClosed(page)
        val again = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        val againLines = harness.statusLines(again.viewModel)
        assertEquals(again.getString(R.string.mystar_leafpage_zev_departuretime_statusline_mode_once_primary_label), againLines.last())
        // After reopening, the Once value must match what was shown before saving.
        assertEquals(shownTime, modeValue(again, once))

        val switch = again.requireView().findViewById<View>(R.id.additional_control).findViewById<MBSwitch>(R.id.switch_toggle)
        assertFalse(switch.isChecked)
        // Toggles the switch, then saves on the reopened page.
        switch.tapDrawn()
        again.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()
        assertTrue(harness.commandRan(again.viewModel, againLines, CommandRequestIdentifier.ZEV_PRECONDITIONING_START_DEPARTURE))
        // Waits for both the stored state and the switch, so the switch must follow the vehicle
        // and not just the tap.
        harness.waitFor { zev().precondAtDeparture.value == ActiveState.ACTIVE && switch.isChecked }
        assertEquals(ActiveState.ACTIVE, zev().precondAtDeparture.value)
        assertTrue(switch.isChecked)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `Every week with a day ticked by finger, saved, comes back from the car and shows its days and next departure`() {
        val page = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        val lines = harness.statusLines(page.viewModel)
        val weekly = R.string.mystar_leafpage_zev_departuretime_mode_week_profile
        harness.modeButton(page, weekly).tapDrawn() // adds a departure time, 07:30 on Monday
        page.requireView().findViewById<CheckBox>(R.id.day3).tapDrawn() // Wednesday
        page.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()
        // The weekly save must run both commands, checked in this order.
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.WEEK_PROFILE_CONFIGURE))
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_WEEKLY))

        val car = { MBCarKit.loadCurrentVehicleState(VIN) }
        // 450 minutes is 07:30. Monday comes from the mode button and Wednesday from the ticked
        // box.
        val ticked = setOf(DayTime(Day.MONDAY, 450), DayTime(Day.WEDNESDAY, 450))
        // The stored days are compared as a set, so their order does not matter.
        harness.waitFor { car().hu.weeklySetHU.value?.toSet() == ticked && car().zev.departureTimeMode.value == DepartureTimeMode.WEEKLY }
        assertEquals(ticked to DepartureTimeMode.WEEKLY, car().hu.weeklySetHU.value?.toSet() to car().zev.departureTimeMode.value)
        assertEquals(450, car().zev.departureTime.value)
        // The next departure falls on one of the two ticked days.
        assertTrue(car().zev.departureTimeWeekday.value in ticked.map { it.day })
        page.requireView().findViewById<View>(R.id.btn_close_icon).tapDrawn()
        harness.waitUntilClosed(page)
        val again = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        // The count shown after reopening, as the vehicle now holds it.
        assertEquals("2/21", modeValue(again, weekly))
        val next = harness.text(again, R.id.zev_next_departure_time)
        // The expected next departure comes from the same mapping helper applied to the stored
        // state, so no fixed date is needed; "-" is ruled out separately.
        assertEquals(mapToDepartureStringValue(again.viewModel.viewMapper, car().zev.mapToZevDepartureTime()), next)
        assertNotEquals("-", next)
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `Every week with its first time open offers Add departure time below it, which adds a second time`() {
        val page = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        val weekly = R.string.mystar_leafpage_zev_departuretime_mode_week_profile
        harness.modeButton(page, weekly).tapDrawn()
        val add = page.getString(R.string.mystar_leafpage_zev_departuretime_add_weekly_profile)
        // single() fails unless exactly one TextView carries the add label.
        harness.viewsOf<TextView>(page.requireView()).single { it.text == add }.tapDrawn()
        harness.idle()
        // Matches the "2/21" shown for the saved Monday and Wednesday profile in the test above.
        assertEquals("2/21", modeValue(page, weekly))
    }

    @Test
    fun `the EV assistant shows it is off and turns on preconditioning at departure`() {
        // The feature is set before opening, so the page is created with the EV assistant control.
        harness.features("ris-china-mycar-lea")
        val page = harness.open<DepartureTimeDialog>(Command.Navigation.LeafPage.ZevDepartureTime())
        // A status in SINGLE mode is given to the view model directly.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(departureTimeMode = valid(DepartureTimeMode.SINGLE))))
        val switch = page.requireView().findViewById<View>(R.id.additional_control_departure_time_ev_assistant).findViewById<MBSwitch>(R.id.switch_toggle)
        // Waits until the switch is visible and enabled before reading or tapping it.
        harness.waitFor { switch.isShown && switch.isEnabled }
        assertFalse(switch.isChecked)

        // Pressed is set only around the tap and cleared afterwards.
        switch.isPressed = true
        switch.tapDrawn()
        switch.isPressed = false
        // Waits until harness.lea reports preconditioning enabled for the VIN and the switch is
        // still visible.
        harness.waitFor { harness.lea.precondEnabled(VIN) && switch.isShown }
        assertTrue(harness.lea.precondEnabled(VIN))
        assertTrue(switch.isChecked)
    }

    /** The value shown beside the page's mode [title] (the once time, the weekly count). */
    private fun modeValue(page: DepartureTimeDialog, title: Int) =
        (harness.modeButton(page, title).parent as View).findViewById<TextView>(R.id.extra_text).text.toString()
}
