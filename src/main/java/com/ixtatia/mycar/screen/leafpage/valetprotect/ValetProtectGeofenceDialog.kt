/*
 * Shows a valet-protect geofence in a dialog: a map with the vehicle marker, an optional device
 * marker and a dashed circle sized by the chosen radius, plus either three radius radio buttons or
 * a single raw-value control. Constructor arguments are handed to the view model in onViewCreated,
 * and the view model's viewState then drives both the map and the selector. Radio selections flow
 * back to the view model, which emits a new state that redraws the map. The map view is detached
 * from its container in onPause and reattached on the next redraw, which onResume, onDialogLoaded
 * and state changes all go through after initMap.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.valetprotect.DistanceUnit
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.utils.CircleStyle
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * When built through the no-arg constructor, both holder fields stay null, so onViewCreated leaves
 * the view model's geofenceDetails and radiusChangedListener as they already are.
 */
class ValetProtectGeofenceDialog() : BaseDialogFragment<ValetProtectGeofenceViewModel>() {
    
    private val mapManager: MapManager by inject()
    
    /**
     * Lazy because resources can only be read once the fragment is attached, which is after
     * construction; the value is read on the first updateMap call.
     */
    private val lineWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.geofence_line_width)
    }
    
    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_valetprotectgeofence_title
    
    /**
     * These two fields only carry constructor arguments until onViewCreated copies them into the
     * view model; nothing else reads them.
     */
    private var geofenceDetails: ValetProtectGeofenceDetails? = null
    private var radiusChangedListener: ((ValetProtectRadius) -> Unit)? = null
    
    constructor(geofenceDetails: ValetProtectGeofenceDetails, onRadiusChangedListener: (ValetProtectRadius) -> Unit) : this() {
        this.geofenceDetails = geofenceDetails
        this.radiusChangedListener = onRadiusChangedListener
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Each value is copied only when non-null, so a null field never overwrites what the view
        // model already holds.
        geofenceDetails?.let { viewModel.geofenceDetails = it }
        radiusChangedListener?.let { viewModel.radiusChangedListener = it }
        
        viewModel.viewState.observeFilterNotNull(this) {
            // Before the dialog reports itself loaded, state changes do not touch the map;
            // onDialogLoaded draws the first frame from the current viewState value instead.
            if (isDialogLoaded) {
                initMap {
                    updateMap(
                        deviceLocation = it.coordinates,
                        vehicleLocation = it.vehicleLocation,
                        valetProtectRadius = it.valetProtectRadius,
                        unit = it.unit,
                        shouldDisplayDeviceLocation = it.areRadioButtonsEnabled,
                        isDriving = it.isVehicleDriving
                    )
                }
            }
    
            // The two branches are exclusive. With the selector shown, the raw-value control is
            // given a null config; with the selector hidden, it gets rawRadiusValueConfig from the
            // state.
            if(it.showRadioButtons) {
                requireView().findViewById<LinearLayout>(R.id.radius_selector_layout).visibility = View.VISIBLE
                requireView().findViewById<AdditionalControlView>(R.id.valetprotect_radius_raw_value).setup(null)
                initRadioButtons(
                    radioButtonValues = it.radioButtonValues,
                    valetProtectRadius = it.valetProtectRadius,
                    radioButtonsEnabled = it.areRadioButtonsEnabled
                )
            }
            else {
                requireView().findViewById<LinearLayout>(R.id.radius_selector_layout).visibility = View.GONE
                requireView().findViewById<AdditionalControlView>(R.id.valetprotect_radius_raw_value).setup(it.rawRadiusValueConfig)
            }
        }
    
        // RadioGroup.check in initRadioButtons also fires this listener whenever the checked id
        // changes, so the view model receives the id for the radius it just emitted.
        requireView().findViewById<RadioGroup>(R.id.radio_group_radius).setOnCheckedChangeListener { _, checkedId ->
            viewModel.setRadiusByRadioButtonId(checkedId)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // onPause removed the map view from its container, so resuming redraws from the last
        // state, which reattaches the view via updateMap.
        if(isDialogLoaded) initMap {
            viewModel.viewState.value?.let {
                updateMap(
                    deviceLocation = it.coordinates,
                    vehicleLocation = it.vehicleLocation,
                    valetProtectRadius = it.valetProtectRadius,
                    unit = it.unit,
                    shouldDisplayDeviceLocation = it.areRadioButtonsEnabled,
                    isDriving = it.isVehicleDriving
                )
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Detaching here is the counterpart of the removeAllViews and addView pair in updateMap;
        // the map stays hidden until the next successful redraw.
        requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
    }
    
    /**
     * First map draw; does nothing if viewState has no value yet, and the observer draws later
     * once a state arrives.
     */
    override fun onDialogLoaded() {
        super.onDialogLoaded()
        initMap {
            viewModel.viewState.value?.let {
                updateMap(
                    deviceLocation = it.coordinates,
                    vehicleLocation = it.vehicleLocation,
                    valetProtectRadius = it.valetProtectRadius,
                    unit = it.unit,
                    shouldDisplayDeviceLocation = it.areRadioButtonsEnabled,
                    isDriving = it.isVehicleDriving
                )
            }
        }
    }
    
    /**
     * A null triple leaves the previous button labels in place, but the checked button and the
     * enabled flags are still applied.
     */
    private fun initRadioButtons(
        radioButtonValues: Triple<ValueWithUnit, ValueWithUnit, ValueWithUnit>?,
        valetProtectRadius: ValetProtectRadius,
        radioButtonsEnabled: Boolean
    ) {
        radioButtonValues?.let {
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_first).text =
                it.first.value
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_second).text =
                it.second.value
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_third).text =
                it.third.value
        }
    
        requireView().findViewById<RadioGroup>(R.id.radio_group_radius).check(valetProtectRadius.toRadioButtonId())
        requireView().findViewById<MBRadioButton>(R.id.radio_radius_first).isEnabled = radioButtonsEnabled
        requireView().findViewById<MBRadioButton>(R.id.radio_radius_second).isEnabled= radioButtonsEnabled
        requireView().findViewById<MBRadioButton>(R.id.radio_radius_third).isEnabled = radioButtonsEnabled
    }
    
    /**
     * The callback runs at once when the map is already initialised. Otherwise it runs only after
     * a successful init; on failure a toast is shown, and without a context neither init nor the
     * callback happens.
     */
    private fun initMap(onMapInitialized: (() -> Unit)? = null) {
        if (!mapManager.isInitialized()) {
            context?.also {
                mapManager.init(it, object : MapManager.MapLongClickListener {
                    override fun onLongClickEvent(coordinate: GeoCoordinate) {}
                }) { success ->
                    if (!success) {
                        Toast.makeText(it, "Map Init OnError", Toast.LENGTH_LONG).show()
                    } else {
                        onMapInitialized?.invoke()
                    }
                }
            }
        } else {
            onMapInitialized?.invoke()
        }
    }
    
    private fun updateMap(
        deviceLocation: GeoCoordinate?,
        vehicleLocation: GeoCoordinate?,
        valetProtectRadius: ValetProtectRadius,
        unit: DistanceUnit,
        shouldDisplayDeviceLocation: Boolean,
        isDriving: Boolean
    ) {
        // The map init callback can arrive asynchronously, so this guard stops requireView calls
        // after the fragment has left its activity.
        if(!isAdded) return
        
        // Both locations are required. If either is missing, the map is left untouched and the
        // progress bar stays visible.
        if(deviceLocation != null && vehicleLocation != null) {
            val map = mapManager.myMap
            
            /**
             * Clear the map first!
             */
            map.clearLightMapView()
            
            // The device marker is tied to areRadioButtonsEnabled, so the device position is drawn
            // only while the radius can be changed.
            val deviceMapMarker = if(shouldDisplayDeviceLocation) {
                DrawableMapMarker(
                    latitude = deviceLocation.latitude,
                    longitude = deviceLocation.longitude,
                    resource = R.drawable.ic_device_location_marker
                )
            } else {
                null
            }
    
            val vehicleDrawable = if(isDriving) {
                R.drawable.ic_vehicle_moving
            } else {
                R.drawable.ic_vehicle_position
            }
            
            val vehicleMapMarker = DrawableMapMarker(vehicleLocation.latitude, vehicleLocation.longitude, resource = vehicleDrawable, anchorY = 1f)
            
            // The radius is first read in the state's unit, then converted, because MapCircle
            // takes its radius in metres.
            val distanceInMeter = DistanceUtils().getValueInMeter(valetProtectRadius.getRadius(unit), unit)
            
            // The circle is centred on the device location, not on the vehicle.
            val circle = MapCircle(
                latitude = deviceLocation.latitude, longitude = deviceLocation.longitude, radius = distanceInMeter,
                lineWidth = lineWidth, fillColor = R.color.fence_active_fill, lineColor = R.color.fence_active_border, circleStyle = CircleStyle.DASH_PATTERN
            )
            
            // The container is cleared before adding lightMapView, because Android's addView
            // throws if the view already has a parent, for example from an earlier redraw.
            requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.mapContainer).addView(map.lightMapView)
            
            map.displayMarkersWithOptionalGeofence(
                deviceMarker = deviceMapMarker,
                vehicleMarker = vehicleMapMarker,
                circleObject = circle,
                owner = viewLifecycleOwner
            )
            
            // The progress bar is hidden only after a full draw with both locations present.
            requireView().findViewById<FrameLayout>(R.id.mapContainer_progress_bar).visibility = View.GONE
        }
    }
    
    /**
     * Resolved through Koin's getViewModel, scoped to this fragment.
     */
    override fun createViewModel(): ValetProtectGeofenceViewModel = getViewModel()
    
    override val layoutRes: Int = R.layout.dialog_valet_protect_geofence
}
