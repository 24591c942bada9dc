/*
 * Shows one charging point's details in a bottom sheet and keeps the map's charging markers in
 * step with it. onCreate reads the point and a reset flag from the arguments, and onCreateView
 * then uses both: it passes the point to the view model, centres its marker and sets the sheet's
 * anchor and state. After the view is created, the view-model events show toasts, open the route
 * screen or close the sheet, and the map's state drives marker refreshes. The route-displayed
 * observer outlives the view and is removed in onRemove or onDestroy.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicAnchorToTop
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Detailed view of [ChargingPoint]
 */
class ChargingDetailFragment : Fragment(), OnRemoveFragmentEvent, SearchInThisAreaHandler.OnSearchInThisAreaButtonClickListener {
    /**
     * Holds currentScreenState, which is reapplied to the sheet each time a view is built.
     */
    private val chargingDetailViewModel by viewModel<ChargingDetailViewModel>()

    private val sendToCarToast by inject<SendToCarToast>()
    private val navigator by inject<MapNavigator>()
    private val mapManager by inject<MapManager>()
    internal val chargingMapManager by inject<ChargingMapManager>()
    private val settingsPreferences by inject<SettingsPreferences>()

    private var chargingPoint: ChargingPoint? = null
    /**
     * Only newInstance sets this to true. It is cleared after the first view so that later views
     * reuse the view model's state instead of collapsing again.
     */
    private var isReset: Boolean = false
    private var currentAnchor = 0f

    companion object {
        val SCREEN_TAG: String = ChargingDetailFragment::class.java.simpleName
        const val ARG_STATION_SUMMARY = "arg.chargingPoint"
        const val IS_RESET = "arg.isResetCharging"

        /**
         * Every instance built here starts collapsed, because IS_RESET is always put as true.
         */
        fun newInstance(chargingPoint: ChargingPoint) =
            ChargingDetailFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(ARG_STATION_SUMMARY, chargingPoint)
                    it.putBoolean(IS_RESET, true)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are cleared after reading, so a fragment recreated from saved state finds
        // neither key: chargingPoint stays null and isReset stays false.
        arguments?.run {
            isReset = getBoolean(IS_RESET, false)
            // A missing key yields null, which the nullable cast accepts.
            chargingPoint = getSerializable(ARG_STATION_SUMMARY) as ChargingPoint?
            arguments?.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resetting comes before expanding, so the sheet ends in the expanded state.
        chargingDetailViewModel.onCloseEvent.observe(viewLifecycleOwner, Observer {
            navigator.resetBottomSheet()
            //show default state of BottomScreen->> currently expanded is chosen as default State
            navigator.expandBottomSheet()
        })

        // With no point, the summary is not updated and no marker is centred.
        chargingPoint?.let { chargingPoint ->
            chargingDetailViewModel.updateChargingSummary(chargingPoint)
            // Posting runs the marker lookup on a later pass of the UI message queue. If no marker
            // is stored under the identifier, nothing is centred.
            container?.post {
                val chargingStationHandler = chargingMapManager.chargingStationMarkers[chargingPoint.identifier]
                chargingStationHandler?.centerMarkerOnMap()
            }
        }

        val binding = FragmentChargingDetailBinding.inflate(inflater, container, false)
        binding.viewModel = chargingDetailViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root.apply {
            currentAnchor = resources.getDimensionPixelSize(R.dimen.charging_bottom_sheet_anchor).toFloat()

            // The view model's state is forced to COLLAPSED here, before setBottomSheetExpandState
            // reads it below. Reversing that order would apply the stale state.
            if (isReset) {
                chargingDetailViewModel.currentScreenState = BottomSheetState.COLLAPSED
                navigator.collapseBottomSheet()
                isReset = false
            }
            this.setBottomSheetCollapseAnchor(currentAnchor)
            this.setBottomSheetExpandState(chargingDetailViewModel.currentScreenState)
            this.setBottomSheetScrollableContent(R.id.charging_detail_container)

            // The anchor is applied only when the layout contains this view.
            findViewById<LinearLayout>(R.id.charging_details)?.let { dynamicMainView ->
                dynamicMainView.setBottomSheetDynamicAnchorToTop()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
        subscribeToStartRoutingEvent()
        subscribeToSettingsOnSaveEvent()
        subscribeToMapTransform()
        // The RecyclerView and shadow are looked up again on every scroll event. The shadow is
        // toggled according to the scroll position.
        requireView().findViewById<RecyclerView>(R.id.charging_detail_container)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                requireView().findViewById<RecyclerView>(R.id.charging_detail_container)?.let { recyclerView ->
                    recyclerView.toggleViewByScroll(requireView().findViewById<ImageView>(R.id.scroll_shadow))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in subscribeToMapTransform, which runs again for each
        // new view.
        SearchInThisAreaHandler.removeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept while only the view is gone: the route shown over this screen removes the markers.
        mapManager.myMap.onRouteDisplayed.removeObserver(removeChargingMarkersObserver)
    }

    override fun onStart() {
        super.onStart()
        // This is paired with onScreenHidden in onStop, so the view model sees every visible
        // period.
        chargingDetailViewModel.onScreenShown()
    }

    override fun onStop() {
        super.onStop()
        chargingDetailViewModel.onScreenHidden()
    }

    /**
     * Map transforms are handled through isMapTransforming instead, so this callback does nothing.
     */
    override fun onUserTransformMap() {}

    /**
     * Removal also resets this point's marker handler, if there is one. Removing the observer here
     * and again in onDestroy is harmless, since LiveData ignores removing an observer that is not
     * registered.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        SearchInThisAreaHandler.removeListener(this)
        chargingPoint?.let { chargingMapManager.chargingStationMarkers[it.identifier]?.let { mapObjectHandler -> mapObjectHandler.reset() } }
        mapManager.myMap.onRouteDisplayed.removeObserver(removeChargingMarkersObserver)
    }

    private fun subscribeToSendToCarSuccessEvent() {
        chargingDetailViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.successToast.show()
        })
    }

    private fun subscribeToSendToCarErrorEvent() {
        chargingDetailViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.errorToast.show()
        })
    }

    /**
     * The route screen opens only for an event not yet consumed. The observeForever registration
     * below runs on every onViewCreated, but LiveData ignores a repeat observeForever of the same
     * observer instance.
     */
    private fun subscribeToStartRoutingEvent() {
        chargingDetailViewModel.startRoutingToChargingStationEvent.observe(viewLifecycleOwner, Observer {
            if (!it.isHandled) {
                navigator.showRouteFragment(it.contentIfNotHandled)
            }
        })

        // once route drawn to charging station, charging marker is removed
        mapManager.myMap.onRouteDisplayed.observeForever(removeChargingMarkersObserver)
    }

    /**
     * The observer is created when the fragment is constructed, so it exists before any subscribe
     * call uses it. contentIfNotHandled returns null once the event has been consumed, so the
     * markers are removed at most once per event.
     */
    private val removeChargingMarkersObserver = Observer<LiveEvent<Unit>> {
        if (it.contentIfNotHandled != null) {
            chargingDetailViewModel.removeChargingMarkers()
        }
    }

    private fun subscribeToSettingsOnSaveEvent() {
        // Clearing the flag after going back means a second save with the flag still false does
        // not navigate again.
        settingsPreferences.onSaveClicked.observe(viewLifecycleOwner, {
            if (it && MapFeatureSetup.isEQChargingStationVisible) {
                navigator.handleBackPressed()
                MapFeatureSetup.isEQChargingStationVisible = false
            }
        })
    }

    private fun subscribeToMapTransform() {
        // Registering this listener makes onSearchInThisAreaButtonClicked reach this fragment.
        SearchInThisAreaHandler.addListener(this)

        mapManager.myMap.isMapTransforming.observe(
            viewLifecycleOwner,
            {
                // The markers are refreshed only when the value changes to false, that is, once
                // the map stops moving.
                if (!it) {
                    chargingMapManager.refreshChargingMarkers()
                }
            }
        )
    }

    /**
     * The static flag is set before going back, so it is already true when navigation away from
     * this screen happens.
     */
    override fun onSearchInThisAreaButtonClicked() {
        SearchInThisAreaHandler.requestNewSearch = true
        navigator.handleBackPressed()
    }
}
