/*
 * Checks the individual consumption page opened from its home widget. It closes the legal info
 * popup that opens with the page, then waits for the car's consumption texts. It checks the
 * chart's tagged points and the one visible point label, and how that label moves when a row is
 * tapped. Last, it opens the WLTP info page and checks its text.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.tapDrawn
import com.github.mikephil.charting.charts.LineChart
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
class IndividualConsumptionLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `Your use on the Vehicle tab draws the car's points on all drivers' consumption, shows the past 30 days and opens the WLTP page`() {
        val page = harness.openWidget<IndividualConsumptionDialog>(R.string.mycar_home_widget_individualconsumption_title)
        harness.waitFor { harness.popupTexts(page).isNotEmpty() }
        harness.tapPopup(page, page.getString(R.string.mystar_popup_legal_info_close_button))
        // shown collects every text under the view with the given id.
        val shown = { id: Int -> harness.texts(page.requireView().findViewById(id)) }
        harness.waitFor { "23.1 kWh/100 km" in shown(R.id.additional_control_individual_consumption_lifetime) } // the page's load of the car's consumption has come back
        assertTrue("23.1 kWh/100 km" in shown(R.id.additional_control_individual_consumption_lifetime))
        assertTrue("22.6 kWh/100 km" in shown(R.id.additional_control_individual_consumption_average_of_all_users))
        assertTrue("24.0 kWh/100 km" in shown(R.id.additional_control_individual_consumption_last_month))

        // The chart of all drivers' shares with the car's three points, the lifetime one's label shown, then the tapped row's.
        val chart = page.requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        // Each LimitPoint name tags one drawn point; the wait ends once all of them are in the
        // chart.
        harness.waitFor { LimitPoint.Name.values().all { chart.findViewWithTag<View>(it.pointTag) != null } }
        // With enough data, the chart is visible and the not-enough-data card is not.
        assertTrue(chart.isShown && !harness.shown(page, R.id.card_individual_consumption_not_enough_data))
        // Only visible TextViews count, so exactly one label is expected: the lifetime 23.1 before
        // the tap, and last month's 24.0 after it.
        val label = { harness.viewsOf<TextView>(chart).filter { it.isShown }.map { it.text.toString() } }
        assertEquals(listOf("23.1"), label())
        page.requireView().findViewById<View>(R.id.additional_control_individual_consumption_last_month).tapDrawn()
        assertEquals(listOf("24.0"), label())

        page.requireView().findViewById<View>(R.id.additional_control_individual_consumption_wltp_info).tapDrawn()
        // The page is idled after it is found, so its text is set before it is read.
        val wltp = harness.shownPage<WltpInfoDialog>().also { harness.idle() }
        assertTrue(harness.text(wltp, R.id.txt_wltp).contains("21.4 kWh/100 km"))
    }
}
