/*
 * Shows a point of interest in a bottom sheet and places a pin for it on the shared map. The
 * fragment is built through newInstance, reads the detail lazily from its arguments and hands it
 * to the view model in onCreateView. After a transition delay, onViewCreated adds the marker and
 * zooms to it. View model events drive the toasts, routing and closing, while a route shown on the
 * map removes the pin. onRemove undoes the map side: it detaches the forever observer, sets a flag
 * so a pending delayed add is skipped, and removes the marker.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressPoiBinding
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class PoiDetailFragment : Fragment(), OnRemoveFragmentEvent {

    companion object {

        /**
         * Delay in milliseconds before the marker is placed, so the map update follows the
         * fragment transition; 600L is 0.6 seconds.
         */
        const val STD_FRAGMENT_TRANSITION_TIME = 600L

        const val ARG_POI_DETAIL = "arg.poiDetail"
        const val ARG_SHOW_BACK_BUTTON = "arg.showBackButton"

        fun newInstance(
            poiDetail: PoiDetail,
            showBackButton: Boolean
        ) =
            PoiDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_POI_DETAIL, poiDetail)
                    putBoolean(ARG_SHOW_BACK_BUTTON, showBackButton)
                }
            }
    }

    /**
     * Throws IllegalArgumentException on first access if the argument is missing, which happens
     * when the fragment was created without newInstance; both the view model update and the marker
     * depend on it.
     */
    private val poiDetail by lazy {
        arguments?.getSerializable(ARG_POI_DETAIL) as PoiDetail?
            ?: throw IllegalArgumentException("pass PoiDetail to PoiDetailFragment over newInstance")
    }

    private val poiDetailViewModel by viewModel<PoiDetailViewModel>()
    private val mapManager: MapManager by inject()
    private val sendToCarToast: SendToCarToast by inject()

    /**
     * Built once from the detail's coordinate, so every update, zoom and remove call refers to the
     * same marker object; clicking it zooms back to it.
     */
    private val poiMapMarker: MapMarker by lazy {
        DrawableMapMarker(
            latitude = poiDetail.coordinate.latitude,
            longitude = poiDetail.coordinate.longitude,
            resource = R.drawable.ic_location_pin,
            anchorY = 1.0f
        ) { onPoiMarkerClicked() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        poiDetailViewModel.updateAddress(poiDetail)
        poiDetailViewModel.onCloseEvent.observe(viewLifecycleOwner, Observer {
            // Read by onRemove, so that closing through the view model leaves the search screen
            // collapsed afterwards.
            shouldCollapseBottomSheetOnRemove = true
            navigator.collapseBottomSheet()
            navigator.resetBottomSheet()
        })

        return FragmentAddressPoiBinding.inflate(inflater, container, false).apply {
            viewModel = poiDetailViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root.apply {
            setBottomSheetDynamicContentHeight()
            setBottomSheetDisableDragging()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null only when the fragment has no arguments, and that null is posted as is.
        val showBackButton = arguments?.getBoolean(ARG_SHOW_BACK_BUTTON, false)
        poiDetailViewModel.isBackVisible.postValue(showBackButton)

        with(view) {
            // Reset here so that a view created after an earlier onRemove can place the marker
            // again.
            isPoiRemoved = false
            postDelayed({
                // Skips the map update if onRemove ran during the delay; otherwise the pin would
                // appear after the fragment is gone.
                if (!isPoiRemoved) {
                    val myMap = mapManager.myMap
                    myMap.update(poiMapMarker)
                    myMap.zoomTo(poiMapMarker)
                }
            }, STD_FRAGMENT_TRANSITION_TIME)
        }

        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        poiDetailViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.successToast.show()
        })

        poiDetailViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.errorToast.show()
        })

        poiDetailViewModel.startRoutingToDestinationEvent.observe(viewLifecycleOwner, Observer {
            // The event is consumed once, so a redelivery to a new view does not open the route
            // screen a second time.
            if (!it.isHandled) {
                navigator.showRouteFragment(it.contentIfNotHandled)
            }
        })

        // Removed again in onRemove
        mapManager.myMap.onRouteDisplayed.observeForever(poiRemoveMarkerObserver)
    }

    private fun onPoiMarkerClicked() {
        mapManager.myMap.zoomTo(poiMapMarker)
    }

    /**
     * Runs each time the map reports a displayed route and removes this pin; it is observed
     * forever, so it stays active past the view until onRemove.
     */
    private val poiRemoveMarkerObserver = object : Observer<LiveEvent<Unit>> {
        override fun onChanged(event: LiveEvent<Unit>?) {
            mapManager.myMap.remove(poiMapMarker)
        }
    }

    private val navigator by inject<MapNavigator>()
    private var shouldCollapseBottomSheetOnRemove: Boolean = false
    private var isPoiRemoved: Boolean = false

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        if (shouldCollapseBottomSheetOnRemove) {
            // Set only when the close came from the view model's close event.
            InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED
        }
        mapManager.myMap.onRouteDisplayed.removeObserver(poiRemoveMarkerObserver)
        isPoiRemoved = true
        mapManager.myMap.remove(poiMapMarker)
    }
}
