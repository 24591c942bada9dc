/*
 * Walks a theft case through StolenVehicleHelpRepository, with the stolen-vehicle-tracker toggle
 * on and the car's services read before each test. Each repository call takes a success callback
 * and an error callback, which here write into local variables so the assertions can read what
 * arrived. The case's state is also checked at the back end through myCar.stolenVehicleHelp.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.MyCarApp
import com.ixtatia.mycar.MyCarApp.Companion.PIN
import com.ixtatia.mycar.MyCarApp.Companion.VIN
import com.ixtatia.mycar.onMain
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class StolenVehicleHelpRepositoryTest {

    @get:Rule
    val myCar = MyCarApp()

    @Before
    fun stolenVehicleHelpBooked() {
        myCar.features("ris-mystar-stolen-vehicle-tracker")
        myCar.readServices()
    }

    /** A theft case is opened with the PIN, moved on and loaded through the back end; while it is unreachable the cached case is given. */
    @Test
    fun theftCaseIsOpenedMovedOnAndLoaded() {
        val repository = myCar.app.getKoin().get<StolenVehicleHelpRepository>()
        var error: StolenVehicleError? = null
        var opened: TheftCase? = null
        // A PIN other than PIN is refused: the error callback gets a PIN error, and no case exists
        // at the back end afterwards.
        onMain { repository.initTheftCase(VIN, "0000", { opened = it }, { error = it }) }
        assertTrue(error!!.isPinInvalidError)
        assertEquals(null, myCar.stolenVehicleHelp.caseStatus(VIN))

        // With the right PIN the case opens, and its first state asks for customer data.
        onMain { repository.initTheftCase(VIN, PIN, { opened = it }, { error = it }) }
        assertEquals(Status.CUSTOMER_DATA_REQUESTED, opened!!.status)

        var confirmed: TheftCase? = null
        onMain { repository.confirmData(VIN, "DE", { confirmed = it }, { error = it }) }
        assertEquals("POLICE_CONTACT_REQUESTED", myCar.stolenVehicleHelp.caseStatus(VIN))
        assertEquals(Status.POLICE_CONTACT_REQUESTED, confirmed!!.status)
        assertEquals("S-MB 1", onMain { repository.loadTheftCase(VIN) }!!.vehicle!!.licensePlateNumber)

        // Once the back end is closed, loading still returns a case with the first case's id, so
        // the repository answers from what it holds.
        myCar.stolenVehicleHelp.close()
        assertEquals(opened!!.id, onMain { repository.loadTheftCase(VIN) }!!.id)
    }
}
