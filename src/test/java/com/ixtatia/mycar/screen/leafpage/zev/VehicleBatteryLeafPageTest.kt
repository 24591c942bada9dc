package com.ixtatia.mycar.screen.leafpage.zev

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Zev
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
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
class VehicleBatteryLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the battery charging and sets a higher charge limit`() {
        harness.features("ris-mycar-zev-maxsoc")
        val page = harness.open<VehicleBatteryDialog>(Command.Navigation.LeafPage.VehicleBattery())
        val lines = harness.statusLines(page.viewModel)
        val maxSoc = VehicleAttribute(StatusEnum.VALID, Date(), 80, VehicleAttribute.Unit("80", DisplayUnitCase.RATIO_UNIT, RatioUnit.PERCENT))
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, zev = Zev(
            chargingStatus = valid(ChargingStatus.CHARGING), selectedChargeProgram = valid(ChargingProgram.HOME), maxSoc = maxSoc)))
        harness.idle()
        assertEquals(page.getString(R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_title), lines.last())
        assertEquals(2, page.viewModel.currentSpinnerIndex)

        page.viewModel.onSpinnerValueChanged(1)
        assertTrue(harness.commandRan(page.viewModel, lines, CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC))
    }
}
