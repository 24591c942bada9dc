package com.ixtatia.ris.enterprise.mymap.data.local

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted

class LocationProvider(
    private val context: Context,
    private val mapManager: MapManager
) : LocationListener, LifecycleObserver {

    companion object {
        // The minimum distance to update locations in Meters.
        private const val MINIMUM_DISTANCE_BETWEEN_LOCATIONS = 0f

        // The minimum time interval between Location updates in milliseconds.
        private const val MINIMUM_TIME_INTERVAL: Long = 2000

        /**
         * Two minutes in milliseconds, 120000. Fixes further apart in time than this are judged by
         * age alone.
         */
        private const val TWO_MINUTES = 1000 * 60 * 2.toLong()
    }

    val locationProviderEnabled = MutableLiveData(true)
    val locationProviderEventLiveData = MutableLiveEvent<LocationServiceEvent>()
    val hasLocationPermission = MutableLiveData(true)

    /**
     * A reference to the LocationManager used to interact with the device's location system.
     */
    private var locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val currentLocation = MutableLiveData<Location>()
    var lastKnownLocation = MutableLiveData<Location>()

    override fun onLocationChanged(location: Location) {
        // A fix replaces currentLocation only if it beats the current one and has a positive
        // accuracy. Without a reported accuracy, Location gives 0, which would count as "more
        // accurate" in the comparison and always win.
        if (isBetterLocation(location, currentLocation.value) && location.hasAccuracy() && location.accuracy > 0) {
            currentLocation.postValue(mapManager.shiftDeviceCoordinate(context, location))
        }
        // lastKnownLocation takes every fix, including ones rejected above, so it can be newer but
        // less accurate than currentLocation.
        lastKnownLocation.postValue(mapManager.shiftDeviceCoordinate(context, location))
    }

    override fun onProviderEnabled(provider: String) {
        // Posts only when the state flips, so observers are not notified again for repeated
        // callbacks.
        if (locationProviderEnabled.value == false) {
            locationProviderEnabled.postValue(true)
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (locationProviderEnabled.value == true) {
            locationProviderEnabled.postValue(false)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * Starts a location request to the location manager.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (context.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            hasLocationPermission.postValue(true)
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                MINIMUM_TIME_INTERVAL,
                MINIMUM_DISTANCE_BETWEEN_LOCATIONS,
                this
            )

            // Feed the last known GPS fix in right away, if there is one.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let {
                // The cached fix goes through the same filter as live ones, so a stale fix still
                // reaches lastKnownLocation but not necessarily currentLocation.
                onLocationChanged(it)
            }

            // The listener is only called on changes, so the current provider state is pushed once
            // here to start observers from the right value.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                onProviderEnabled(LocationManager.GPS_PROVIDER)
            } else {
                onProviderDisabled(LocationManager.GPS_PROVIDER)
            }
        } else {
            hasLocationPermission.postValue(false)
            // Without the permission, GPS is reported as disabled, so observers react as they
            // would to a switched-off provider.
            onProviderDisabled(LocationManager.GPS_PROVIDER)
        }
    }

    /**
     * Removes location updates when they are no longer needed, in order to save battery.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (context.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            hasLocationPermission.postValue(true)
            locationManager.removeUpdates(this)
        } else {
            hasLocationPermission.postValue(false)
        }
    }

    /**
     * Determines whether one Location reading is better than the current Location fix.
     *
     * @param location            The new Location that you want to evaluate
     * @param currentBestLocation The current Location fix, to which you want to compare the new
     * one
     */
    private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Example: fixes taken 150000 ms apart give a timeDelta over TWO_MINUTES, so the newer one
        // wins regardless of accuracy.
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = location.accuracy - currentBestLocation.accuracy
        // Example: a new accuracy of 30 m against a current 10 m gives a delta of 20, which is
        // less accurate but not significantly so. That fix is kept only if it is newer and from
        // the same provider. A delta of 250 always rejects it.
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // More than 200 meters worse counts as significantly less accurate
        val isSignificantlyLessAccurate = accuracyDelta > 200f

        // Check if the old and new location are from the same provider
        val isFromSameProvider = location.provider == currentBestLocation.provider

        // Determine location quality using a combination of timeliness and accuracy
        return when {
            isMoreAccurate -> true
            isNewer && !isLessAccurate -> true
            isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
            else -> false
        }
    }

    /**
     * Null until a fix has passed the filter in onLocationChanged.
     */
    val positionIfValid: GeoCoordinate?
        get() {
        return currentLocation.value?.let {
            GeoCoordinate(it.latitude, it.longitude)
        }
    }

    val lastKnownIfValid: GeoCoordinate?
        get() {
        return lastKnownLocation.value?.let {
            GeoCoordinate(it.latitude, it.longitude)
        }
    }
}
