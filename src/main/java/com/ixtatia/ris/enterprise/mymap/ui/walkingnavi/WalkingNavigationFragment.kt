/*
 * Runs a walking-navigation bottom sheet in one of two modes: first-mile, which routes from the
 * device to the vehicle, or last-mile, which routes from the device to a destination passed in the
 * arguments. onCreate reads the mode and target from the arguments and seeds the view model with
 * location snapshots. onCreateView then subscribes to LiveData that keep pushing live locations,
 * sheet state and dialog triggers into the view model and view. The expand button and the
 * sheet-state observer both write the shared expanded flag, and onStart/onStop give the view model
 * a weak reference to this fragment only while it is started.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentWalkingNavigationBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.android.viewmodel.ext.android.getViewModel
import java.lang.ref.WeakReference

/**
 * Removal through OnRemoveFragmentEvent clears the walking route, maneuvers and destination marker
 * from the map.
 */
internal class WalkingNavigationFragment : Fragment(), OnRemoveFragmentEvent {

    /**
     * Tracks toggles made with the expand button. Bottom sheet state changes animate the arrow
     * and update this flag as well.
     */
    private var expanded: Boolean = false

    /**
     * Resolved through Koin on first access, which happens in onCreate, so the fragment must
     * already be attached.
     */
    private val walkingNavigationViewModel: WalkingNavigationViewModel by lazy {
        getViewModel<WalkingNavigationViewModel>()
    }

    /**
     * Runs on every scroll event and looks up the shadow view each time, so it relies on the view
     * existing; onDestroyView detaches it.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrollShadowView = requireView().findViewById<View>(R.id.scroll_shadow)
            recyclerView.toggleViewByScroll(scrollShadowView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            walkingNavigationViewModel.naviType = WalkingNavigationViewModel.WalkingNaviType.values()[args.getInt(ARG_WALKING_NAVI_TYPE)]

            // Snapshot of the last known fix; it is null when no location has arrived yet, and the
            // start methods then skip it.
            val deviceLocation = walkingNavigationViewModel.locationProvider.currentLocation.value?.let { location ->
                GeoCoordinate(
                    location.latitude,
                    location.longitude
                )
            }

            val vehicleLocation = walkingNavigationViewModel.vehicleDataProvider.vehicleData.value?.coordinate
            val destinationLocation = args.getSerializable(ARG_WALKING_NAVI_TO) as GeoCoordinate?
            when (walkingNavigationViewModel.naviType) {
                WalkingNavigationViewModel.WalkingNaviType.FIRST_MILE -> {
                    startFirstMileNavi(deviceLocation, vehicleLocation)
                }
                WalkingNavigationViewModel.WalkingNaviType.LAST_MILE -> {
                    // Inside the allowed range, navigation starts at once. Otherwise a dialog asks
                    // first: its positive button starts anyway, and its negative button closes the
                    // sheet.
                    if (walkingNavigationViewModel.isRangeValidForLastMileNavi(deviceLocation, destinationLocation)) {
                        startLastMileNavi(deviceLocation, destinationLocation)
                    } else {
                        showLmnOutsideRadiusDialog { startLastMileNavi(deviceLocation, destinationLocation) }
                    }
                }
                else -> { /* no-op */ }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWalkingNavigationBinding.inflate(inflater, container, false).apply {
            viewModel = walkingNavigationViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root.also {
            it.setScreenTags()
            // Observers registered here use viewLifecycleOwner, and LiveData delivers only once
            // that owner is started, so the requireView calls inside them find a view.
            subscribeToEvents()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.list)?.addOnScrollListener(onScrollListener)
        view.findViewById<ImageView>(R.id.btn_expand).setOnClickListener {
            toggleManeuversList()
        }
        // Process-wide map flags that turn off marker taps and long clicks while walking
        // navigation is shown.
        MapFeatureSetup.isDeviceMarkerClickable = false
        MapFeatureSetup.isVehicleMarkerClickable = false
        MapFeatureSetup.isLongClickEnabled = false
        // Only FIRST_MILE shows the vehicle icon; LAST_MILE and every other type show the
        // destination waypoint.
        view.findViewById<ImageView>(R.id.destination_icon).setImageResource(
            if (walkingNavigationViewModel.naviType == WalkingNavigationViewModel.WalkingNaviType.FIRST_MILE)
                R.drawable.ic_vehicle
            else
                R.drawable.ic_waypoint_destination
        )
    }

    private fun View.setScreenTags() {
        // Sheet has no half-expanded stop, starts in the view model's saved state, collapses to
        // the dimension anchor, and treats the maneuver list as its scrolling child.
        setBottomSheetEnableHalfExpandedState(false)
        setBottomSheetExpandState(walkingNavigationViewModel.currentScreenState)
        setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.walking_navi_bottom_sheet_anchor).toFloat())
        setBottomSheetScrollableContent(R.id.list)
    }

    private fun subscribeToEvents() {
        // Live vehicle and device positions keep the route current after the onCreate snapshot;
        // null emissions are ignored.
        walkingNavigationViewModel.vehicleDataProvider.vehicleData.observe(viewLifecycleOwner, Observer {
            it?.let { vehicleData -> walkingNavigationViewModel.updateVehicleLocation(vehicleData.coordinate) }
        })
        walkingNavigationViewModel.locationProvider.currentLocation.observe(viewLifecycleOwner,
            Observer { location ->
                location?.let { walkingNavigationViewModel.updateDeviceLocation(GeoCoordinate(it.latitude, it.longitude)) }
            })
        walkingNavigationViewModel.maneuversList.observe(viewLifecycleOwner, Observer {
            // A new maneuver list can change whether the list is scrollable without any scroll
            // event, so the shadow is re-evaluated here.
            val deliveryList = requireView().findViewById<RecyclerView>(R.id.list)
            deliveryList?.toggleViewByScroll(requireView().findViewById(R.id.scroll_shadow))
        })
        // Any state other than EXPANDED counts as collapsed; if the view model supplies no
        // LiveData, no observer is added and only the button updates the flag.
        walkingNavigationViewModel.getBottomSheetState()?.observe(viewLifecycleOwner, Observer {
            expanded = it == BottomSheetState.EXPANDED
            animateManeuversArrow(expanded)
        })
        // The emitted value is ignored, because each emission just shows the first-time dialog.
        walkingNavigationViewModel.showLmnFirstTimeDialog.observe(viewLifecycleOwner, Observer {
            showLmnFirstTimeDialog()
        })
    }

    override fun onStart() {
        super.onStart()
        // A weak reference, so the view model can call back into the fragment without holding it
        // alive; it is cleared in onStop.
        walkingNavigationViewModel.fragment = WeakReference(this)
        walkingNavigationViewModel.onScreenShown()
    }

    override fun onStop() {
        super.onStop()
        walkingNavigationViewModel.fragment = null
        walkingNavigationViewModel.onScreenHidden()
    }

    override fun onDestroyView() {
        // context is null once detached, and then the route reset is skipped.
        context?.let { CurrentRoute.reset(it) }
        // Uses the view before super.onDestroyView, while it is still attached.
        requireView().findViewById<RecyclerView>(R.id.list)?.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    /**
     * The arguments are ignored, so every removal clears the route, maneuvers and destination
     * marker.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        walkingNavigationViewModel.clearWalkingRouteAndManeuvers()
        walkingNavigationViewModel.clearDestinationMarker()
    }

    /**
     * Public, unlike the other dialogs. Confirming closes the walking navigation sheet.
     */
    fun showLmnIgnOnStoppedNaviDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_map_lastMile_ignition_on_title))
            withMessage(getString(R.string.mystar_map_lastMile_ignition_on_text))
            withPositiveButton(getString(R.string.general_okay)) {
                walkingNavigationViewModel.closeWalkingNaviBottomSheet()
            }
        }.build().show(childFragmentManager, null)
    }

    private fun toggleManeuversList() {
        // Flips the flag right away so the arrow turns without waiting; the sheet-state observer
        // later sets the same value.
        if (!expanded) {
            walkingNavigationViewModel.expandBottomSheet()
            expanded = true
        } else {
            walkingNavigationViewModel.collapseBottomSheet()
            expanded = false
        }
        animateManeuversArrow(expanded)
    }

    private fun animateManeuversArrow(expanded: Boolean) {
        // Rotates the arrow to 180° when expanded and back to 0° when collapsed, over 100 ms.
        requireView().findViewById<ImageView>(R.id.btn_expand).apply {
            animate()
                .rotation(if (expanded) ARROW_UP_ROTATION else ARROW_DOWN_ROTATION)
                .setDuration(ROTATION_DURATION)
                .start()
        }
    }

    private fun startFirstMileNavi(deviceLocation: GeoCoordinate?, vehicleLocation: GeoCoordinate?) {
        // Only non-null positions are forwarded; a missing one is filled in later by the
        // subscriptions.
        deviceLocation?.let { walkingNavigationViewModel.updateDeviceLocation(it) }
        vehicleLocation?.let { walkingNavigationViewModel.updateVehicleLocation(it) }
    }

    private fun startLastMileNavi(deviceLocation: GeoCoordinate?, destinationLocation: GeoCoordinate?) {
        // Runs before the locations are set; it may emit showLmnFirstTimeDialog, which the
        // observer turns into a dialog.
        walkingNavigationViewModel.checkFirstTimeUseForLastMileNavi()
        deviceLocation?.let { walkingNavigationViewModel.updateDeviceLocation(it) }
        destinationLocation?.let { walkingNavigationViewModel.updateDestinationLocation(it) }
    }

    private fun showLmnFirstTimeDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_map_lastMile_firstTimeUseAlert_title))
            withMessage(getString(R.string.mystar_map_lastMile_firstTimeUseAlert_body))
            withPositiveButton(getString(R.string.general_okay))
        }.build().show(childFragmentManager, null)
    }

    /**
     * The callback is handed unchanged to the positive button, so the (Unit) -> Unit signature
     * must match what that button invokes.
     */
    private fun showLmnOutsideRadiusDialog(onStartNavigationClicked: (Unit) -> Unit) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_map_lastMile_destination_outside_radius_title))
            withMessage(getString(R.string.mystar_map_lastMile_destination_outside_radius_text))
            withPositiveButton(
                getString(R.string.mystar_map_lastMile_destination_outside_radius_positive_button),
                onStartNavigationClicked
            )
            // Declining navigation outside the radius closes the sheet rather than leaving an
            // empty screen.
            withNegativeButton(getString(R.string.mystar_map_lastMile_destination_outside_radius_negative_button)) {
                walkingNavigationViewModel.closeWalkingNaviBottomSheet()
            }
        }.build().show(childFragmentManager, null)
    }

    companion object {

        private const val ARROW_UP_ROTATION = 180f
        private const val ARROW_DOWN_ROTATION = 0f
        private const val ROTATION_DURATION = 100L

        private const val ARG_WALKING_NAVI_FROM = "arg.walking.navi.from"
        private const val ARG_WALKING_NAVI_TO = "arg.walking.navi.to"
        private const val ARG_WALKING_NAVI_TYPE = "arg.walking.navi.type"

        /**
         * Every parameter has a default, so an argument-less call yields UNKNOWN. UNKNOWN starts
         * no navigation in onCreate and shows the waypoint icon.
         */
        fun newInstance(
            from: GeoCoordinate? = null,
            to: GeoCoordinate? = null,
            type: WalkingNavigationViewModel.WalkingNaviType = WalkingNavigationViewModel.WalkingNaviType.UNKNOWN
        ) =
            WalkingNavigationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_WALKING_NAVI_FROM, from)
                    putSerializable(ARG_WALKING_NAVI_TO, to)
                    // Stored as an ordinal; onCreate maps it back through values().
                    putInt(ARG_WALKING_NAVI_TYPE, type.ordinal)
                }
            }
    }

}
