/*
 * Checks the ambient lighting settings page. Each test opens it through the harness's settings
 * opener. One test saves a changed colour and brightness and reopens the page to read them back.
 * One gives the vehicle a brightness range up to 200 and checks that 150 is kept both on the
 * slider and in the settings. One saves and restores the colour options' view state, to make sure
 * each option keeps its own checked state.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.RadioButton
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import rcpserver.RcpServerStandIn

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
        // The vehicle starts with this colour and a brightness of 5 for all zones.
        assertEquals("#FF8800", page.viewModel.viewState.value!!.selectedColor)
        assertEquals(5, page.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)

        // The option at index 1 and brightness 8 are saved; the page closes after the save.
        page.viewModel.setSelectedColor(1)
        page.viewModel.setAllBrightnessValue(8)
        page.viewModel.onSaveSettingsClicked()
        harness.waitUntilClosed(page)

        // A new page reads the settings again, so #0044FF and 8 show that the save round trip
        // worked.
        val again = harness.openSettings<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        assertEquals("#0044FF", again.viewModel.viewState.value!!.selectedColor)
        assertEquals(8, again.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)
    }

    @Test
    fun `a vehicle whose brightness goes up to 200 shows and keeps its brightness of 150`() {
        // The entry pairs the values JSON with its metadata JSON. The range 0 to 200 makes 150
        // valid, so neither the slider nor the settings may cut it down.
        harness.rcp.addVehicle(VIN, RcpServerStandIn.defaultSettings + ("amblightbrightnesszones" to
            ("""{"all":150,"front":3,"rear":4}""" to """{"acceptedValues":{"min":0,"max":200},"order":{"all":0,"front":1,"rear":2}}""")))
        val page = harness.openSettings<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        harness.idle()
        assertEquals(150, page.requireView().findViewById<MBCompoundSeekBar>(R.id.slider_brightness_all).progress)
        assertEquals(150, page.viewModel.currentSettings!!.ambLightBrightnessAllSetting!!.brightnessValue)
    }

    /** The colour options' views saved, then given back their saved state, as when the screen is built anew. */
    @Test
    fun `each colour option gets back its own checked state`() {
        val page = harness.openSettings<AmbientLightingDialog>(Command.Navigation.LeafPage.AmbientLighting())
        val options = page.requireView().findViewById<View>(R.id.rg_ambient_lighting_options)
        // Both options hold a radio with the same id, radio_expandable, so each lookup goes
        // through its option's view first.
        val radio = { option: Int -> options.findViewById<View>(option).findViewById<RadioButton>(R.id.radio_expandable) }
        // The SparseArray stores saved state by view id. With shared ids, one radio's saved
        // checked state could overwrite the other's.
        val saved = SparseArray<Parcelable>().also { options.saveHierarchyState(it) }
        radio(R.id.rb_amb_light_multi_color).tapDrawn()
        // Restoring must check single colour again and undo the tap on multi colour.
        options.restoreHierarchyState(saved)
        assertTrue(radio(R.id.rb_amb_light_color).isChecked)
        assertFalse(radio(R.id.rb_amb_light_multi_color).isChecked)
    }
}
