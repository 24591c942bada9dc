/*
 * Checks RealmStatusCache by writing vehicle status updates and reading them back. Each update is
 * built as a protobuf VEPUpdate for "VIN1", turned into the kit's model by
 * VehicleStatusUpdates.map(), stored with updateVehicleStatus and read again with
 * loadVehicleStatus. The fullUpdate flag passed to update() decides whether attributes not carried
 * by an update survive in the cache. Each test opens its own Realm name, so their data does not
 * mix.
 */
package com.ixtatia.mbcarkit.persistance

import android.app.Application
import com.ixtatia.mbcarkit.business.model.vehicle.LockStatus
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.WindowState
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.PressureUnit
import com.ixtatia.mbcarkit.proto.tmp.car.map
import com.ixtatia.mbprotokit.dto.car.VehicleStatusUpdates
import com.ixtatia.mbprotokit.generated.VehicleEvents.*
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmStatusCacheTest {

    private fun unit(build: AttributeUnit.Builder.() -> Unit) = AttributeUnit.newBuilder().apply(build).build()

    /**
     * Every attribute gets the timestamp 5000 ms, which comes back as lastChanged. A display unit
     * is attached only when one is passed in.
     */
    private fun attribute(key: ApiVehicleKey, unit: AttributeUnit? = null, value: VehicleAttributeStatus.Builder.() -> Unit) =
        key.id to VehicleAttributeStatus.newBuilder().setInfo(
            AttributeInfo.newBuilder().setTimestampInMs(5_000L).setDisplayValue("shown").also { if (unit != null) it.displayUnit = unit }
        ).apply(value).build()

    /**
     * Wraps the attributes in a single VEPUpdate for VIN1 and returns only that VIN's mapped
     * update, which is what the cache accepts.
     */
    private fun update(fullUpdate: Boolean, vararg attributes: Pair<String, VehicleAttributeStatus>) = VehicleStatusUpdates(
        VEPUpdatesByVIN.newBuilder().putUpdates(
            "VIN1", VEPUpdate.newBuilder().setVin("VIN1").setFullUpdate(fullUpdate).putAllAttributes(attributes.toMap()).build()
        ).build()
    ).map().vehiclesByVin.getValue("VIN1")

    private fun cache(name: String): RealmStatusCache {
        // Realm.init must run before a RealmConfiguration is built; here it runs on every call to
        // cache().
        Realm.init(RuntimeEnvironment.getApplication())
        return RealmStatusCache(RealmConfiguration.Builder().name(name).build())
    }

    @Test
    fun `keeps the latest status of a vehicle and reads it back`() {
        val cache = cache("status-cache-latest")
        cache.updateVehicleStatus(update(true,
            attribute(ApiVehicleKey.DOOR_LOCK_STATE_FRONT_LEFT) { boolValue = true },
            attribute(ApiVehicleKey.WINDOW_STATUS_FRONT_LEFT) { intValue = WindowState.OPENED.ordinal.toLong() },
            attribute(ApiVehicleKey.TIRE_PRESSURE_FRONT_LEFT, unit { pressureUnit = PressureUnit.KPA.ordinal }) { doubleValue = 230.0 },
            attribute(ApiVehicleKey.ODO, unit { distanceUnit = DistanceUnit.KILOMETERS.ordinal }) { intValue = 12_000 }
        ))
        val status = cache.loadVehicleStatus("VIN1")!!
        // A boolValue of true on the door lock attribute comes back as LockStatus.LOCKED, while
        // false gives UNLOCKED in the next test.
        assertEquals(LockStatus.LOCKED, status.doors.frontLeft.lockStatus.value)
        assertEquals(5_000L, status.doors.frontLeft.lockStatus.lastChanged?.time)
        // The window state is sent as the WindowState ordinal in intValue and is read back as the
        // enum.
        assertEquals(WindowState.OPENED, status.windows.frontLeft.value)
        assertEquals(230.0, status.tires.frontLeft.pressureKpa.value)
        // The pressure unit is sent as the PressureUnit ordinal and comes back as the display unit
        // beside the value 230.0.
        assertEquals(PressureUnit.KPA, status.tires.frontLeft.pressureKpa.unit?.displayUnit)
        assertEquals(12_000, status.vehicle.odo.value)
        assertEquals(DistanceUnit.KILOMETERS, status.vehicle.odo.unit?.displayUnit)
        // An attribute that no update has carried reads as NOT_RECEIVED rather than as a null
        // status.
        assertEquals(StatusEnum.NOT_RECEIVED, status.zev.maxSoc.status)
        // A VIN that was never written gives null rather than an empty status.
        assertNull(cache.loadVehicleStatus("VIN2"))
    }

    @Test
    fun `a partial update keeps what it does not bring, a full update drops it`() {
        val cache = cache("status-cache-partial")
        cache.updateVehicleStatus(update(true, attribute(ApiVehicleKey.DOOR_LOCK_STATE_FRONT_LEFT) { boolValue = false }))
        // A partial update carrying only ODO 13000 keeps the door lock value from the earlier full
        // update, so both values are present.
        cache.updateVehicleStatus(update(false, attribute(ApiVehicleKey.ODO) { intValue = 13_000 }))
        val partial = cache.loadVehicleStatus("VIN1")!!
        assertEquals(LockStatus.UNLOCKED, partial.doors.frontLeft.lockStatus.value)
        assertEquals(13_000, partial.vehicle.odo.value)

        // The full update carrying only ODO 14000 replaces the whole status, so the door lock
        // drops back to NOT_RECEIVED.
        cache.updateVehicleStatus(update(true, attribute(ApiVehicleKey.ODO) { intValue = 14_000 }))
        val full = cache.loadVehicleStatus("VIN1")!!
        assertEquals(StatusEnum.NOT_RECEIVED, full.doors.frontLeft.lockStatus.status)
        assertEquals(14_000, full.vehicle.odo.value)
    }
}
