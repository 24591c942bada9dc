package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.onMain
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2Binding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingStartSessionButtonBinding
import com.ixtatia.ris.enterprise.mymap.drawnRows
import com.ixtatia.ris.enterprise.mymap.navigator
import com.ixtatia.ris.enterprise.mymap.shownPage
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalTime
import java.util.Date

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class VehicleBatteryLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the battery charging and sets a higher charge limit`() {
        // Switches on the named feature toggle before the page is opened.
        harness.features("ris-mycar-zev-maxsoc")
        val page = harness.open<VehicleBatteryDialog>(Command.Navigation.LeafPage.VehicleBattery())
        // Collects the texts the view model gives its status line, so lines.last() below is the
        // newest one.
        val lines = harness.statusLines(page.viewModel)
        // A charge limit of 80 with a percent unit; after the update below, the spinner is
        // expected at index 2.
        val maxSoc = VehicleAttribute(StatusEnum.VALID, Date(), 80, VehicleAttribute.Unit("80", DisplayUnitCase.RATIO_UNIT, RatioUnit.PERCENT))
        // Pushes the status directly into the view model, so the page sees exactly charging, the
        // home program and an 80 % limit, with no back end involved.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(
            chargingStatus = valid(ChargingStatus.CHARGING), selectedChargeProgram = valid(ChargingProgram.HOME), maxSoc = maxSoc)))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_title), lines.last())
        assertEquals(2, page.viewModel.currentSpinnerIndex)

        // Choosing index 1, which differs from the current index 2, must send the max-SoC
        // configure command; commandRan checks that this command id ran for the view model.
        page.viewModel.onSpinnerValueChanged(1)
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `from the start, Once at a picked time saved by finger on the Departure page shows on the battery page's When you leave card with climate at departure`() {
        val departure = harness.openWidget<DepartureTimeDialog>(R.string.mystar_home_widget_zev_departuretime_title)
        val lines = harness.statusLines(departure.viewModel)
        harness.modeButton(departure, R.string.mystar_leafpage_zev_departuretime_mode_once).tapDrawn()
        val picker = departure.requireView().findViewById<TimePicker>(R.id.time_picker)
        // Turns the first NumberPicker of the TimePicker down two rows; the wait below expects the
        // car to report 08:30.
        harness.turnDown(harness.viewsOf<NumberPicker>(picker).first(), rows = 2f) // the hour wheel, to 08:30
        harness.idle()
        departure.requireView().findViewById<View>(R.id.btn_save_text).tapDrawn()
        assertTrue(harness.commandRan(departure.viewModel, lines, CommandRequestIdentifier.ZEV_PRECONDITIONING_CONFIGURE_SINGLE))
        // The departure time counts minutes from midnight: 8 * 60 + 30 = 510.
        harness.waitFor { MBCarKit.loadCurrentVehicleState(VIN).zev.departureTime.value == 8 * 60 + 30 }
        departure.requireView().findViewById<View>(R.id.btn_close_icon).tapDrawn()
        // The battery page is opened only after the departure page has fully closed.
        harness.waitUntilClosed(departure)

        val battery = harness.openWidget<VehicleBatteryDialog>(R.string.mycar_home_widget_vehiclebattery_title)
        // The car reports 08:30 on a 24-hour clock: today until 08:30 has passed, then tomorrow.
        val day = if (LocalTime.now() < LocalTime.of(8, 31)) R.string.mystar_leafpage_vehiclebattery_departure_time_today
            else R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow
        val time = "${battery.getString(day)}, 08:30"
        val card = battery.requireView().findViewById<View>(R.id.departure_time_card_view)
        // Waits until the card shows, the time text matches and the preconditioning text is filled
        // in, all at once.
        harness.waitFor { card.isShown && harness.text(battery, R.id.departure_time_text_view) == time && harness.text(battery, R.id.precond_state_text_view).isNotEmpty() }
        // Comparing pairs gives one failure message that shows both values.
        assertEquals(true to time, card.isShown to harness.text(battery, R.id.departure_time_text_view))
        assertNotEquals("", harness.text(battery, R.id.precond_state_text_view))
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `stops the running charging session`() {
        harness.features("ris-mystar-emsp-backend-toggle", "ris-mystar-battery-leafpage-actionbar")
        // The app has started charging at the market square's AC connector.
        onMain { GlobalContext.get().koin.get<ChargingApi>().startChargingSession("de:DCS:1", "de:DCS:1-station", "DE*CPO*E1001", {}, {}) }
        val connector = harness.charging.standIn.pools.first().evses.first()
        harness.waitFor { !connector.available }
        val page = harness.open<VehicleBatteryDialog>(Command.Navigation.LeafPage.VehicleBattery())
        val button = page.requireView().findViewById<View>(R.id.slider_primary_button)
        val label = page.requireView().findViewById<TextView>(R.id.slide_button_text)
        // The slide button reads stop charging only once the page has seen the running session.
        harness.waitFor { button.isEnabled && label.text.toString() == page.getString(R.string.mystar_charging_stop_charging) }
        // Tapping the label stops the session; the wait then needs both a freed connector and the
        // label back at start charging.
        label.tapDrawn()
        harness.waitFor { connector.available && label.text.toString() == page.getString(R.string.mystar_charging_start_charging) }
        assertEquals(true to page.getString(R.string.mystar_charging_start_charging), connector.available to label.text.toString())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    fun `starts charging at the station whose ID is typed on the QR page that the battery page's start opens`() {
        harness.features("ris-mystar-emsp-backend-toggle", "ris-mystar-battery-leafpage-actionbar")
        val battery = harness.open<VehicleBatteryDialog>(Command.Navigation.LeafPage.VehicleBattery())
        val label = battery.requireView().findViewById<TextView>(R.id.slide_button_text)
        val button = battery.requireView().findViewById<View>(R.id.slider_primary_button)
        harness.waitFor { button.isEnabled && label.text.toString() == battery.getString(R.string.mystar_charging_start_charging) }
        label.tapDrawn()
        // The QR page: the user types the ID of the market square's AC connector and checks it.
        val qrPage = { navigator.mapFragment!!.childFragmentManager.fragments.filterIsInstance<FindStationByIdLeafPage>().singleOrNull()?.view }
        harness.waitFor { qrPage()?.findViewById<View>(R.id.enter_id_manual)?.isShown == true }
        // Manual entry must be tapped first, since the ID field is only waited for after this tap.
        qrPage()!!.findViewById<View>(R.id.enter_id_manual).tapDrawn()
        harness.waitFor { qrPage()?.findViewById<View>(R.id.input_id)?.isShown == true }
        qrPage()!!.findViewById<EditText>(R.id.input_id).setText("DE*CPO*E1001")
        qrPage()!!.findViewById<View>(R.id.search_button).tapDrawn()

        // The station's page: pulled up, its start button reads "Start to charge" once the session poll says none runs.
        val page = DataBindingUtil.getBinding<FragmentChargingDetail2Binding>(shownPage<ChargingDetailFragment>().requireView())!!
        // The detail view model builds its rows asynchronously, so the test waits until a
        // StartChargingSessionButton item is among them.
        harness.waitFor { page.viewModel!!.chargingPointDetails.value.any { it is StartChargingSessionButton } }
        navigator.expandBottomSheet()
        // Scrolls to the start button's item so its row is drawn; drawnRows then waits until an
        // enabled charge button is among the drawn rows, and single() fails if there is more than
        // one.
        val start = page.chargingDetailContainer.apply {
            scrollToPosition(page.viewModel!!.chargingPointDetails.value.indexOfFirst { it is StartChargingSessionButton })
        }.drawnRows { rows -> rows.any { it is ItemChargingStartSessionButtonBinding && it.mercedesMeChargeButton.isEnabled } }
            .filterIsInstance<ItemChargingStartSessionButtonBinding>().single().mercedesMeChargeButton
        assertEquals(page.root.context.getString(R.string.mystar_charging_start_charging), start.text.toString())
        start.tapDrawn()
        val connector = harness.charging.standIn.pools.first().evses.first()
        harness.waitFor { !connector.available }
        assertEquals(false, connector.available)
    }
}
