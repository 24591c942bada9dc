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

    @Test
    fun `shows the vehicle's colour and brightness, saves a changed colour and brightness`() {
        val page = harness.openSettings<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        assertEquals("#FF8800", page.viewModel.viewState.value!!.selectedColor)
        assertEquals(5, page.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)

        page.viewModel.setSelectedColor(1)
        page.viewModel.setAllBrightnessValue(8)
        page.viewModel.onSaveSettingsClicked()
        harness.waitUntilClosed(page)

        val again = harness.openSettings<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        assertEquals("#0044FF", again.viewModel.viewState.value!!.selectedColor)
        assertEquals(8, again.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)
    }
}
