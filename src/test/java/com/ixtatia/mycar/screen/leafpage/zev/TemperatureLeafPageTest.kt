/*
 * Walks the temperature page the way a user reaches it: the home tab's More shortcut opens the
 * shortcuts dialog, and its Temperature entry opens the temperature dialog. The test waits for the
 * zone readouts to leave their placeholder and checks two of them. It then picks a new front-left
 * value with the finger picker, saves it, and checks that both the car state held by MBCarKit and
 * the readout show that value. Every step waits on the LeafPageHarness rule for the state it needs
 * before it acts or asserts.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import android.view.View
import android.widget.TextView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsDialog
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class TemperatureLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `More lists Temperature, which shows the car's zones, and a zone saved by finger comes back from the car`() {
        tapText(harness.home.findViewById(R.id.home_tab_recycler_view), R.string.mycar_home_card_shortcuts_more_button_text)
        tapText(harness.shownPage<ShortcutsDialog>().also { harness.idle() }.requireView(), R.string.mycar_shortcut_item_temp_settings_title)
        val page = harness.shownPage<TemperatureDialog>().also { harness.idle() }
        // Reads the txt_temperature text inside the zone view with the given id, so one lookup
        // serves every zone.
        val zone = { id: Int -> page.requireView().findViewById<View>(id).findViewById<TextView>(R.id.txt_temperature).text.toString() }
        // Until the car's values arrive, the readout shows the placeholder string, so comparing
        // earlier would only see the placeholder.
        harness.waitFor { zone(R.id.zone_front_left_center) != page.getString(R.string.placeholder_value) }
        assertEquals(listOf("22 °C", "21 °C"), listOf(zone(R.id.zone_front_left_center), zone(R.id.zone_front_right)))

        page.requireView().findViewById<View>(R.id.zone_front_left_center).tapDrawn()
        // The picker moves one row down, and the picked label comes back; the asserts below expect
        // this to go from 22 °C to 22.5 °C.
        val chosen = harness.savePicked(rowDown = true)
        page.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()

        val reported = { MBCarKit.loadCurrentVehicleState(VIN).zev.temperature.frontLeft.value }
        // Waits for the car value and also for the command to stop running, because the readouts
        // are compared afterwards and could still be mid-update.
        harness.waitFor { reported() == 22.5 && page.viewModel.isCommandRunningLiveData.value == false }
        assertEquals("22.5 °C", chosen)
        assertEquals(22.5, reported())
        // The front-right zone must stay at 21 °C, which shows that only the tapped zone changed.
        assertEquals(listOf("22.5 °C", "21 °C"), listOf(zone(R.id.zone_front_left_center), zone(R.id.zone_front_right)))
    }

    /** Taps the words [text] shown in [view], once they show. */
    private fun tapText(view: View, text: Int) {
        // Resolves the resource to its words, waits until some TextView under the view shows
        // exactly them, then taps the first match; the throw turns a missing match into a failure
        // message that names the words.
        val words = view.context.getString(text)
        harness.waitFor { harness.viewsOf<TextView>(view).any { it.text == words } }
        (harness.viewsOf<TextView>(view).firstOrNull { it.text == words } ?: throw AssertionError("\"$words\" does not show")).tapDrawn()
    }
}
