/*
 * Checks that the map fragment draws both the phone's own position and the parked car. Shadow
 * accelerometer and magnetic sensors are registered before the fragment is shown, and the test
 * waits for the map view to appear in mapContainer. It then feeds a GPS fix, sensor readings and a
 * parked car, and reads the markers back from HereMapFunctionality's overlays and objectHashmap.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import com.here.android.mpa.mapping.MapView
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.MyMapApp
import com.ixtatia.ris.enterprise.mymap.MyMapTestRunner
import com.ixtatia.ris.enterprise.mymap.idleMain
import com.ixtatia.ris.enterprise.mymap.vehicleParkedAt
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.here.HereMapFunctionality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(MyMapTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class MapFragmentTest {

    @get:Rule
    val harness = MyMapApp()

    @Test
    fun showsTheDeviceAndTheVehicleWhereTheyAre() {
        val app = harness.app
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // The accelerometer reads 9.8 on z only, as for a phone lying flat. Each shadow sensor is
        // added to the manager before the fragment is shown, and is paired with the values it
        // later sends.
        val readings = listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.8f), Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf(20f, 0f, -40f))
            .map { (type, values) -> ShadowSensor.newInstance(type).also { sensors.addSensor(it) } to values }
        val fragment = harness.show(MapFragment())
        // mapView is cast to the HERE MapView only after mapContainer has a child.
        idleMain { fragment.requireView().findViewById<android.widget.FrameLayout>(R.id.mapContainer).childCount > 0 }
        val mapView = fragment.mapManager.myMap.mapView as MapView

        // The phone reports a fix and a compass heading.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.7758; longitude = 9.1829; accuracy = 12f; time = System.currentTimeMillis() }
        )
        readings.forEach { (sensor, values) ->
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
        }
        // The car reports where it is parked (as the app's vehicle status updates reach the map).
        harness.vehicleParkedAt(48.7840, 9.1817)
        // The device marker is a view inside the map view, found by id once the fix has been
        // handled.
        idleMain { mapView.findViewById<android.view.View>(R.id.devicePositionMarker) != null }

        val myMap = fragment.mapManager.myMap as HereMapFunctionality
        // The device overlay is picked by its tag; single fails if there is none or more than one.
        val device = myMap.getOverlayListOnScreen().single { it.tag == "device_position" }
        // A tolerance of 1e-6 degrees is about 0.1 m of latitude.
        assertEquals(48.7758, device.coordinate.latitude, 1e-6)
        assertEquals(9.1829, device.coordinate.longitude, 1e-6)
        idleMain { myMap.objectHashmap.isNotEmpty() }
        // The car is the only DrawableMapMarker among objectHashmap's keys. The value under it is
        // the map object that must also be among the HERE map's objects.
        val vehicle = myMap.objectHashmap.keys.filterIsInstance<DrawableMapMarker>().single()
        assertEquals(R.drawable.pin_car_shadowed, vehicle.resource)
        assertEquals(48.7840, vehicle.coordinate.latitude, 1e-6)
        assertEquals(9.1817, vehicle.coordinate.longitude, 1e-6)
        assertTrue(mapView.map.mapObjects.contains(myMap.objectHashmap[vehicle]))
        assertNotNull(fragment.requireView().findViewById(R.id.bottom_sheet))
    }
}
