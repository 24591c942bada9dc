/*
 * Checks the vehicle settings page. The page must list every VehicleSettingType. Automatic locking
 * is turned on through the OneInteractionDialog opened from the list, and after both dialogs
 * close, a newly opened settings page must read automaticLocking as true.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionDialog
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
class VehicleSettingsLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `lists the vehicle's settings, switches automatic locking on and saves it`() {
        val page = harness.openSettings<VehicleSettingsDialog>(Command.Navigation.LeafPage.VehicleSettings())
        // The list must equal all enum values in declaration order.
        assertEquals(VehicleSettingType.values().toList(), page.viewModel.viewState.value!!.settingsList)
        // Automatic locking starts off.
        assertEquals(false, page.viewModel.currentSettings!!.automaticLocking)

        // Selecting AUTO_DOOR_LOCK opens the sub-dialog, which is found among the home activity's
        // fragments; single() demands exactly one.
        page.viewModel.vehicleSettingListListener(VehicleSettingType.AUTO_DOOR_LOCK)
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is OneInteractionDialog } }
        val setting = harness.home.supportFragmentManager.fragments.filterIsInstance<OneInteractionDialog>().single()
        // The on config is selected, and the harness is left idle before saving so the selection
        // is applied.
        setting.viewModel.onActionButtonSelected(setting.viewModel.onConfig)
        harness.idle()
        setting.viewModel.onSaveSettingsClicked()
        // The sub-dialog is awaited closed first, then the page, before the reopened page reads
        // the saved value.
        harness.waitUntilClosed(setting)
        harness.waitUntilClosed(page)

        assertEquals(true, harness.openSettings<VehicleSettingsDialog>(Command.Navigation.LeafPage.VehicleSettings()).viewModel.currentSettings!!.automaticLocking)
    }
}
