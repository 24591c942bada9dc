/*
 * Checks how head unit readings kept in VehicleDatabaseHelper are turned into values by
 * VehicleDataManager. Each test saves vehicles, writes raw readings through the helper and reads
 * them back through a manager from withHuId. setUp initialises the library first, and tearDown
 * closes the manager before the helper.
 */
package com.ixtatia.companion.bluetooth.framework

import android.app.Application
import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.models.TirePressure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How stored head unit readings are kept and turned into values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleDataRulesTest {

    /**
     * A getter, so every use calls getInstance again rather than holding one helper.
     */
    private val db get() = VehicleDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        LibFramework.initBluetoothConnectionLib(RuntimeEnvironment.getApplication(), MbEnums.SupportedMarket.GLOBAL)
    }

    @After
    fun tearDown() {
        VehicleDataManager.close()
        VehicleDatabaseHelper.getInstance(null)?.close()
    }

    /**
     * Saves a vehicle with the given head unit ID and telematics type; the other fields are the
     * same for every vehicle.
     */
    private fun vehicle(huId: String, telematics: String) =
        db.saveVehicle(huId, "2.0", "X253", telematics, "10", "39", "CAN_BodyStyle_FW", null, null)

    @Test
    fun `odometer and service values follow the head unit's rules and markers`() {
        vehicle("A", "NTG5_1")
        vehicle("B", "NTG6H")
        val data = VehicleDataManager.withHuId("A")

        // The same raw odometer gives "0" for the NTG5_1 vehicle and "167772" for the NTG6H one,
        // which is 1677721 divided by ten with the remainder dropped.
        db.setOdometer("A", "1677721")
        db.setOdometer("B", "1677721")
        assertEquals("0", data.processOdometerValue("A"))
        assertEquals("167772", data.processOdometerValue("B"))
        // 16777215, with all 24 bits set, reads as the error marker.
        db.setOdometer("B", "16777215")
        assertEquals(VehicleDataManager.ERROR_STRING, data.processOdometerValue("B"))

        // With the first two fields all ones (24 and 11 bits), distance and time come back as
        // -100000 and -1000.
        db.setMaintenanceInfo("A", "16777215,2047,0,1,0,3,12,0")
        assertEquals(-100000, data.getServiceDistanceValue("A"))
        assertEquals(-1000, data.getServiceTimeValue("A"))
        assertTrue(data.shouldDisplayDistanceValueInMile("A"))
        assertEquals("CB", data.getVehicleServiceCode("A"))
        // With only three fields there is no service code, and under B's rules the distance reads
        // as 0.
        db.setMaintenanceInfo("B", "100099,1030,0")
        assertEquals(0, data.getServiceDistanceValue("B"))
        assertEquals(null, data.getVehicleServiceCode("B"))
    }

    @Test
    fun `readings are stored encrypted and read back with their time`() {
        vehicle("A", "NTG6H")
        val before = System.currentTimeMillis() - 2000

        db.setTirePressure("A", "100,101,102,103,0,0,0,0,0,0,1")

        db.readableDatabase.rawQuery("SELECT tirePressure FROM VehicleDatabaseTable", null).use {
            it.moveToFirst()
            // The column holds something other than the plain text, so the reading is stored
            // encrypted.
            assertNotEquals("100,101,102,103,0,0,0,0,0,0,1", it.getString(0))
        }
        val tires = VehicleDataManager.withHuId("A").vehicleTirePressure
        // The fourth stored value comes back as the front right tire, in CAN units.
        assertEquals(103f, tires.getValue(TirePressure.TirePosition.FRONT_RIGHT, TirePressure.PressureUnit.CAN))
        assertTrue(tires.readTime in before..System.currentTimeMillis())
    }
}
