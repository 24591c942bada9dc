/*
 * Checks the heater and the climate-before-departure pages, each opened through its home widget
 * and starting from an inactive status line. Both tests switch the function on through switchOn,
 * which waits for the slider button to read the expected label, taps it and checks that the
 * command ran. Each test then waits for the car's reported state to come back, through the status
 * line or the selected action bar config. The heater test also taps the prolong button and checks
 * the extend command.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatState
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.tapDrawn
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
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
class AuxHeatPrecondLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `Heater shows the car's heater off, and switched on by finger, the car reports it heating, and it extends`() {
        val page = harness.openWidget<AuxHeatDialog>(R.string.mycar_home_widget_auxheat_title)
        harness.tapPopup(page, page.getString(R.string.mystar_popup_legal_info_close_button)) // the heater's legal note, shown on the first visit
        val lines = harness.statusLines(page.viewModel)
        assertEquals(page.getString(R.string.mycar_leafpage_auxheat_statusline_inactive_title), lines.last())

        val heating = page.getString(R.string.mycar_leafpage_auxheat_statusline_heating_normal_title)
        // switchOn returns once the command has run, but the heating status line comes later, so
        // the test waits for it separately.
        switchOn(page, page.viewModel, R.string.mycar_leafpage_auxheat_actionbutton_on, CommandRequestIdentifier.AUX_HEAT_START, lines)
        harness.waitFor { lines.last() == heating }
        assertEquals(AuxheatState.HEATING_NORMAL, MBCarKit.loadCurrentVehicleState(VIN).auxheat.state.value)
        assertEquals(heating, lines.last())
        // Once heating, the page selects the heater-on action bar config, the one that offers
        // prolonging.
        assertEquals(page.viewModel.auxHeatOnConfig, page.viewModel.selectedActionbarConfig.value)

        // Prolonging is only checked to have run AUX_HEAT_EXTEND; the state after it is not
        // asserted.
        page.requireView().findViewById<View>(R.id.btn_prolong).tapDrawn()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.AUX_HEAT_EXTEND))
    }

    @Test
    fun `Climate before departure shows climate off, and started now by finger, the car reports it on`() {
        val page = harness.openWidget<PrecondDialog>(R.string.mycar_home_widget_preconditioning_title)
        val lines = harness.statusLines(page.viewModel)
        assertEquals(page.getString(R.string.mycar_leafpage_precond_statusline_inactive_title), lines.last())

        switchOn(page, page.viewModel, R.string.mycar_leafpage_precond_actionbutton_on, CommandRequestIdentifier.ZEV_PRECONDITIONING_START, lines)
        // The selected config changes only after the car reports preconditioning, so the test
        // waits on it before reading the state.
        harness.waitFor { page.viewModel.selectedActionbarConfig.value == page.viewModel.precondOnConfig }
        assertEquals(ActiveState.ACTIVE, MBCarKit.loadCurrentVehicleState(VIN).zev.precondNow.value)
        assertEquals(page.viewModel.precondOnConfig, page.viewModel.selectedActionbarConfig.value)
        assertEquals("Climate control on for 20 minutes", lines.last())
    }

    /** Taps the page's action button once it reads [label], and waits until its command [id] has run. */
    private fun switchOn(page: Fragment, viewModel: BaseActionDialogViewModel, label: Int, id: CommandRequestIdentifier, lines: List<Any?>) {
        val button = page.requireView().findViewById<View>(R.id.slider_primary_button)
        val text = page.requireView().findViewById<TextView>(R.id.slide_button_text)
        // Both conditions are needed: the button can be enabled while still showing another label,
        // and a disabled view takes no tap.
        harness.waitFor { button.isEnabled && text.text.toString() == page.getString(label) }
        // The tap goes to the slider's text view rather than to the button view.
        text.tapDrawn()
        assertTrue(harness.commandRan(viewModel, lines, id))
    }
}
