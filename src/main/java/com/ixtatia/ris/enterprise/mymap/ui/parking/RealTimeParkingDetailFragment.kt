/*
 * Shows one real-time parking spot's details in a map bottom sheet. It also routes the view
 * model's close, share, send-to-car and routing events to the navigator, toasts and a share
 * intent. The point given to newInstance feeds the view model's summary once the view exists. The
 * sheet anchor starts from a dimension and then follows the divider shadow's bottom edge through a
 * layout listener, which is added in onStart and removed in onStop. A forever observer on the
 * map's route-displayed event clears parking markers until onRemove detaches it, and the fragment
 * stays registered with SearchInThisAreaHandler while its view lives.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentRealtimeParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import java.text.MessageFormat
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class RealTimeParkingDetailFragment : Fragment(), SearchInThisAreaHandler.OnSearchInThisAreaButtonClickListener, OnRemoveFragmentEvent {
    private val realTimeViewModel by viewModel<RealTimeParkingViewModel>()
    private val sendToCarToast by inject<SendToCarToast>()
    private val navigator by inject<MapNavigator>()
    private val mapManager by inject<MapManager>()
    private var currentAnchor = 0F
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private var parkingPoint: ParkingPoint? = null
    private var isReset = false
    /**
     * Acts only on an event not yet consumed. It is registered with observeForever, so it is not
     * tied to the view lifecycle and is removed only in onRemove.
     */
    private val removeParkingMarkersObserver = Observer<LiveEvent<Unit>> { if (it.contentIfNotHandled != null) realTimeViewModel.removeAllParkingMarkers() }

    companion object {
        const val SHARE_TYPE_TEXT = "text/plain"

        /**
         * The point is kept in a field, not in the arguments bundle, so only this instance carries
         * it. When the field is null, updateUi leaves the summary untouched.
         */
        fun newInstance(parkingPoint: ParkingPoint): RealTimeParkingDetailFragment = RealTimeParkingDetailFragment().apply {
            this.parkingPoint = parkingPoint
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRealtimeParkingDetailBinding.inflate(inflater, container, false)
        binding.viewModel = realTimeViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        updateBottomSlide(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
        subscribeToCloseEvent()
        subscribeToShareEvent()
        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
        subscribeToStartRoutingEvent()
        subscribeToMapTransform()
    }

    override fun onStart() {
        super.onStart()
        realTimeViewModel.onScreenShown()
        // Added on every start, as onStop removes it.
        subscribeToSlidePanel()
    }

    override fun onStop() {
        super.onStop()
        realTimeViewModel.onScreenHidden()
        if (this::layoutListener.isInitialized) {
            requireView().findViewById<View>(R.id.divider_shadow).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SearchInThisAreaHandler.removeListener(this)
    }

    private fun updateBottomSlide(root: View) {
        // This is only the starting anchor. The layout listener replaces it with the divider's
        // measured bottom once layout runs.
        currentAnchor = root.resources.getDimensionPixelSize(R.dimen.parking_bottom_sheet_anchor).toFloat()
        root.setTag(R.id.bottom_sheet_collapse_to_anchor, currentAnchor)
        if (isReset) {
            realTimeViewModel.currentScreenState = BottomSheetState.COLLAPSED
            navigator.collapseBottomSheet()
            isReset = false
        }
        root.setTag(R.id.bottom_sheet_expand_state, realTimeViewModel.currentScreenState)
    }

    private fun updateUi() {
        parkingPoint?.let { parkingPoint ->
            realTimeViewModel.updateParkingSummary(parkingPoint)
        }
    }

    private fun subscribeToCloseEvent() {
        realTimeViewModel.onCloseEvent.observe(viewLifecycleOwner, Observer {
            // The sheet is reset first and then expanded, so the expand applies to the reset
            // sheet.
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
        })
    }

    private fun subscribeToShareEvent() {
        realTimeViewModel.onShareEvent.observe(viewLifecycleOwner, LiveEventObserver {
            Intent(Intent.ACTION_SEND).apply {
                // The first link_options entry is a MessageFormat template. {0} receives the
                // my_location string and {1} the current address. For example, "{0}: {1}" with "My
                // location" and "Main St 1" gives "My location: Main St 1". A null address is
                // written as "null".
                val shareUrl = resources.getStringArray(R.array.link_options).first()
                putExtra(Intent.EXTRA_TEXT, formatLocation(shareUrl))
                type = SHARE_TYPE_TEXT
                startActivity(this)
            }
        })
    }

    private fun formatLocation(template: String): String = MessageFormat.format(template,
            getString(R.string.my_location),
            realTimeViewModel.address.value)

    private fun subscribeToSendToCarSuccessEvent() {
        realTimeViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.successToast.show()
        })
    }

    private fun subscribeToSendToCarErrorEvent() {
        realTimeViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.errorToast.show()
        })
    }

    private fun subscribeToStartRoutingEvent() {
        realTimeViewModel.startRoutingToParkingSpotEvent.observe(viewLifecycleOwner, Observer<LiveEvent<PoiDetail>> {
            // Reading contentIfNotHandled marks the event as consumed. Because of this, a
            // redelivered event after the view is recreated does not open the route screen again.
            if (!it.isHandled) navigator.showRouteFragment(it.contentIfNotHandled)
        })
        // This observer runs even while the view is stopped, so markers are cleared whenever a
        // route is displayed.
        mapManager.myMap.onRouteDisplayed.observeForever(removeParkingMarkersObserver)
    }

    private fun subscribeToSlidePanel() {
        val target = requireView().findViewById(R.id.divider_shadow) as View
        // Kept as it is added, so onStop removes this same listener.
        target.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dividerShadow = requireView().findViewById(R.id.divider_shadow) as View?
                val newAnchor = dividerShadow?.bottom?.toFloat() ?: currentAnchor
                // onGlobalLayout fires on every layout pass, so the panel is updated only when the
                // bottom edge actually moves. For example, an anchor of 480 and a divider bottom
                // of 520 set the panel anchor to 520 and refresh its state. A later pass that
                // still measures 520 does nothing.
                if (currentAnchor != newAnchor) {
                    currentAnchor = newAnchor
                    MapBottomSlidePanelManager.mapBottomSlidePanelView?.let {
                        it.setAnchor(newAnchor)
                        it.updateCurrentState()
                    }
                }
            }
        }.also { layoutListener = it })
    }

    private fun subscribeToMapTransform() {
        SearchInThisAreaHandler.addListener(this)
    }

    override fun onSearchInThisAreaButtonClicked() {
        // The flag is set before leaving this screen, then back handling pops the screen, and
        // finally the marker selection is cleared.
        SearchInThisAreaHandler.requestNewSearch = true
        navigator.handleBackPressed()
        realTimeViewModel.resetSelectedMarkers()
    }

    override fun onUserTransformMap() {
        // Any user pan or zoom marks the parking search bounding box as user-updated.
        ParkingSearchConfig.userUpdatedBoundingBox()
    }

    /**
     * Detaches the forever observer. Otherwise it would keep clearing parking markers after this
     * fragment is gone.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        mapManager.myMap.onRouteDisplayed.removeObserver(removeParkingMarkersObserver)
    }
}
