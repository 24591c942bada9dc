/*
 * Shows one speed-alert violation in a dialog: when it happened, the limit it broke, a looked-up
 * address and a small map with a marker, plus a delete button. The violation given to the
 * constructor is passed to the view model in onViewCreated, and after that updateUi and setupMap
 * read it only from the view model. Each onResume fills in the texts and then either starts the
 * map manager or goes straight to setupMap. setupMap adds the map view after a delay through a
 * posted runnable, and onPause cancels that runnable before emptying the map container.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel as koinViewModel

class SpeedAlertViolationDialog : BaseDialogFragment<SpeedAlertViolationViewModel> {

    override val titleRes: Int = R.string.mystar_leafpage_speed_violations_title

    /**
     * Injected by Koin; its myMap light view is put into this dialog's map container in setupMap
     * and taken out again in onPause.
     */
    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()

    /**
     * Kept only until onViewCreated copies it into the view model. It stays null when the
     * framework recreates the dialog through the no-argument constructor.
     */
    private var speedAlertViolation: SpeedAlertUiModel?

    private var attachMapRunnable: Runnable? = null

    //region LifeCycle
    constructor() : super() {
        speedAlertViolation = null
    }

    /**
     * Used by callers to open the dialog for one violation; the value is applied only once the
     * view exists.
     */
    constructor(violation: SpeedAlertUiModel) : this() {
        speedAlertViolation = violation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Overwrites the view model's violation only when one was given, so a recreated dialog
        // keeps the view model's current value.
        speedAlertViolation?.let { viewModel.speedAlertViolation = it }

        // A click shows the spinner, deactivates the button and clears its label. The callback
        // given to deleteSpeedAlertViolation undoes all three and restores the delete label.
        requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_speed_violation).setOnClickListener {

            requireView().findViewById<MBLoadingSpinner>(R.id.progress_delete_violation).visibility = View.VISIBLE
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_speed_violation).isActivated = false
            requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_speed_violation).setText(null)

            viewModel.deleteSpeedAlertViolation {
                requireView().findViewById<MBLoadingSpinner>(R.id.progress_delete_violation).visibility = View.GONE
                requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_speed_violation).isActivated = true
                requireView().findViewById<MBSecondaryButton>(R.id.btn_delete_speed_violation).setTextResource(R.string.mystar_leafpage_speed_violations_delete)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateUi()
        initMap()
    }

    override fun onPause() {
        super.onPause()

        // Cancels an attach that is still waiting, so the map view is not added after the dialog
        // has paused. Removing all views detaches the map view so it can be added again on the
        // next resume.
        attachMapRunnable?.let { requireView().findViewById<FrameLayout>(R.id.mapContainer).removeCallbacks(it) }
        attachMapRunnable = null
        requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()

    }
    //endregion

    //region Other Methods
    private fun updateUi() {
        // The time is multiplied by 1000 before formatting, so 1600000000 becomes 1600000000000.
        // The limit is shown with the current speed unit.
        viewModel.speedAlertViolation?.let { viewModel ->
            requireView().findViewById<TextView>(R.id.tv_speed_violation_time).text = TimeUtils.Format.dateAndTime(
                requireContext(),
                UnitProvider.is24HourFormat(),
                viewModel.time * 1000,
                true
            )

            requireView().findViewById<TextView>(R.id.tv_speed_violation_limit).text = getString(
                R.string.mystar_leafpage_speed_violations_limit_exceeded,
                valueWithUnit(requireContext(), viewModel.speedAlertTreshold.toString(), UnitProvider.speedUnit)
            )

            // The address arrives in a callback that may run after the fragment is detached, so
            // isAdded is checked before any view is touched.
            addressRepository.getAddress(viewModel.coordinate) { address ->
                if (isAdded) {
                    // The address group is shown only for an Address whose shortText is not blank;
                    // otherwise the group and the divider are hidden. Street and city lines are
                    // hidden separately when blank.
                    if (address is Address && !address.shortText.isBlank()) {
                        requireView().findViewById<LinearLayout>(R.id.view_group_violation_address).visibility = View.VISIBLE

                        val streetInfo = address.streetAndNumber
                        requireView().findViewById<TextView>(R.id.tv_speed_violation_street).text = streetInfo
                        requireView().findViewById<TextView>(R.id.tv_speed_violation_street).visibility = if (streetInfo.isNullOrBlank()) View.GONE else View.VISIBLE

                        val cityInfo = address.cityAndPostalCode
                        requireView().findViewById<TextView>(R.id.tv_speed_violation_city).text = cityInfo
                        requireView().findViewById<TextView>(R.id.tv_speed_violation_city).visibility = if (cityInfo.isNullOrBlank()) View.GONE else View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.view_group_violation_address).visibility = View.GONE
                        requireView().findViewById<View>(R.id.divider_speed_violations).visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initMap() {
        // Starts the manager only once. If it is already running, the map is set up at once;
        // otherwise setup waits for a successful init callback. Long clicks are ignored.
        if (!mapManager.isInitialized()) {
            context?.let { context ->
                mapManager.init(context, object : MapManager.MapLongClickListener {
                    override fun onLongClickEvent(coordinate: GeoCoordinate) {}
                }) { isInitialized ->
                    if (isInitialized) {
                        setupMap()
                    } else {
                        // A failed init shows only a toast and leaves the map container empty.
                        Toast.makeText(context, "Map Init OnError", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            setupMap()
        }
    }

    private fun setupMap() {

        // Resets the divider and address group to visible and clears the container, so hidden
        // views or an old map from an earlier resume do not remain. Nothing happens when the view
        // model has no violation.
        viewModel.speedAlertViolation?.let { violation: SpeedAlertUiModel ->
            requireView().findViewById<View>(R.id.divider_speed_violations).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.view_group_violation_address).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.mapContainer).removeAllViews()

            // A missing coordinate, latitude or longitude hides the address section and shows a
            // static placeholder image with a grey marker centred over it instead of a live map.
            if (violation.coordinate == null || violation.coordinate?.latitude == null || violation.coordinate?.longitude == null) {
                requireView().findViewById<View>(R.id.divider_speed_violations).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.view_group_violation_address).visibility = View.GONE

                val mapPlaceholder = ImageView(requireContext())
                mapPlaceholder.setSrcImageDrawable(R.drawable.bg_map_placeholder)
                mapPlaceholder.scaleType = ImageView.ScaleType.CENTER_CROP
                val mapMarkerPlaceholder = ImageView(requireContext())
                mapMarkerPlaceholder.setSrcImageDrawable(R.drawable.ic_violation_marker_grey)
                mapMarkerPlaceholder.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )

                requireView().findViewById<FrameLayout>(R.id.mapContainer).addView(mapPlaceholder)
                requireView().findViewById<FrameLayout>(R.id.mapContainer).addView(mapMarkerPlaceholder)
            } else {
                // Runs after a delay, so isAdded is checked again. The shared map view is cleared
                // before it is added, and then a blue marker is placed at zoom 16 and tied to the
                // view's lifecycle.
                val attachMap = Runnable {

                    if (isAdded) {
                        val map = mapManager.myMap
                        map.clearLightMapView()
                        requireView().findViewById<FrameLayout>(R.id.mapContainer).addView(map.lightMapView)

                        map.displayMarkersWithOptionalGeofence(
                            DrawableMapMarker(
                                violation.coordinate!!.latitude!!,
                                violation.coordinate!!.longitude!!,
                                R.drawable.ic_violation_marker_blue
                            ),
                            overrideZoomLevel = DEFAULT_ZOOM_LEVEL,
                            owner = viewLifecycleOwner
                        )
                    }
                }
                // Kept so that onPause can remove the post if the dialog pauses before it runs.
                attachMapRunnable = attachMap
                // Waits WAIT_FOR_LEAF_PAGE_ANIMATION, 400 ms, before adding the map.
                requireView().findViewById<FrameLayout>(R.id.mapContainer).postDelayed(attachMap, WAIT_FOR_LEAF_PAGE_ANIMATION)
            }
        }
    }
    //endregion

    override fun createViewModel() = koinViewModel<SpeedAlertViolationViewModel>()

    /**
     * Layout that must contain every view id this class looks up.
     */
    @LayoutRes
    override val layoutRes: Int = R.layout.dialog_speed_alert_violations

    companion object {
        /**
         * Zoom level passed as overrideZoomLevel for the violation marker.
         */
        private const val DEFAULT_ZOOM_LEVEL = 16.0
        /**
         * Delay in milliseconds before the live map is attached.
         */
        private const val WAIT_FOR_LEAF_PAGE_ANIMATION = 400L
    }
}
