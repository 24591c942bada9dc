package com.ixtatia.mbappfamily.vehicleassignment

import android.app.Application
import com.ixtatia.mbappfamily.VEHICLES
import com.ixtatia.mbappfamily.VIN
import com.ixtatia.mbappfamily.VehicleBackend
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModel
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVacViewModelFactory
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModelFactory
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModelFactory
import com.ixtatia.mbappfamily.vehicleselection.GarageViewModel
import com.ixtatia.mbappfamily.vehicleselection.GarageViewModelFactory
import com.ixtatia.mbappfamily.vehicleselection.VehicleGarageItem
import com.ixtatia.mbcarkit.MBCarKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class VehicleAssignmentTest {

    private val backend = VehicleBackend(mapOf(
        "POST assignment/vin" to """{"isRifable":true,"isConnectVehicle":true}""",
        "POST assignment/vin/$VIN/vac" to "{}",
        "GET vehicles" to VEHICLES,
        "GET vehicles/$VIN/users" to """{"finOrVin":"$VIN","owner":{"authorizationId":"o1","displayName":"Driver",
            "status":"VALID_USER","upgraded":false,"deleted":false,"isTemporary":false},
            "users":[{"authorizationId":"u1","displayName":"Second driver","status":"VALID_USER","upgraded":false,
            "deleted":false,"isTemporary":false}],"occupiedProfiles":[{"id":1,"name":"Driver"}],"maxProfiles":4,
            "profileSyncStatus":"ON"}"""
    ))

    @Test
    fun assignByVinThenPickTheVehicleAndShowItsUsers() = backend.use {
        signedInAppFamily(backend.url).use {
            val app = RuntimeEnvironment.getApplication()

            val vinScreen = AssignmentCodeVinViewModelFactory(app).create(AssignmentCodeVinViewModel::class.java)
            vinScreen.vin.value = VIN
            vinScreen.onGenerateCodeClicked()
            idleUntil { vinScreen.codeGeneratedEvent.value != null || vinScreen.errorEvent.value != null }
            assertEquals(VIN, vinScreen.codeGeneratedEvent.value?.peekContent())

            val vacScreen = AssignmentCodeVacViewModelFactory(app, VIN, false).create(AssignmentCodeVacViewModel::class.java)
            vacScreen.validationCode.value = "4711"
            vacScreen.onValidateCodeClicked()
            idleUntil { vacScreen.vacConfirmedEvent.value != null || vacScreen.errorEvent.value != null }
            assertEquals(VIN, vacScreen.vacConfirmedEvent.value?.peekContent()?.finOrVin)
            assertTrue(backend.sent("POST assignment/vin/$VIN/vac"))

            val garage = GarageViewModelFactory(app).create(GarageViewModel::class.java)
            idleUntil { garage.vehicles.value.any { it is VehicleGarageItem } }
            val vehicle = garage.vehicles.value.filterIsInstance<VehicleGarageItem>().single()
            garage.onVehicleClicked(vehicle.vehicle)
            assertEquals(VIN, MBCarKit.selectedFinOrVin())

            val users = VehicleUserManagementViewModelFactory(app, VIN, app).create(VehicleUserManagementViewModel::class.java)
            users.loadUserManagement()
            idleUntil { users.maxProfiles.value != null }
            assertEquals(4, users.maxProfiles.value)
            assertEquals("Driver", users.masterUserProfileName.value)
        }
    }
}
