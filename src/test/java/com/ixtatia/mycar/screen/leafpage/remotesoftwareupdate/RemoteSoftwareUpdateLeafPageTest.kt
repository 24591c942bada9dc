/*
 * Checks that the remote software update page lists the vehicle's updates newest first and flags
 * the status line as a warning while one is pending. The test turns the feature flag on and writes
 * two updates into the harness's vehicle back end before the page opens. It then waits for the
 * view model state and reads its item list and its status line config.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateItem
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateStatus
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.R
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.LeafPageHarness
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemWrapper
import com.ixtatia.mycar.screen.shared.command.Command
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/** The vehicle's software updates come from the vehicle back end's REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class RemoteSoftwareUpdateLeafPageTest {

    @get:Rule
    val harness = LeafPageHarness()

    /**
     * One day in milliseconds, used to date the updates relative to now.
     */
    private val day = 24 * 3600 * 1000L

    @Test
    fun `lists the vehicle's updates, newest first, and flags a pending one in the status line`() {
        // Turns on the feature flag the page needs.
        harness.features(LaunchDarklyRepository.LD_REMOTE_SOFTWARE_UPDATE)
        val now = System.currentTimeMillis()
        // Maps succeeded nine days ago and Driving assistance has been pending since one day ago;
        // they are given oldest first, so the expected order comes from the page's sorting.
        harness.vehicles.vehicle(VIN)!!.softwareUpdates = VehicleSoftwareUpdateInformation(1, Date(now - day), listOf(
            VehicleSoftwareUpdateItem("Maps", "New maps", Date(now - 9 * day), VehicleSoftwareUpdateStatus.SUCCESSFUL),
            VehicleSoftwareUpdateItem("Driving assistance", "Better lane keeping", Date(now - day), VehicleSoftwareUpdateStatus.PENDING)))

        val page = harness.open<RemoteSoftwareUpdateDialog>(Command.Navigation.LeafPage.RemoteSoftwareUpdate(false))
        // The updates load asynchronously; the wait ends once the state reports it has any.
        harness.waitFor { page.viewModel.viewState.value?.hasUpdates == true }

        // Keeps only the update items from the list, which can hold other item types too.
        val updates = page.viewModel.viewState.value!!.baseSoftwareUpdateItemList.filterIsInstance<SoftwareUpdateItemWrapper>()
        assertEquals(listOf("Driving assistance", "Maps"), updates.map { it.vehicleSoftwareUpdateItem.title })
        // single() asserts there is exactly one status line, and !! that it is not null.
        val status = page.viewModel.statusLineConfig.value!!.single()!!
        assertEquals(true, status.isWarning)
        assertEquals(page.getString(R.string.mystar_leafpage_vehicle_software_update_status_updates_available), status.textPrimary)
    }
}
