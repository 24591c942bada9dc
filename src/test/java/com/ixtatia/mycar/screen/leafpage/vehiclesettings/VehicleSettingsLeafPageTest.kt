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

    private fun open() = harness.open<VehicleSettingsDialog>(Command.Navigation.LeafPage.VehicleSettings())
        .also { page -> harness.waitFor { page.viewModel.viewState.value != null } }

    @Test
    fun `lists the vehicle's settings, switches automatic locking on and saves it`() {
        harness.loadSettingsPages()
        val page = open()
        assertEquals(VehicleSettingType.values().toList(), page.viewModel.viewState.value!!.settingsList)
        assertEquals(false, page.viewModel.currentSettings!!.automaticLocking)

        page.viewModel.vehicleSettingListListener(VehicleSettingType.AUTO_DOOR_LOCK)
        harness.waitFor { harness.home.supportFragmentManager.fragments.any { it is OneInteractionDialog } }
        val setting = harness.home.supportFragmentManager.fragments.filterIsInstance<OneInteractionDialog>().single()
        setting.viewModel.onActionButtonSelected(setting.viewModel.onConfig)
        harness.idle()
        setting.viewModel.onSaveSettingsClicked()
        harness.waitFor { !setting.isAdded }

        assertEquals(true, open().viewModel.currentSettings!!.automaticLocking)
    }
}
