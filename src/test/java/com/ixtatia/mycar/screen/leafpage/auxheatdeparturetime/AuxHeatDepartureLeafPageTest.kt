/*
 * Checks the warm-at-departure page, reached from the heater page opened through its home widget.
 * It first checks that no departure time is set, both in the status line and in the next-departure
 * text. It then selects Time 1, turns the hour wheel by hand and saves. Finally it waits for the
 * car's state to report that choice, and the status line, the page and the heater row all show the
 * picked time.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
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
class AuxHeatDepartureLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `Warm at departure shows none set, and Time 1 picked and saved by finger comes back from the car`() {
        val heater = harness.openWidget<AuxHeatDialog>(R.string.mycar_home_widget_auxheat_title)
        harness.tapPopup(heater, heater.getString(R.string.mystar_popup_legal_info_close_button)) // the heater's legal note, shown on the first visit
        heater.requireView().findViewById<View>(R.id.additional_control_first).tapDrawn()
        val page = harness.shownPage<AuxHeatDepartureDialog>().also { harness.idle() }
        val lines = harness.statusLines(page.viewModel)
        assertEquals(page.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_not_set_label), lines.last())
        assertEquals(page.getString(R.string.mystar_leafpage_auxheat_departuretime_not_set_label), harness.text(page, R.id.auxheat_next_departure_time))

        val time1 = page.requireView().findViewById<View>(R.id.departure_time_1)
        time1.findViewById<View>(R.id.radio_button).tapDrawn()
        // Turns the first NumberPicker in Time 1 down by one and a half rows.
        harness.turnDown(harness.viewsOf<NumberPicker>(time1).first(), rows = 1.5f) // the hour wheel, a row and a bit
        val picked = time1.findViewById<TextView>(R.id.departure_time_value).text.toString()
        page.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()

        // commandRan checks that the save ran the AUX_HEAT_CONFIG command, using the status lines
        // collected from the view model.
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.AUX_HEAT_CONFIG))
        val auxheat = { MBCarKit.loadCurrentVehicleState(VIN).auxheat }
        // Waits both for the vehicle state and for the status line to differ from its first value,
        // since they update separately.
        harness.waitFor { auxheat().timeSelection.value == AuxheatTimeSelectionState.TIME1 && lines.last() != lines.first() }
        // 450 matches the picked "07:30" when counted in minutes: 7 × 60 + 30 = 450.
        assertEquals(listOf(AuxheatTimeSelectionState.TIME1, 450), listOf(auxheat().timeSelection.value, auxheat().time1.value))
        assertEquals("07:30", picked)
        assertEquals(page.getString(R.string.mystar_leafpage_auxheat_departuretime_statusline_set_label), lines.last())
        assertTrue(harness.text(page, R.id.auxheat_next_departure_time).endsWith(picked))
        // The heater page's first row, which opened this page, also shows the newly picked time.
        assertTrue(harness.texts(heater.requireView().findViewById(R.id.additional_control_first)).any { it.endsWith(picked) })
    }
}
