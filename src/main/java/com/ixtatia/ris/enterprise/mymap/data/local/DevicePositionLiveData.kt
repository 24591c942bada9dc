/*
 * Merges the device location and compass heading into one DevicePosition stream. Both sources feed
 * combineLatestData, which builds a position from their latest values; when it gives null, the
 * previously emitted value stays. The providers are started either through start or by registering
 * them on the observer's lifecycle in observe.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import org.koin.core.KoinComponent

class DevicePositionLiveData(private val locationProvider: LocationProvider) : MediatorLiveData<DevicePosition>(), KoinComponent {

    private val location = locationProvider.currentLocation

    /**
     * Resolved from the Koin root scope; the heading property below reads it during construction,
     * so the lookup happens then.
     */
    private val deviceHeadingProvider by lazy<DeviceHeadingProvider> { getKoin().rootScope.get() }
    private val heading = deviceHeadingProvider.headingAngle

    init {
        addSource(location) {
            val new = combineLatestData()
            if (new != null) value = new
        }

        addSource(heading) {
            val new = combineLatestData()
            if (new != null) value = new
        }
    }

    fun start() {
        locationProvider.onStart()
        deviceHeadingProvider.onStart()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in DevicePosition>) {
        super.observe(owner, observer)
        addLifecycleObservers(owner)
    }

    /**
     * Yields a position only when both latest values exist and the permission LiveData holds
     * exactly true; a missing or false permission gives null.
     */
    private fun combineLatestData(): DevicePosition? =
        ifNotNull(location.value, heading.value) { location: Location, heading: Double ->
            if (locationProvider.hasLocationPermission.value == true) {
                DevicePosition(GeoCoordinate(location.latitude, location.longitude), location.accuracy.toDouble(), heading)
            } else {
                null
            }
        }

    private fun addLifecycleObservers(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(locationProvider)
        owner.lifecycle.addObserver(deviceHeadingProvider)

        // Only the exact STARTED state triggers the direct onStart calls; RESUMED does not.
        if (owner.lifecycle.currentState == Lifecycle.State.STARTED) {
            locationProvider.onStart()
            deviceHeadingProvider.onStart()
        }
    }
}
