/*
 * Drives RemoteSoftwareUpdateRepository against the vehicle back end held by the MyCarApp rule,
 * which signs a user in by default. The remote-update toggle is switched on and the car's services
 * are read first. Then update information is placed on the back end's vehicle, and the test checks
 * what the repository keeps for the VIN after each fetch: stored, then kept, then cleared.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateStatus
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.onMain
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RemoteSoftwareUpdateRepositoryTest {

    @get:Rule
    val myCar = MyCarApp()

    /** The car's software update service is switched on or off at the vehicle back end; the app reads the car's services. */
    private fun updateService(active: Boolean) {
        // The vehicle must exist under VIN, or the !! fails the test at once. readServices follows
        // so the app sees the changed service.
        myCar.vehicles.vehicle(VIN)!!.activate(531, active)
        myCar.readServices()
    }

    /** Fetched updates are stored for the vehicle; a hidden widget fetches nothing and keeps them; a failed fetch clears them. */
    @Test
    fun updatesAreFetchedStoredAndClearedOnFailure() {
        myCar.features(LaunchDarklyRepository.LD_REMOTE_SOFTWARE_UPDATE)
        myCar.readServices()
        val vehicle = myCar.vehicles.vehicle(VIN)!!
        vehicle.softwareUpdates = VehicleSoftwareUpdateInformation(1, Date(), listOf(
            VehicleSoftwareUpdateItem("Maps", "New maps", Date(), VehicleSoftwareUpdateStatus.PENDING)))
        val repository = myCar.app.getKoin().get<RemoteSoftwareUpdateRepository>()
        onMain { repository.fetchRemoteSoftwareUpdateInformation(VIN) }
        assertEquals(listOf("Maps" to VehicleSoftwareUpdateStatus.PENDING),
            repository.getRemoteSoftwareUpdateInformation(VIN)!!.updates.map { it.title to it.status })

        // The back end now has no updates, so a fetch that reached it would lose the stored list.
        // With the service off, availableUpdates staying at 1 shows the earlier entry was kept.
        vehicle.softwareUpdates = null
        updateService(false)
        onMain { repository.fetchRemoteSoftwareUpdateInformation(VIN) }
        assertEquals(1, repository.getRemoteSoftwareUpdateInformation(VIN)!!.availableUpdates)

        // With the service back on, the fetch gets no update information from the back end. The
        // stored entry is removed, so the getter returns null.
        updateService(true)
        onMain { repository.fetchRemoteSoftwareUpdateInformation(VIN) }
        assertEquals(null, repository.getRemoteSoftwareUpdateInformation(VIN))
    }
}
