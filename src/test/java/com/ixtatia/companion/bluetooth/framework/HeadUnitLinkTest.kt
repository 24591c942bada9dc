/*
 * Tests the TCP link between MbConnectionManager and a HeadUnitStandIn on loopback, together with
 * the message parsers, the GPX writer and vehicle data storage. connect points the manager at the
 * head unit through system properties and opens the link. await polls a condition while idling the
 * main looper, where the listeners deliver their answers. The manager, DataStore,
 * VehicleDataManager and the database helper are shared singletons. setUp therefore initialises
 * the library and clears the destination details, and tearDown disconnects, closes and clears them
 * to keep tests apart.
 */
package com.ixtatia.companion.bluetooth.framework

import android.app.Application
import android.os.Looper
import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.constants.MbEnums.VehicleDataType
import com.ixtatia.companion.bluetooth.models.GPXDMessage
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.companion.bluetooth.models.TirePressure
import com.ixtatia.companion.bluetooth.models.RangeInfo
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress

/** The link to a head unit over TCP, with the head unit stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadUnitLinkTest {

    /**
     * The head unit id and VIN that the head unit reports; the last test also writes them to the
     * database.
     */
    private val huId = "HU-4711"
    private val vin = "VIN0000000000001"
    /**
     * This is a getter, but MbConnectionManager.getInstance() returns one shared instance across
     * tests.
     */
    private val manager get() = MbConnectionManager.getInstance()
    /**
     * Replaced in tests that need another telematics type, or a head unit without the first
     * connection's state.
     */
    private var headUnit = standIn(MbEnums.Telematics.NTG6H)

    /**
     * Every head unit starts with the same position and vehicle data strings, which the tests read
     * back: fuel 63, range 420, odometer 123456, plus the tire pressure and maintenance lists.
     */
    private fun standIn(telematics: MbEnums.Telematics) = HeadUnitStandIn(huId, telematics, vin)
        .position(48.7758, 9.1829)
        .vehicleData(VehicleDataType.FUEL_TANK_INFO, "63")
        .vehicleData(VehicleDataType.RANGE_INFO, "420")
        .vehicleData(VehicleDataType.ODOMETER_INFO, "123456")
        .vehicleData(VehicleDataType.TIRE_PRESSURE_INFO, "100,101,102,103,0,0,0,0,0,0,1")
        .vehicleData(VehicleDataType.MAINTENANCE_INFO, "100099,1030,0,0,0,3,12,0")

    @Before
    fun setUp() {
        // Destination details are kept in static state. Clearing them stops one test's destination
        // from satisfying another test's await.
        ProcessingMessageThread.resetDestinationDetails()
        LibFramework.setAppName("Companion test")
        LibFramework.disableVehicleDataUpdate()
        LibFramework.initBluetoothConnectionLib(RuntimeEnvironment.getApplication(), MbEnums.SupportedMarket.GLOBAL)
    }

    @After
    fun tearDown() {
        // The manager disconnects before the head unit closes. The two properties are cleared so
        // that each connect sets its own host and port.
        manager.disconnect()
        headUnit.close()
        System.clearProperty(MbConnectionManager.TCP_HOST_PROPERTY)
        System.clearProperty(MbConnectionManager.TCP_PORT_PROPERTY)
        VehicleDataManager.close()
        VehicleDatabaseHelper.getInstance(null)?.close()
    }

    private fun connect() {
        // The manager reads host and port from these properties when the connection starts.
        // start() opens the head unit's listening socket and returns its port, so it must run
        // before startHeadUnitConnection.
        System.setProperty(MbConnectionManager.TCP_HOST_PROPERTY, InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty(MbConnectionManager.TCP_PORT_PROPERTY, headUnit.start().toString())
        manager.startHeadUnitConnection()
    }

    private fun connectAndAuthenticate() {
        connect()
        // The connected vehicle's basic info is set only after authentication.
        await { manager.basicInfoConnectedVehicle != null }
    }

    /**
     * Polls for up to 20 s and fails with "Timed out". Each round runs the main looper and sleeps
     * 20 ms so the connection can progress.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle() // the listeners' answers
            Thread.sleep(20)
        }
    }

    /**
     * Returns the messages the head unit received that start with prefix.
     */
    private fun received(prefix: String) = headUnit.received().filter { it.startsWith(prefix) }

    @Test
    fun `connects over TCP and authenticates with the head unit`() {
        connectAndAuthenticate()

        assertTrue(headUnit.isAuthenticated)
        // Authentication also updates the shared DataStore's auth state.
        assertEquals(MbEnums.AuthState.AUTH_SUCC_FINISHED, DataStore.getInstance().authState)
        val vehicle = manager.basicInfoConnectedVehicle
        assertEquals(huId, vehicle.huIdentifier)
        assertEquals(MbEnums.Telematics.NTG6H, vehicle.telematics)
        // the VIN is not known yet, so it is asked for right after authentication
        await { manager.basicInfoConnectedVehicle?.vin == vin }
    }

    @Test
    fun `frames are acknowledged and each message reaches its parser`() {
        // The head unit holds a destination before the app connects.
        headUnit.destination(52.5163, 13.3777, "Gate")
        connectAndAuthenticate()

        // The head unit reports an active route.
        headUnit.send("<event-update-navigation state=\"ACTIVE\" />")

        // an active route makes the app ask for the ETA and the destination
        await { ProcessingMessageThread.drivingDestination != null && received("<eta_ack").isNotEmpty() }
        assertEquals(52.5163, ProcessingMessageThread.drivingDestination.latitude, 1e-9)
        assertTrue(ProcessingMessageThread.drivingDestinationJSONObject.contains("\"name\":\"Gate\""))
        // The app acknowledges the ETA answer once, with result TRUE.
        assertEquals(listOf("<eta_ack result=\"TRUE\" />"), received("<eta_ack"))
        // the car position asked for at authentication came back the same way
        assertEquals(9.1829, DataStore.getInstance().carLocation.longitude, 1e-9)
        // Waits until every frame the head unit sent has been acknowledged.
        await { headUnit.acknowledgedIds().containsAll(headUnit.sentIds()) }
    }

    @Test
    fun `a destination name with an ampersand is read whole`() {
        // &amp; is read as &, and the name is not cut at the entity.
        val parser = LocationMessageParser("<gpx:gpx xmlns:gpx=\"http://www.topografix.com/GPX/1/1\">" +
            "<gpx:wpt lat=\"52.5\" lon=\"13.4\"><gpx:name>Salt &amp; Pepper</gpx:name></gpx:wpt></gpx:gpx>")

        assertEquals("Salt & Pepper", parser.locationName)
    }

    @Test
    fun `a waypoint without coordinates is left out of the GPX document`() {
        // GpxWpt() has no coordinates, so the written document keeps its gpx root but has no
        // waypoint.
        val xml = GPXDMessage(GpxWpt()).writeXml(MbEnums.Telematics.NTG6H)

        assertTrue(xml.startsWith("<gpx:gpx ") && "wpt" !in xml)
    }

    @Test
    fun `vehicle data is kept in the database and read back`() {
        connectAndAuthenticate()
        val types = listOf(VehicleDataType.FUEL_TANK_INFO, VehicleDataType.RANGE_INFO, VehicleDataType.ODOMETER_INFO,
            VehicleDataType.TIRE_PRESSURE_INFO, VehicleDataType.MAINTENANCE_INFO)

        // Sends one request per type, and each answer is acknowledged with its type.
        types.forEach { manager.requestVehicleData(it) }

        await { types.all { received("<vehicle-data-ack request=\"$it\"").isNotEmpty() } }
        // Values are read back for the head unit id. The odometer 123456 reads back as 12345, and
        // the tire and maintenance lists give the values asserted below.
        val data = VehicleDataManager.withHuId(huId)
        assertEquals("63", data.vehicleFuelLevel)
        assertEquals(420f, data.getVehicleRangeInfo(false).getRange(RangeInfo.FuelType.COMBINED, RangeInfo.RangeUnit.KM))
        assertEquals("12345", data.processOdometerValue(huId))
        val tires = data.vehicleTirePressure
        assertEquals(102f, tires.getValue(TirePressure.TirePosition.FRONT_LEFT, TirePressure.PressureUnit.CAN))
        assertEquals(TirePressure.TirePressureStatus.LOW, tires.getStatus(TirePressure.TirePosition.FRONT_RIGHT))
        assertEquals(100, data.getServiceDistanceValue(huId))
        assertEquals(31, data.getServiceTimeValue(huId))
        assertEquals("2B", data.getVehicleServiceCode(huId))
    }

    @Test
    fun `sends a destination and an ETA request and handles the answers`() {
        connectAndAuthenticate()
        val poi = Poi.Builder(LatLng(48.7886, 9.2335)).destinationName("Museum").city("Town").build()
        var poiResult: Boolean? = null
        var eta: List<Any?>? = null

        // Here the callback gets true, because the head unit is connected.
        manager.sendPoi(poi, huId, false) { poiResult = it }
        await { poiResult != null }
        manager.requestETA { result, time, duration -> eta = listOf(result, time, duration) }
        await { eta != null }

        assertEquals(true, poiResult)
        // The head unit now holds the POI's coordinates and name.
        assertEquals(listOf(48.7886, 9.2335), headUnit.destination().toList())
        assertEquals("Museum", headUnit.destinationName())
        // For a connected head unit, the POI is sent once with action ACTIVATE.
        assertEquals(1, received("<poi-request request=\"SET_DESTINATION\" action=\"ACTIVATE\"").size)
        // The ETA callback gives the result type, the arrival time and the duration as strings.
        assertEquals(listOf(MbEnums.EtaResultType.TRUE, "12:30", "25"), eta)
        await { received("<eta_ack result=\"TRUE\"").isNotEmpty() }
    }

    @Test
    fun `a POI for a head unit that is not connected is sent when it next authenticates`() {
        connectAndAuthenticate()
        // After disconnecting, a new head unit with no destination replaces the old one.
        manager.disconnect()
        headUnit.close()
        headUnit = standIn(MbEnums.Telematics.NTG6H)
        var poiResult: Boolean? = null

        manager.sendPoi(Poi.Builder(LatLng(50.0, 8.0)).destinationName("Later").build(), huId, false) { poiResult = it }
        await { poiResult != null }
        // With no connected head unit, the callback gets false and the POI is kept for that head
        // unit id.
        assertEquals(false, poiResult)
        connectAndAuthenticate()

        // After authentication, the kept POI is sent to the new head unit.
        await { headUnit.destination() != null }
        assertEquals("Later", headUnit.destinationName())
        // A POI sent later goes out with action STORE, not ACTIVATE.
        assertEquals(1, received("<poi-request request=\"SET_DESTINATION\" action=\"STORE\"").size)
        // The kept POI is cleared once it has been sent.
        assertEquals(null, DataStore.getInstance().getPoiToSend(huId))
    }

    @Test
    fun `unsupported and disabled head units are refused`() {
        // For an NTG6E head unit, the link is closed once without any message reaching it.
        headUnit = standIn(MbEnums.Telematics.NTG6E)
        connect()
        await { headUnit.closedConnections() == 1 }
        assertEquals(emptyList<String>(), headUnit.received())
        assertFalse(manager.isDeviceConnectedToHeadUnit)
        headUnit.close()

        // Stores a vehicle row for the same head unit id, then marks it disabled.
        VehicleDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).apply {
            saveVehicle(huId, "2.0", "X253", "NTG6H", "10", "39", "CAN_BodyStyle_FW", vin, null)
            setEnabled(huId, "FALSE")
        }
        headUnit = standIn(MbEnums.Telematics.NTG6H)
        connect()
        // The supported head unit is closed once too, now because its vehicle is disabled.
        await { headUnit.closedConnections() == 1 }

        assertFalse(headUnit.isAuthenticated)
        // The only auth-response sent is the NEGOTIATE_PARAMS phase; the regex pulls the phase
        // attribute from each one.
        assertEquals(listOf("NEGOTIATE_PARAMS"), received("<auth-response").map { Regex("phase=\"(\\w+)\"").find(it)!!.groupValues[1] })
        assertEquals(null, manager.basicInfoConnectedVehicle)
    }
}
