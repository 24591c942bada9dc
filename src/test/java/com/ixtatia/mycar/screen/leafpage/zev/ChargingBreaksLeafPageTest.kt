/*
 * Covers the charging breaks page, reached two ways. The first two tests open the vehicle battery
 * widget by its title at a fixed screen size, tap one of its cards, and take the page the harness
 * shows. The third opens the page by navigation command and feeds it a status holding only the
 * VIN, so no break is set. It then calls the picker config's positive-dismiss callback directly
 * instead of using the picker UI. It checks that the next-break label changed and that the
 * recycler lists exactly one break.
 */
package com.ixtatia.mycar.screen.leafpage.zev

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ChargingBreaksLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `from the start, the battery page's Charging breaks card opens the charging breaks page`() {
        val battery = harness.openWidget<VehicleBatteryDialog>(R.string.mycar_home_widget_vehiclebattery_title)
        battery.requireView().findViewById<View>(R.id.charging_break_card_view).tapDrawn()
        // Idles after taking the page so its first layout and data settle before texts are read.
        val page = harness.shownPage<ChargingBreaksDialog>().also { harness.idle() }
        val notSet = page.getString(R.string.mystar_leafpage_chargingbreaks_nextchargingbreakcard_notset_label)
        // The label can update after idling, so the test waits for it and then asserts, giving a
        // clear failure if it never changes.
        harness.waitFor { harness.text(page, R.id.charging_break_next_break) == notSet }
        assertEquals(notSet, harness.text(page, R.id.charging_break_next_break))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `from the start, the battery page's When you leave card opens the departure page`() {
        val battery = harness.openWidget<VehicleBatteryDialog>(R.string.mycar_home_widget_vehiclebattery_title)
        battery.requireView().findViewById<View>(R.id.departure_time_card_view).tapDrawn()
        // Compares the class of the object shownPage returns with DepartureTimeDialog.
        assertEquals(DepartureTimeDialog::class.java, harness.shownPage<DepartureTimeDialog>().javaClass)
    }

    @Test
    fun `shows no break set and lists the break picked`() {
        val page = harness.open<ChargingBreaksDialog>(Command.Navigation.LeafPage.ZevChargingBreaks())
        // A status with only the VIN sets no break, so the label shows the not-set text.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN))
        harness.idle()
        val notSet = page.getString(R.string.mystar_leafpage_chargingbreaks_nextchargingbreakcard_notset_label)
        assertEquals(notSet, harness.text(page, R.id.charging_break_next_break))

        // Invokes the callback the picker would call on confirm, with the five values as they
        // stand. Either `!!` fails the test if the view model has published no picker config or
        // the config has no positive handler.
        page.viewModel.pickerConfigChanged.value!!.onPositiveDismiss!!.invoke(1, 22, 0, 23, 30)
        harness.idle()
        assertNotEquals(notSet, harness.text(page, R.id.charging_break_next_break))
        // One pick must produce exactly one listed break.
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.recycler_charging_breaks).adapter!!.itemCount)
    }
}
