package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.ixtatia.mbcarkit.business.model.vehicle.Location
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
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
class VehicleFinderLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    @Test
    fun `shows the car and the device, asks for the permission, and fails a horn the car cannot sound`() {
        val page = harness.open<VehicleFinderDialog>(Command.Navigation.LeafPage.VehicleFinder())
        val model = page.viewModel
        model.onVehicleStatusUpdate(VehicleStatus(VIN, location = Location(latitude = valid(48.78), longitude = valid(9.18))))
        harness.idle()
        model.updateDeviceLocation(DevicePosition(GeoCoordinate(48.77, 9.17), 5.0, null))
        harness.idle()

        assertEquals(GeoCoordinate(48.78, 9.18), model.viewState.value!!.vehicleLocation)
        assertTrue(model.viewState.value!!.calculateRoute)

        model.updateLocationErrorStatusLine(locationProviderEnabled = true, hasLocationPermission = false)
        assertEquals(model.viewMapper.statusLinePermissionMissing(), model.statusLineConfig.value!!.single()!!.textPrimary)

        var failed = false
        model.soundHorn(doOnHornSuccess = {}, doOnFail = { failed = true })
        assertTrue(failed)
    }
}
