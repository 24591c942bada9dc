/*
 * Checks the vehicle finder page. The SIGPOS_START capability is served through the vehicle's
 * functions map and loaded into CommandCapabilitiesProvider before the page opens. Then the car
 * and device positions are pushed into the view model. The address text, the route flag, the
 * permission status line and the horn button are checked. Finally, soundHorn runs until its
 * success callback fires.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.command.capabilities.AllowedEnums
import com.ixtatia.mbcarkit.business.model.command.capabilities.Command
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandCapabilities
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameter
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbcarkit.business.model.vehicle.Location
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness.Companion.valid
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.LeafPage
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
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
    @Config(qualifiers = "w393dp-h851dp")
    fun `shows the car and the device, asks for the permission, and sounds the horn`() {
        // The capability carries one SIGPOS_TYPE parameter that allows light and horn, horn only
        // or light only.
        val sigpos = Command(CommandName.SIGPOS_START, true, listOf(CommandParameter(CommandParameterName.SIGPOS_TYPE, 0.0, 0.0, 0.0,
            listOf(AllowedEnums.LIGHT_AND_HORN, AllowedEnums.HORN_ONLY, AllowedEnums.LIGHT_ONLY))), null)
        harness.vehicles.vehicle(VIN)!!.functions["capabilities/commands"] = Gson().toJson(CommandCapabilities(listOf(sigpos)))
        // The provider is updated and awaited before the page opens, so the page and the later
        // horn-button check see the command present.
        CommandCapabilitiesProvider.update(VIN)
        harness.waitFor { CommandCapabilitiesProvider.getCommand(CommandName.SIGPOS_START) != null }
        val page = harness.open<VehicleFinderDialog>(LeafPage.VehicleFinder())
        val model = page.viewModel
        model.onVehicleStatusUpdate(VehicleStatus(VIN, location = Location(latitude = valid(48.78), longitude = valid(9.18))))
        harness.idle()
        // The device is placed 0.01 degrees off the car in both latitude and longitude, near it
        // but not at it.
        model.updateDeviceLocation(DevicePosition(GeoCoordinate(48.77, 9.17), 5.0, null))
        harness.idle()

        // The view state keeps the car's coordinates, not the device's.
        assertEquals(GeoCoordinate(48.78, 9.18), model.viewState.value!!.vehicleLocation)
        // The address of the place nearest the car, as the places back end knows it.
        val address = "Station Road 1, 70000 Example Town"
        // The address arrives after a lookup, so the text is awaited before it is matched exactly.
        harness.waitFor { harness.text(page, R.id.tv_address_of_vehicle) == address }
        assertEquals(address, harness.text(page, R.id.tv_address_of_vehicle))
        // With both positions set, calculateRoute is true.
        assertTrue(model.viewState.value!!.calculateRoute)

        // Location on but permission missing must give exactly one status line, the view mapper's
        // permission-missing text; single() fails on zero or several lines.
        model.updateLocationErrorStatusLine(locationProviderEnabled = true, hasLocationPermission = false)
        assertEquals(model.viewMapper.statusLinePermissionMissing(), model.statusLineConfig.value!!.single()!!.textPrimary)

        assertTrue(model.viewState.value!!.displayHornButton)

        val lines = harness.statusLines(model)
        var sounded = false
        // doOnFail does nothing, so a failed horn leaves sounded false and the wait and assertion
        // that follow cannot pass.
        model.soundHorn(doOnHornSuccess = { sounded = true }, doOnFail = {})
        harness.waitFor { sounded }
        assertTrue(sounded)
        // lines was taken before soundHorn, so the in-progress title must have been recorded
        // during this call.
        assertTrue(model.viewMapper.mapToHornCommandInProgressTitle() in lines)
    }
}
