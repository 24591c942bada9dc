/*
 * Checks two eco pages. The first test opens the driving score from its home widget by title, then
 * checks the shown texts, the parts held in the view state, and the popup that the acceleration
 * tips link opens. The second test pushes a status with ignition on into the eco home view model
 * and expects no blocking state.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import android.view.View
import com.ixtatia.mbcarkit.business.model.vehicle.EcoScore
import com.ixtatia.mbcarkit.business.model.vehicle.Engine
import com.ixtatia.mbcarkit.business.model.vehicle.IgnitionState
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.tapDrawn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class EcoLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * The total's display unit: the value 65 shown as a percent ratio.
     */
    private val percent = VehicleAttribute.Unit("65", DisplayUnitCase.RATIO_UNIT, RatioUnit.PERCENT)
    /**
     * Only the eco home test uses this status. The widget test checks the figures its own page
     * loads, so its expected parts 70, 75 and 68 do not come from here.
     */
    private val status = VehicleStatus(VIN, ecoScore = EcoScore(
        accel = valid(70), const = valid(60), freeWhl = valid(50), total = VehicleAttribute(StatusEnum.VALID, Date(), 65, percent)))

    @Test
    fun `Driving score on the Vehicle tab shows the car's bonus range since the start and its parts, and opens the acceleration tips`() {
        val page = harness.openWidget<EcoScoreDialog>(R.string.mystar_home_widget_eco_score_title)

        // The label is checked with its leading asterisk and space, exactly as shown.
        assertEquals("* " + page.getString(R.string.mycar_leafpage_eco_score_from_start), harness.text(page, R.id.score_type))
        // Value and unit are separate views, so 8.5 and km are compared as one pair.
        assertEquals(listOf("8.5", "km"), listOf(harness.text(page, R.id.score_type_value), harness.text(page, R.id.score_type_unit)))
        // Its parts in %: coasting, constant speed, acceleration.
        assertEquals(listOf(70, 75, 68), page.viewModel.viewState.value!!.partData)

        page.requireView().findViewById<View>(R.id.eco_acceleration_more).tapDrawn()
        harness.idle()
        // The popup's texts must include the acceleration tips title after the tap and idle.
        assertTrue(page.getString(R.string.mycar_leafpage_ecoscore2_acceleration_tittle) in harness.popupTexts(page))
    }

    @Test
    fun `eco home never blocks`() {
        val page = harness.open<EcoHomeDialog>(Command.Navigation.LeafPage.EcoHome())
        // Ignition ON is added on top of the shared eco score status; even so, the page must leave
        // its blocking state null.
        page.viewModel.onVehicleStatusUpdate(status.copy(engine = Engine(ignitionState = valid(IgnitionState.ON))))
        harness.idle()
        assertNull(page.viewModel.blockingState)
    }
}
