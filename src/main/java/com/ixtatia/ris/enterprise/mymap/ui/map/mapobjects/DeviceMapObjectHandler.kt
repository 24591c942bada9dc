/*
 * Keeps the device's location on the map as three map objects (a heading overlay, an accuracy
 * circle and a position marker), which are built once and always moved and drawn together. From
 * construction on it observes the device position, whether the location provider is enabled, and
 * the optional follow mode. A position that arrives while the provider is enabled is copied into
 * all three objects and pushed to the map; a null position or a disabled provider removes them. In
 * DEVICE follow mode each redraw zooms to the heading overlay unless the map is already
 * transforming. Clicking the device images opens the address screen for its coordinate and zooms
 * to the circle.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import com.ixtatia.ris.enterprise.mymap.utils.CircleStyle
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeviceMapObjectHandler(
        private val context: Context,
        owner: LifecycleOwner,
        private val myMap: MyMap,
        private val followOnMap: NonNullableLiveData<FollowOnMap>? = null): KoinComponent {
    private val navigator: MapNavigator by inject()
    private val locationProvider: LocationProvider by inject()
    /**
     * Tag returned by the navigator for the address screen this handler opened; it stays null
     * until the first accepted click.
     */
    private var currentTag: String? = null


    // heading overlay, accuracy circle and position marker of the device
    private val devicePositionMapObject: Triple<MapOverlay, MapCircle, MapOverlay> by lazy {
        // The circle starts with all zero values, so subscribeToLocationProviderStatus sees radius
        // 0.0 until a position has been applied.
        val devicePositionCircle = MapCircle(0.0, 0.0, 0.0, 4, circleStyle = CircleStyle.NO_PATTERN)
        val devicePositionHeading = MapOverlay(ImageView(context).apply {
            id = R.id.devicePositionHeading
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setImageResource(R.drawable.ic_device_heading)
            // Both images send clicks to onDeviceClicked, so tapping the heading acts like tapping
            // the marker.
            setOnClickListener { onDeviceClicked() }
        }, 0.0, 0.0, false, tag = "device_heading")
        // The marker passes onDeviceClicked both as a view listener and as the overlay's onClicked
        // callback.
        val devicePositionMarker = MapOverlay(ImageView(context).apply {
            id = R.id.devicePositionMarker
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setImageResource(R.drawable.ic_device_marker)
            setOnClickListener { onDeviceClicked() }
        }, 0.0, 0.0, false, tag = "device_position", onClicked = { onDeviceClicked() })
        Triple(devicePositionHeading, devicePositionCircle, devicePositionMarker)
    }

    /**
     * Lazy, but first read in subscribeObservers during init, so it is created when the handler is
     * constructed.
     */
    val devicePositionLiveData: DevicePositionLiveData by lazy { DevicePositionLiveData(locationProvider) }

    /**
     * The accuracy circle stands for the device on the map; InitialZoomHandler reads it for its
     * first zoom.
     */
    val mapObject: MapCircle
        get() = devicePositionMapObject.second

    /**
     * Clicks do nothing when MapFeatureSetup disables them, or when the screen on top still
     * carries the tag stored by the previous click, so repeated taps open one screen.
     */
    internal fun onDeviceClicked() {
        if(MapFeatureSetup.isDeviceMarkerClickable && !isAddressFragmentAlreadyShown()){
            currentTag = navigator.showDeviceAddressFragment(devicePositionMapObject.first.coordinate)
            myMap.zoomTo(devicePositionMapObject.second)
        }
    }

    private fun isAddressFragmentAlreadyShown() = currentTag != null && navigator.getTagForCurrentFragment() == currentTag

    /**
     * Must stay below the delegated properties: they are initialized in declaration order, and
     * subscribeObservers reads navigator, locationProvider and devicePositionLiveData.
     */
    init {
        subscribeObservers(owner)
    }

    private fun subscribeObservers(owner: LifecycleOwner) {
        subscribeToLocationProviderStatus(owner)

        devicePositionLiveData.observe(owner, Observer(::updateDevicePosition))
        // Without a followOnMap there is no follow observer, and zoomTo never zooms.
        followOnMap?.observe(owner, Observer {
            if (it == FollowOnMap.DEVICE) {
                zoomTo()
            }
        })
    }

    private fun subscribeToLocationProviderStatus(owner: LifecycleOwner) {
        // When the provider turns on again, the last objects are redrawn only if the circle radius
        // is above 0.0, so objects still at their zero start values are not added.
        locationProvider.locationProviderEnabled.observe(owner, Observer { locationProviderActive ->
            if (!locationProviderActive) {
                removeMarker()
            } else if (devicePositionMapObject.second.radius > 0.0) {
                updateMarker()
            }
        })
    }


    private fun updateDevicePosition(devicePosition: DevicePosition?) {
        // A null position or a disabled provider removes all three objects rather than leaving a
        // stale marker.
        if (devicePosition != null && locationProvider.locationProviderEnabled.value!!) {
            updateMarker(devicePosition)
        } else {
            removeMarker()
        }
    }

    /**
     * Each object takes the new position first; updateMarker then pushes all three to the map.
     */
    private fun updateMarker(devicePosition: DevicePosition) {
        devicePositionMapObject.first.update(devicePosition)
        devicePositionMapObject.second.update(devicePosition)
        devicePositionMapObject.third.update(devicePosition)
        updateMarker()
    }

    private fun updateMarker() {
        myMap.update(devicePositionMapObject.first)
        myMap.update(devicePositionMapObject.second)
        myMap.update(devicePositionMapObject.third)
        // Skipping the zoom while the map is transforming keeps a follow update from fighting a
        // running gesture or animation.
        if (!myMap.isMapTransforming.value) zoomTo()
    }

    private fun zoomTo() {
        if (followOnMap?.value == FollowOnMap.DEVICE) myMap.zoomTo(devicePositionMapObject.first)
    }

    private fun removeMarker() {
        myMap.remove(devicePositionMapObject.first)
        myMap.remove(devicePositionMapObject.second)
        myMap.remove(devicePositionMapObject.third)
    }
}
