package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTemperature
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import org.junit.Assert.assertEquals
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
class TemperatureLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    private fun celsius(value: Double) =
        VehicleAttribute(StatusEnum.VALID, Date(), value, VehicleAttribute.Unit("$value", DisplayUnitCase.TEMPERATURE_UNIT, TemperatureUnit.CELSIUS))

    @Test
    fun `shows the zones' temperatures and sets a warmer one`() {
        val page = harness.open<TemperatureDialog>(Command.Navigation.LeafPage.Temperature())
        val lines = harness.statusLines(page.viewModel)
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(temperature = ZevTemperature(frontLeft = celsius(22.0), frontRight = celsius(20.0)))))
        harness.idle()
        val state = page.viewModel.viewState.value!!
        assertEquals(22.0, state.temperatureValues[state.zoneConfigs[TemperatureZone.FRONT_LEFT]!!.valueIndex!!], 0.0)
        assertEquals(false, page.viewModel.editMode.value)

        page.viewModel.updateTemperature(TemperatureZone.FRONT_LEFT, state.temperatureValues.indexOf(24.0))
        assertEquals(true, page.viewModel.editMode.value)
        page.viewModel.onSaveButtonClicked()
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.TEMPERATURE_CONFIGURE))
    }
}
