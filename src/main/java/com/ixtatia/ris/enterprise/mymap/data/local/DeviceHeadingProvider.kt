/*
 * Turns accelerometer and magnetometer readings into a smoothed compass heading in degrees and
 * publishes it through headingAngle. Each sensor event lands in onSensorChanged, which copies that
 * sensor's vector and recomputes the rotation matrix and orientation. The azimuth then passes
 * through LowPass and is posted only when it moves more than two degrees from the last posted
 * value. onStart registers both sensors and onStop unregisters them, while the buffers and filter
 * state persist across restarts.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class DeviceHeadingProvider(context: Context) : SensorEventListener, LifecycleObserver {

    private var sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Values are posted from the sensor callback with postValue, in degrees between -180 and 180
     * as produced by atan2.
     */
    var headingAngle = MutableLiveData<Double>()
    /**
     * Last published heading; because it starts at 0.0, a first filtered heading such as 1.5 is
     * not published, since it differs by less than two degrees.
     */
    private var lastAngle = 0.0

    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    private val lowPass = LowPass()

    override fun onSensorChanged(event: SensorEvent?) {
        // Each event refreshes only its own sensor's buffer; the other buffer keeps its last
        // reading, or zeros until that sensor first reports.
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
        } else if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
        }

        // Update rotation matrix, which is needed to update orientation angles.
        updateOrientationAngles()
    }

    private fun updateOrientationAngles() {
        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        if (orientationAngles.isNotEmpty()) {
            val headingFiltered = lowPass.filter(calculateHeading()) % 360
            // Only publish changes larger than two degrees
            if (headingFiltered - lastAngle > 2 || lastAngle - headingFiltered > 2) {
                headingAngle.postValue(headingFiltered)
                lastAngle = headingFiltered
            }
        }
    }

    private fun calculateHeading(): Double {
        // Azimuth in radians, the first element filled by getOrientation.
        return orientationAngles[0].toDouble()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    inner class LowPass {
        private var lastSin = 0.0
        private var lastCos = 0.0

        fun filter(angle: Double): Double {
            // Each call blends in 10% of the new sample's sine and cosine, so values near the wrap
            // stay together: 179 and -179 degrees average to 180 rather than 0. With both sums
            // starting at zero, the first output already points in the first input's direction.
            lastSin = SMOOTHING_FACTOR * lastSin + (1 - SMOOTHING_FACTOR) * sin(angle)
            lastCos = SMOOTHING_FACTOR * lastCos + (1 - SMOOTHING_FACTOR) * cos(angle)
            return Math.toDegrees(atan2(lastSin, lastCos))
        }
    }

    companion object {
        private const val SMOOTHING_FACTOR = 0.9f
    }
}
