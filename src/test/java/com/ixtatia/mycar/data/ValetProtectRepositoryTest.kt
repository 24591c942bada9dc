/*
 * Checks ValetProtectRepository against JSON that the test writes into the vehicle's functions
 * map, keyed by path. After the valet-protect toggle is set and the services are read, the area
 * and its violations are fetched. Then one violation and the area are deleted, and the
 * repository's stored values are compared after each step. The hidden flag of the violation card
 * is followed across fetches.
 */
package com.ixtatia.mycar.data

import com.google.gson.Gson
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectRadius
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.onMain
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ValetProtectRepositoryTest {

    @get:Rule
    val myCar = MyCarApp()

    /**
     * The protected area and its violations are loaded (newest first); deleting one violation or the area deletes it
     * at the back end and in what is stored, and the hidden violation card comes back only with a new violation.
     */
    @Test
    fun areaAndViolationsAreLoadedAndDeleted() {
        myCar.features(LaunchDarklyRepository.LD_VALET_PROTECT_KEY)
        myCar.readServices()
        val car = GeoCoordinates(48.78, 9.18)
        val area = ValetprotectItem(1, "default", listOf(ValetprotectViolationType.FENCE), car, ValetprotectRadius(0.5, DistanceUnit.KM))
        // The second value is 1_700_000_000 plus the id, so violation 8 is above 7 and comes first
        // in the newest-first order.
        fun violation(id: Int) = ValetprotectViolation(id, 1_700_000_000L + id, ValetprotectViolationType.FENCE, car, area)
        val backend = myCar.vehicles.vehicle(VIN)!!.functions
        // Gson writes the same model the repository reads back, so the fetched area must equal
        // this one.
        backend["valetprotect"] = Gson().toJson(area)
        backend["valetprotect/violations"] = Gson().toJson(listOf(violation(7), violation(8)))
        val repository = myCar.app.getKoin().get<ValetProtectRepository>()

        onMain { repository.fetchValetProtectItem(VIN) }
        assertEquals(area, repository.getValetProtectItem(VIN))
        onMain { repository.fetchValetProtectViolations(VIN) }
        assertEquals(listOf(8, 7), repository.getValetProtectViolations(VIN).map { it.id })

        // The card is hidden before the delete, so the later fetches show whether hiding holds.
        onMain { repository.hideValetProtectViolation(VIN, true) }
        assertTrue(onMain { repository.deleteValetProtectViolation(VIN, 7) } is MBResult.Success)
        assertEquals(listOf(8), repository.getValetProtectViolations(VIN).map { it.id })
        // A refetch still gives only 8, and the card stays hidden because no new violation
        // arrived.
        onMain { repository.fetchValetProtectViolations(VIN) }
        assertEquals(listOf(8), repository.getValetProtectViolations(VIN).map { it.id })
        assertEquals(true, repository.getValetProtectViolationHide(VIN))
        // Violation 9 is new, so the next fetch clears the hidden flag and the card comes back.
        backend["valetprotect/violations"] = Gson().toJson(listOf(violation(8), violation(9)))
        onMain { repository.fetchValetProtectViolations(VIN) }
        assertEquals(false, repository.getValetProtectViolationHide(VIN))

        assertTrue(onMain { repository.deleteValetProtectItem(VIN) } is MBResult.Success)
        // Deleting the area removes its entry from the functions map as well as from the
        // repository.
        assertEquals(null, backend["valetprotect"])
        assertEquals(null, repository.getValetProtectItem(VIN))
    }
}
