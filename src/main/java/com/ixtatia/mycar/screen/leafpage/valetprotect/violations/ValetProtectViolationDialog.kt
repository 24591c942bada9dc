/*
 * Shows one valet protect violation in a dialog: its localized time, a title and subtitle chosen
 * by violation type, a reverse-geocoded address, and a map with the violation marker and the
 * geofence circle taken from the violation's snapshot. A violation passed to the secondary
 * constructor is copied into the view model in onViewCreated, and every later read goes through
 * the view model. The map is built when the dialog finishes loading and again on each resume after
 * that, and its views are detached on pause. Detail texts are filled only after updateMap
 * finishes, through the callback handed to initMap, so the map flow must succeed before the texts
 * appear.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import android.os.Bundle
import android.view.View
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.shared.extension.isValid
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.utils.CircleStyle
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.android.synthetic.main.dialog_valet_protect_violation.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import android.widget.Toast

/**
 * This class presents the dialog displaying the details of a valetprotect violation
 */
class ValetProtectViolationDialog() : BaseDialogFragment<ValetProtectViolationViewModel>() {

    companion object {
        /**
         * Passed to displayMarkersWithOptionalGeofence as overrideZoomLevel, so the map uses this
         * zoom whether a marker, a circle or both are shown.
         */
        const val VALET_PROTECT_MAP_ZOOM_LEVEL = 14.0
    }

    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()

    /**
     * Holds the violation only until onViewCreated hands it to the view model; the no-argument
     * constructor leaves it null.
     */
    constructor(violation: ValetprotectViolation) : this() {
        this.violation = violation
    }

    private var violation: ValetprotectViolation? = null

    override val layoutRes: Int = R.layout.dialog_valet_protect_violation

    override val titleRes: Int = R.string.mystar_leafpage_valet_protect_violation_title

    /**
     * Lazy because resources need an attached context; gives the geofence circle's border width in
     * pixels.
     */
    private val lineWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.geofence_line_width) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only overwrites the view model's violation when one was passed in, so a null here keeps
        // whatever the view model already holds.
        violation?.let { viewModel.violation = it }

        // The shared text is the street view's content followed directly by the city view's
        // content.
        btn_share_valet_protect_violation.setOnClickListener {
            ShareIntentHandler.shareAsText(
                context!!,
                tv_valet_protect_violation_street.text.toString() +
                    tv_valet_protect_violation_city.text
            )
        }

        btn_delete_valet_protect_violation.setOnClickListener {
            // Shows the spinner and blanks the button while the delete runs; the callback given to
            // deleteValetProtectViolation hides the spinner and restores the label and activation.
            progress_delete_valet_protect_violation.visibility = View.VISIBLE
            btn_delete_valet_protect_violation.isActivated = false
            btn_delete_valet_protect_violation.text = null

            viewModel.deleteValetProtectViolation {
                progress_delete_valet_protect_violation.visibility = View.GONE
                btn_delete_valet_protect_violation.isActivated = true
                btn_delete_valet_protect_violation.setTextResource(R.string.mystar_leafpage_valetprotectviolation_action_delete_button)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onDialogLoaded handles the first build; this rebuilds the map on later resumes because
        // onPause removes the map view from its container.
        if (isDialogLoaded) {
            initMap({ updateViolationDetails() })
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaches the map view; updateMap adds it back when the map is rebuilt.
        mapContainer.removeAllViews()
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        initMap({ updateViolationDetails() })
    }

    private fun updateViolationDetails() {
        viewModel.violation?.let { violation ->
            tv_valet_protect_violation_time.text = TimeUtils.Format.dateAndTime(context!!, UnitProvider.is24HourFormat(), violation.time * 1000)

            // Both ignition types share one detail title and differ only in subtitle; every other
            // type gets the fence texts.
            when (violation.violationtype) {
                ValetprotectViolationType.IGNITION_ON -> {
                    tv_valet_protect_violation_type.setTextResource(R.string.mystar_leafpage_valet_protect_detail_ignition_violation_title)
                    tv_valet_protect_violation_subtitle.setTextResource(R.string.mystar_leafpage_valet_protect_header_ignition_on_violation_title)
                }
                ValetprotectViolationType.IGNITION_OFF -> {
                    tv_valet_protect_violation_type.setTextResource(R.string.mystar_leafpage_valet_protect_detail_ignition_violation_title)
                    tv_valet_protect_violation_subtitle.setTextResource(R.string.mystar_leafpage_valet_protect_header_ignition_off_violation_title)
                }
                else -> {
                    tv_valet_protect_violation_type.setTextResource(R.string.mystar_leafpage_valet_protect_detail_fence_violation_title)
                    tv_valet_protect_violation_subtitle.setTextResource(R.string.mystar_leafpage_valet_protect_violation_list_zone_title)
                }
            }

            // The lookup reports through a callback; a result that is an Address fills the address
            // block, and any other result hides it together with the divider.
            addressRepository.getAddress(violation.coordinate) { result ->
                // the dialog may no longer be added when this callback runs
                if (!isAdded) {
                    return@getAddress
                }

                when (result) {
                    is Address ->
                        with(result) {
                            // A blank shortText hides the whole address group; otherwise the
                            // street and city lines are each hidden on their own when blank.
                            if (!shortText.isBlank()) {
                                view_group_violation_address.visibility = View.VISIBLE
                                divider_valet_violation.visibility = View.VISIBLE
                                tv_valet_protect_violation_street.text = streetAndNumber
                                tv_valet_protect_violation_street.visibility = if (streetAndNumber.isNotBlank()) View.VISIBLE else View.GONE
                                tv_valet_protect_violation_city.text = cityAndPostalCode
                                tv_valet_protect_violation_city.visibility = if (cityAndPostalCode.isNotBlank()) View.VISIBLE else View.GONE
                            } else {
                                view_group_violation_address.visibility = View.GONE
                                divider_valet_violation.visibility = View.GONE
                            }
                        }
                    else -> {
                        view_group_violation_address.visibility = View.GONE
                        divider_valet_violation.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initMap(onMapInitialized: (() -> Unit)? = null) {
        // The manager is initialized at most once here; on failure only a toast is shown and
        // onMapInitialized never runs, so the detail texts stay unfilled.
        if (!mapManager.isInitialized()) {
            context?.let { context ->
                mapManager.init(
                    context,
                    object : MapManager.MapLongClickListener {
                        override fun onLongClickEvent(coordinate: GeoCoordinate) {}
                    }
                ) { isInitialized ->
                    if (isInitialized) {
                        updateMap(onMapInitialized)
                    } else {
                        Toast.makeText(context, "Map Init OnError", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            updateMap(onMapInitialized)
        }
    }

    /**
     * Redraws the map for the current violation, then hides the progress bar and runs the
     * callback. The callback still runs when the view model holds no violation, but not when the
     * fragment is not added.
     */
    @Suppress("NestedBlockDepth")
    fun updateMap(onMapInitialized: (() -> Unit)?) {
        if (!isAdded) {
            return // make sure this is only called while view is displayed and attached
        }
        viewModel.violation?.let { violation ->

            val myMap: MyMap = mapManager.myMap
            when {
                // Clears what an earlier call drew, since this runs again on every resume.
                isAdded -> myMap.clearLightMapView()
                else -> return // make sure this is only called while view is displayed and attached
            }

            // Removing the children first leaves the light map view as the container's only child.
            mapContainer.removeAllViews()
            mapContainer.addView(myMap.lightMapView)

            val violationMarker: DrawableMapMarker? = when {
                // isValid is checked before the latitude and longitude are unwrapped with !!, and
                // an invalid coordinate gives no marker; FENCE violations get the red marker and
                // all other types the ignition marker.
                violation.coordinate.isValid() -> {
                    val markerCoordinate = GeoCoordinate(violation.coordinate.latitude!!, violation.coordinate.longitude!!)
                    DrawableMapMarker(
                        markerCoordinate.latitude,
                        markerCoordinate.longitude,
                        if (violation.violationtype == ValetprotectViolationType.FENCE)
                            R.drawable.ic_violation_marker_red
                        else
                            R.drawable.ic_violation_marker_ignition
                    )
                }
                else -> null
            }

            val geofenceCircle: MapCircle? = when {
                violation.snapshot.center.isValid() -> {
                    // The snapshot radius is converted to meters from its stored unit before it is
                    // given to the circle.
                    val radius =
                        DistanceUtils().getValueInMeter(
                            violation.snapshot.radius.value,
                            violation.snapshot.radius.unit
                        )
                    val centerCoordinate = GeoCoordinate(violation.snapshot.center.latitude!!, violation.snapshot.center.longitude!!)
                    MapCircle(
                        centerCoordinate.latitude,
                        centerCoordinate.longitude,
                        radius = radius,
                        lineWidth = lineWidth,
                        fillColor = R.color.fence_active_fill,
                        lineColor = R.color.fence_active_border,
                        circleStyle = CircleStyle.DASH_PATTERN
                    )
                }
                else -> null
            }

            // Either argument may be null, so the map can show just the marker, just the circle or
            // neither.
            myMap.displayMarkersWithOptionalGeofence(
                violationMarker = violationMarker,
                circleObject = geofenceCircle,
                overrideZoomLevel = VALET_PROTECT_MAP_ZOOM_LEVEL,
                owner = viewLifecycleOwner
            )
        }
        // Reached even when there is no violation, so the spinner never stays visible once the
        // fragment is added.
        mapContainer_progress_bar.visibility = View.GONE
        onMapInitialized?.invoke() // execute callback after map was initialized
    }

    override fun createViewModel(): ValetProtectViolationViewModel {
        // Koin's getViewModel resolves the view model with this fragment as its owner.
        return getViewModel()
    }
}
