package com.ixtatia.mycar.screen.leafpage.vehiclelock

import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.R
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
class VehicleLockLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the locked vehicle and offers unlocking`() {
        val page = harness.open<VehicleLockDialog>(Command.Navigation.LeafPage.VehicleLock())
        page.viewModel.onVehicleStatusUpdate(VehicleStatus(VIN, doors = Doors(lockStateOverall = valid(DoorLockOverallStatus.LOCKED))))
        harness.idle()

        assertEquals(page.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title),
            page.viewModel.statusLineConfig.value!!.first()!!.textPrimary)
        assertEquals(page.viewModel.lockConfig, page.viewModel.selectedActionbarConfig.value)
    }
}
