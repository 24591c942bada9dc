/*
 * Checks the vehicle service page against a family apps server. A JUnit ExternalResource starts
 * FamilyAppsServerStandIn and points the mbappfamily.familyAppsUrl system property at it. The
 * RuleChain places that resource outside the harness, so the property is set before the harness
 * starts. Each test loads the deep links of one country before opening the page. The tests cover
 * the next-service display from the widget, a critical starter battery, and a country whose links
 * give no booking.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mbcarkit.business.model.vehicle.BatteryState
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import kitservers.FamilyAppsServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class VehicleServiceLeafPageTest {

    /**
     * The harness is not a rule of its own here; it runs only inside the RuleChain.
     */
    private val harness = LeafPageHarness()

    /** The family apps' back end, whose workshop booking link the page offers. */
    private val familyApps = object : ExternalResource() {
        val server = FamilyAppsServerStandIn()
        // The property is set in before(), which runs ahead of the harness because this resource
        // is the outer rule.
        override fun before() { System.setProperty("mbappfamily.familyAppsUrl", server.baseUrl) }
        // As the outer rule, the server is closed only after the harness has finished.
        override fun after() = server.close()
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(familyApps).around(harness)

    @Test
    fun `Service on the Vehicle tab shows the car's next service in days and offers booking`() {
        // This test loads the links itself and then opens the page from its widget instead of
        // through openWithLinksOf.
        loadLinksOf("DE")
        val page = harness.openWidget<VehicleServiceDialog>(R.string.mycar_home_widget_vehicleservice_title)

        assertEquals(NextServiceConfig.State.OK_DAYS, page.viewModel.viewState.value!!.nextServiceState)
        assertTrue(harness.shown(page, R.id.txt_next_service_middle))
        // The middle text must carry 120, shown together with the OK_DAYS state.
        assertTrue(harness.text(page, R.id.txt_next_service_middle).contains("120"))
        assertTrue(harness.shown(page, R.id.viewgroup_arrange_appointment))
    }

    @Test
    fun `shows a critical starter battery as a warning`() {
        harness.features("ris-mycar-starterbattery")
        val page = openWithLinksOf("DE")
        // A RED starter battery state is mapped to the critical label with a warning.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, vehicle = VehicleData(starterBatteryState = valid(BatteryState.RED))))
        harness.idle()

        val state = page.viewModel.viewState.value!!
        // single throws if no config, or more than one, has the STARTER_BATTERY tag.
        val battery = state.additionalControlConfigs.single { it.tag == VehicleServiceType.STARTER_BATTERY }
        assertTrue(battery.isWarning)
        assertEquals(page.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label), battery.value)
    }

    @Test
    fun `opens without the booking where the country has no booking link`() {
        harness.features("ris-mycar-vehicleservice-arrangeappointment")
        val page = openWithLinksOf("US")
        // With the US links loaded, both the view-state flag and the view group must stay hidden,
        // even with the arrange-appointment feature on.
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, vehicle = VehicleData(serviceIntervalDays = valid(12))))
        harness.idle()
        assertFalse(page.viewModel.viewState.value!!.isArrangeAppointmentVisible)
        assertFalse(harness.shown(page, R.id.viewgroup_arrange_appointment))
    }

    /** The family apps' deep links of [country] are loaded; the page opens as its home item opens it. */
    private fun openWithLinksOf(country: String): VehicleServiceDialog {
        loadLinksOf(country)
        return harness.open(Command.Navigation.LeafPage.VehicleService())
    }

    /**
     * The flag is set in onComplete and awaited, so the links are in place before the caller opens
     * the page.
     */
    private fun loadLinksOf(country: String) {
        var linksLoaded = false
        MBDeepLinkKit.appService().fetchDeepLinks("token", country).onComplete { linksLoaded = true }
        harness.waitFor { linksLoaded }
    }
}
