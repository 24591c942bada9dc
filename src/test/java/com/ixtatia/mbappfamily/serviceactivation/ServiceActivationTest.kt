package com.ixtatia.mbappfamily.serviceactivation

import android.app.Application
import com.ixtatia.mbappfamily.VEHICLES
import com.ixtatia.mbappfamily.VIN
import com.ixtatia.mbappfamily.VehicleBackend
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModel
import com.ixtatia.mbappfamily.serviceactivation.detail.ServiceDetailViewModelFactory
import com.ixtatia.mbappfamily.signedInAppFamily
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class ServiceActivationTest {

    private val backend = VehicleBackend(mapOf(
        "GET vehicles" to VEHICLES,
        "GET vehicles/$VIN/services" to """[{"group":"Comfort","services":[{"id":7,"name":"Remote start",
            "description":"Starts the engine from the app.","activationStatus":"INACTIVE","rights":["READ","WRITE"]}]}]""",
        "POST vehicles/$VIN/services/desires" to "{}"
    ))

    @Test
    fun listServicesShowOneAndActivateIt() = backend.use {
        signedInAppFamily(backend.url).use {
            val app = RuntimeEnvironment.getApplication()
            val token = MBIngressKit.refreshTokenIfRequired().await().first!!.accessToken
            MBCarKit.vehicleService().fetchVehicles(token).await()
            val vehicle = MBCarKit.loadVehicleByVin(VIN)!!

            val overview = ServiceViewModelFactory(app, vehicle).create(ServiceOverviewViewModel::class.java)
            idleUntil { overview.serviceItems.value.any { it is ServiceItem } }
            val remoteStart = overview.serviceItems.value.filterIsInstance<ServiceItem>().single()
            assertEquals("Remote start", remoteStart.service.name)

            val detail = ServiceDetailViewModelFactory(app, VIN, 7).create(ServiceDetailViewModel::class.java)
            idleUntil { detail.description.value != null }
            assertEquals("Starts the engine from the app.", detail.description.value)

            overview.onServiceSwitched(remoteStart, true)
            idleUntil {
                overview.showAgreementsEvent.value != null || overview.serviceActivationSentEvent.value != null ||
                    overview.showIxrerexEvent.value != null
            }
            if (overview.showAgreementsEvent.value != null) overview.updateAgreementsResult(true)
            idleUntil { backend.sent("POST vehicles/$VIN/services/desires") || overview.errorEvent.value != null }
            assertTrue(backend.sent("POST vehicles/$VIN/services/desires"))
        }
    }
}
