package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The settings come from and go to the remote configuration server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class AmbientLightingLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    private fun open() = harness.open<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        .also { page -> harness.waitFor { page.viewModel.viewState.value != null } }

    @Test
    fun `shows the vehicle's colour and brightness, saves a changed colour and brightness`() {
        harness.loadSettingsPages()
        val page = open()
        assertEquals("#FF8800", page.viewModel.viewState.value!!.selectedColor)
        assertEquals(5, page.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)

        page.viewModel.setSelectedColor(2)
        page.viewModel.setAllBrightnessValue(8)
        page.viewModel.onSaveSettingsClicked()
        harness.waitFor { !page.isAdded }

        val again = open()
        assertEquals("#0044FF", again.viewModel.viewState.value!!.selectedColor)
        assertEquals(8, again.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)
    }
}
