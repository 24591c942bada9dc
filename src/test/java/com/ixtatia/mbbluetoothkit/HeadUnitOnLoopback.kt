package com.ixtatia.mbbluetoothkit

import com.ixtatia.companion.bluetooth.constants.MbEnums
import com.ixtatia.companion.bluetooth.framework.HeadUnitStandIn
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import org.junit.rules.ExternalResource
import java.net.InetAddress

/**
 * The head unit stand-in of vehicle [vin], with a small data set of its car (where it stands, its fuel level in
 * percent, its range in km and its odometer in tenths of a km, as the head unit sends them); [start] points the app's settings at it on loopback. After
 * the test the link is closed, the stand-in stopped and the kit forgotten.
 */
class HeadUnitOnLoopback(vin: String) : ExternalResource() {

    val headUnit = HeadUnitStandIn("HU-0815", MbEnums.Telematics.NTG6H, vin).position(48.7840, 9.1817)
        .vehicleData(MbEnums.VehicleDataType.FUEL_TANK_INFO, "80").vehicleData(MbEnums.VehicleDataType.RANGE_INFO, "600")
        .vehicleData(MbEnums.VehicleDataType.ODOMETER_INFO, "123450")

    fun start() {
        System.setProperty(MbConnectionManager.TCP_HOST_PROPERTY, InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty(MbConnectionManager.TCP_PORT_PROPERTY, headUnit.start().toString())
    }

    override fun after() {
        MbConnectionManager.getInstance().disconnect()
        headUnit.close()
        System.clearProperty(MbConnectionManager.TCP_HOST_PROPERTY)
        System.clearProperty(MbConnectionManager.TCP_PORT_PROPERTY)
        MBBluetoothKit.instance = null
    }
}
