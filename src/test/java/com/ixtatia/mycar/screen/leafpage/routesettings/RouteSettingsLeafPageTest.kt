/*
 * Verifies that route settings survive a save. The test opens the settings page, changes an avoid
 * option and the carpool lane option through the view model's listeners, and saves. It then waits
 * until the page closes, opens it again, and reads the settings loaded back.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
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
class RouteSettingsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the route options and the selected vignette countries, saves changed options`() {
        val page = harness.openSettings<RouteSettingsDialog>(Command.Navigation.LeafPage.RouteSettings())
        // One vignette country is selected in the settings the page loads.
        assertEquals(1, page.viewModel.viewState.value!!.selectedCountriesCount)

        // Switches avoid highways on, as the switch list would on a toggle.
        page.viewModel.avoidOptionsListener(BaseSwitchItem(NaviAvoidOption.AVOID_HIGHWAYS, true))
        page.viewModel.carpoolLanesListener(NaviLaneOption.AVOID)
        page.viewModel.onSaveSettingsClicked()
        // Saving closes the page; waiting for that makes sure the save finished before the page is
        // opened again.
        harness.waitUntilClosed(page)

        // A fresh page loads the settings anew, so the checks read what was stored and not what
        // the first view model held.
        val settings = harness.openSettings<RouteSettingsDialog>(Command.Navigation.LeafPage.RouteSettings()).viewModel.currentSettings!!
        assertEquals(true, settings.avoidOptionsSetting!!.options.single { it.option == NaviAvoidOption.AVOID_HIGHWAYS }.enabled)
        assertEquals(NaviLaneOption.AVOID, settings.laneOptionsSetting!!.value)
    }
}
