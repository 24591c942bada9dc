/*
 * Shows the detail bottom sheet for one charging point and passes events between its view model,
 * the map, navigation and the charging session handler. newInstance packs the point, an optional
 * preselected EVSE and a marker-clearing flag into the arguments. onCreate reads them once and
 * then clears the bundle. onCreateView hands the point to the view model, centres its marker and
 * sets the sheet anchor and state. onViewCreated adds view-scoped observers, onStart/onStop
 * register with the session handler, onResume/onPause run the session time tracker, and onRemove
 * reports the tracked time, cleans up markers and drops the forever-observer on displayed routes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2Binding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.shared.extension.isVehicleCharging
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.rallerio.mmcharge.backend.error.BackendError
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as a remove target, as a search-in-this-area listener (added in subscribeToMapTransform,
 * removed in onDestroyView and onRemove) and as a charging session listener (registered only
 * between onStart and onStop).
 */
class ChargingDetailFragment : Fragment(),
    OnRemoveFragmentEvent,
    SearchInThisAreaHandler.OnSearchInThisAreaButtonClickListener,
    ChargingSessionStateListener {

    companion object {
        /**
         * These two keys are private and are read back only by onCreate; the public keys below
         * share the same bundle.
         */
        private const val PRESELECTED_EVSE = "preSelectedEvse"
        private const val CLEAR_MARKERS_ON_REMOVE = "clearMarkersOnRemove"
        val SCREEN_TAG: String = ChargingDetailFragment::class.java.simpleName
        /**
         * newInstance always stores true under this key, so the first view built after it forces
         * the sheet into the half-expanded state.
         */
        const val IS_RESET = "arg.isResetCharging"
        const val ARG_STATION_SUMMARY = "arg.chargingPoint"

        /**
         * Both objects travel as Serializable; a null preSelectedEvse is stored as null and comes
         * back as null through the safe cast in onCreate.
         */
        fun newInstance(
            chargingPoint: ChargingPoint,
            preSelectedEvse: ChargingEvseData? = null,
            clearMarkersOnRemove: Boolean = false
        ): ChargingDetailFragment {
            val fragment = ChargingDetailFragment()
            val bundle = Bundle().apply {
                putSerializable(ARG_STATION_SUMMARY, chargingPoint)
                putBoolean(IS_RESET, true)
                putSerializable(PRESELECTED_EVSE, preSelectedEvse)
                putBoolean(CLEAR_MARKERS_ON_REMOVE, clearMarkersOnRemove)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val chargingDetailViewModel: ChargingDetailViewModel by viewModel()
    /**
     * Resolves VehicleStatusDelegate from the Koin root scope and casts it to VehicleDataProvider;
     * because it is lazy, this first happens in subscribeToVehicleStatusEvent.
     */
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        getKoin().rootScope.get<VehicleStatusDelegate>() as VehicleDataProvider
    }
    private val sendToCarToast: SendToCarToast by inject()
    private val navigator: MapNavigator by inject()
    private val mapManager: MapManager by inject()
    internal val chargingMapManager: ChargingMapManager by inject()
    private val settingsPreferences: SettingsPreferences by inject()
    /**
     * These four fields are filled from the arguments in onCreate. clearMarkersOnRemove is
     * compared with == true in onRemove, so null acts like false.
     */
    private var isReset = false
    private var chargingPoint: ChargingPoint? = null
    private var preSelectedEvse: ChargingEvseData? = null
    private var clearMarkersOnRemove: Boolean? = null

    /**
     * Kept as one field so observeForever and both removeObserver calls refer to the same
     * instance; getContentIfNotHandled makes each route event remove the markers at most once.
     */
    private val removeChargingMarkersObserver = Observer<LiveEvent<Unit>> { event: LiveEvent<Unit> ->
        event.getContentIfNotHandled()?.let {
            chargingDetailViewModel.removeChargingMarkers()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isReset = it.getBoolean(IS_RESET, false)
            chargingPoint = it.getSerializable(ARG_STATION_SUMMARY) as? ChargingPoint
            preSelectedEvse = it.getSerializable(PRESELECTED_EVSE) as? ChargingEvseData
            clearMarkersOnRemove = it.getBoolean(CLEAR_MARKERS_ON_REMOVE)
            // Clearing empties the bundle after it is read, so a later read of the same bundle
            // sees the defaults: isReset false, both objects null and clearMarkersOnRemove false.
            arguments?.clear()
        }
    }

    /**
     * Pixel value of the collapse anchor, recomputed from the dimension resource on every
     * onCreateView.
     */
    private var currentAnchor = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On close the navigator's sheet is reset and expanded before onRemove reports the session
        // time and clears or resets the markers.
        chargingDetailViewModel.onCloseEvent.observe(
            viewLifecycleOwner,
            Observer<LiveEvent<Unit>> {
                navigator.resetBottomSheet()
                navigator.expandBottomSheet()
                onRemove()
            }
        )

        // Without a charging point, neither the summary update nor the marker centring happens.
        chargingPoint?.let {
            chargingDetailViewModel.updateChargingSummary(it, preSelectedEvse)
            // center marker to adjust camera view
            container?.post {
                chargingMapManager.chargingStationMarkers[it.identifier]?.let { mapObjectHandler ->
                    mapObjectHandler.centerMarkerOnMap()
                }
            }
        }

        val binding = FragmentChargingDetail2Binding.inflate(inflater, container, false)
        binding.viewModel = chargingDetailViewModel
        // Needed so the LiveData fields bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        currentAnchor =
            view.resources.getDimensionPixelSize(R.dimen.charging_bottom_sheet_anchor).toFloat()

        // isReset is cleared after use, so a later onCreateView, such as coming back to this
        // fragment, keeps whatever currentScreenState the view model already holds.
        if (isReset) {
            chargingDetailViewModel.currentScreenState = BottomSheetState.HALF_EXPANDED
            navigator.collapseBottomSheet()
            isReset = false
        }

        view.setBottomSheetCollapseAnchor(currentAnchor)
        view.setBottomSheetEnableHalfExpandedState(true)
        // Despite its name, this is whatever state the view model holds: HALF_EXPANDED right after
        // a reset, otherwise the last stored state.
        val halfExpandedState = chargingDetailViewModel.currentScreenState
        view.setBottomSheetExpandState(halfExpandedState)
        view.setBottomSheetScrollableContent(R.id.charging_detail_container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
        subscribeToStartRoutingEvent()
        subscribeToSettingsOnSaveEvent()
        subscribeToMapTransform()
        subscribeToChargingSessionStateEvents()
        subscribeToSendRatingEvent()
        subscribeToReviewDeletedEvent()
        subscribeToVehicleStatusEvent()
        // When the first visible row index is above 2 (e.g. index 3), scroll_shadow fades in and
        // scroll_shadow2 fades out. At index 2 or less the reverse happens.
        requireView().findViewById<RecyclerView>(R.id.charging_detail_container)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val llm: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
                    llm?.let {
                        if (it.findFirstVisibleItemPosition() > 2) {
                            requireView().findViewById<ImageView>(R.id.scroll_shadow).fadeIn()
                            requireView().findViewById<ImageView>(R.id.scroll_shadow2).fadeOut()
                        } else {
                            requireView().findViewById<ImageView>(R.id.scroll_shadow).fadeOut()
                            requireView().findViewById<ImageView>(R.id.scroll_shadow2).fadeIn()
                        }
                    }
                }
            }
        )
    }

    private fun subscribeToVehicleStatusEvent() {
        // Each vehicle status is read once and reduced to a charging flag, which drives the view
        // model's button state.
        vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner) { event: LiveEvent<VehicleStatus> ->
            event.getContentIfNotHandled()?.let {
                chargingDetailViewModel.updateButtonVehicleChargingState(it.isVehicleCharging())
            }
        }
    }

    /**
     * Runs only from full transparency, so repeated onScrolled calls do not restart the fade; a
     * view partway through a fade is left alone.
     */
    private fun View.fadeIn(durationMs: Long = 130L) {
        if (this.alpha == 0f) {
            AnimationUtils.fadeInView(this, durationMs)
        }
    }

    /**
     * Runs only from full opacity, for the same reason as fadeIn.
     */
    private fun View.fadeOut(durationMs: Long = 130L) {
        if (this.alpha == 1f) {
            AnimationUtils.fadeOutView(this, durationMs)
        }
    }

    private fun subscribeToChargingSessionStateEvents() {
        // content pairs a charging point identifier with the error, and the dialog appears only
        // when the identifier matches this fragment's point.
        ChargingSessionStateHandler.onStartOrStopErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { content ->
                if (chargingPoint?.identifier == content.first) {
                    showWarningDialog(content.second)
                }
            }
        }
        // The isHandled check keeps the view model from being called for an event that was already
        // read; reading the content here marks it handled.
        ChargingSessionStateHandler.onStartSuccessEvent.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled) {
                // show battery leaf page
                chargingDetailViewModel.mayShowBatteryLeafPage(event.getContentIfNotHandled())
            }
        }
        // The error is marked handled when read, so it is posted only once.
        ChargingSessionStateHandler.onFetchErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                // show error message
                chargingDetailViewModel.postErrorMessage(
                    getString(
                        ChargingErrorHandler.getDescriptionOfError(
                            error
                        )
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the addListener in subscribeToMapTransform, which runs for each new view.
        SearchInThisAreaHandler.removeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removes the forever-observer here in case onRemove was never called before the
        // fragment is destroyed.
        mapManager.myMap.onRouteDisplayed.removeObserver(removeChargingMarkersObserver)
    }

    override fun onStart() {
        super.onStart()
        chargingDetailViewModel.onScreenShown()
        // Session updates reach onSessionUpdate and onStartPollingError only while the fragment is
        // started.
        ChargingSessionStateHandler.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Time is tracked only while the fragment is resumed; onPause stops it, so time in the
        // background is not counted.
        chargingDetailViewModel.sessionTimeTracker.startTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        chargingDetailViewModel.sessionTimeTracker.stopTimeTracking()
    }

    override fun onStop() {
        super.onStop()
        ChargingSessionStateHandler.removeListener(this)
        chargingDetailViewModel.onScreenHidden()
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        // Sends the tracked session time as a tracking event; this also runs when the view model's
        // close event calls onRemove.
        MBTrackingService.trackEvent(
            MyStarEvent.MapCategorySearchChargingSessionTime(
                chargingDetailViewModel.sessionTimeTracker.popTrackedTime()
            )
        )
        SearchInThisAreaHandler.removeListener(this)
        chargingPoint?.let {
            // true removes all charging markers, otherwise only this point's marker is reset; with
            // no charging point, no marker is touched.
            if (clearMarkersOnRemove == true) {
                chargingMapManager.removeChargingMarkers()
            } else {
                chargingMapManager.chargingStationMarkers[it.identifier]?.reset()
            }
        }
        mapManager.myMap.onRouteDisplayed.removeObserver(removeChargingMarkersObserver)
    }

    private fun subscribeToSendToCarSuccessEvent() {
        chargingDetailViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner) {
            sendToCarToast.successToast.show()
        }
    }

    private fun subscribeToSendToCarErrorEvent() {
        chargingDetailViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner) {
            sendToCarToast.errorToast.show()
        }
    }

    private fun subscribeToStartRoutingEvent() {
        chargingDetailViewModel.startRoutingToChargingStationEvent.observe(
            viewLifecycleOwner
        ) { event ->
            event.getContentIfNotHandled()?.let {
                // The compact charging screen flag is passed along with the event's content.
                navigator.showRouteFragment(
                    it,
                    MapFeatureSetup.isEQChargingStationVisible
                )
            }
        }
        // observeForever keeps this observer active after the view is destroyed; onRemove and
        // onDestroy remove it. Re-adding the same instance on a new view is ignored by
        // LiveData, so it does not stack.
        mapManager.myMap.onRouteDisplayed.observeForever(removeChargingMarkersObserver)
    }

    private fun subscribeToSettingsOnSaveEvent() {
        settingsPreferences.onSaveClicked.observe(viewLifecycleOwner) { shouldSave ->
            // close Compact Charging Screen if Settings is saved
            if (shouldSave && MapFeatureSetup.isEQChargingStationVisible) {
                navigator.handleBackPressed()
                MapFeatureSetup.isEQChargingStationVisible = false
            }
        }
    }

    private fun subscribeToMapTransform() {
        // Registers this fragment as a search-in-this-area listener; the removal happens in
        // onDestroyView and onRemove.
        SearchInThisAreaHandler.addListener(this)
        mapManager.myMap.isMapTransforming
            .observe(viewLifecycleOwner) { isTransforming ->
                if (!isTransforming) {
                    chargingMapManager.refreshChargingMarkers()
                }
            }
    }

    override fun onUserTransformMap() {
        // NOP
    }

    override fun onSearchInThisAreaButtonClicked() {
        // The flag is set before the back press, so it is already set when handleBackPressed runs.
        SearchInThisAreaHandler.requestNewSearch = true
        navigator.handleBackPressed()
    }

    private fun subscribeToSendRatingEvent() {
        chargingDetailViewModel.ratingSendEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { messageRes ->
                val snackbarContainer = requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)
                // If the layout has no snackbar_container, the message is dropped without error.
                snackbarContainer?.let {
                    MBSnackbar
                        .make(it, messageRes)
                        .apply {
                            setLayoutType(MBSnackbarLayoutType.SingleLine)
                            show()
                        }
                }
            }
        }
    }

    private fun subscribeToReviewDeletedEvent() {
        chargingDetailViewModel.reviewDeletedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val snackbarContainer = requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)
                snackbarContainer?.let {
                    MBSnackbar
                        .make(it, R.string.mystar_charging_point_review_deleted_text)
                        .apply {
                            // The review-deleted text uses the two-line snackbar layout, while
                            // rating messages use the single-line one.
                            setLayoutType(MBSnackbarLayoutType.TwoLines)
                            show()
                        }
                }
            }
        }
    }

    private fun showWarningDialog(error: Throwable) {
        val title: String
        val msg: String
        // Only BackendError.ChargingApi errors get the specific title and message from
        // ChargingErrorHandler. Any other Throwable gets the generic title and the activation
        // failure text.
        if (error is BackendError.ChargingApi) {
            title = getString(ChargingErrorHandler.getTitleOfError(error))
            msg = getString(ChargingErrorHandler.getDescriptionOfError(error))
        } else {
            title = getString(R.string.general_error_title)
            msg = getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
        }

        MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(msg)
            withPositiveButton(getString(R.string.general_okay))
        }.build()
            .show(parentFragmentManager, null)
    }

    override fun onSessionUpdate(chargingSession: ChargingSession) {
        // WAITING_FOR_USER and STARTED map to STARTED. COMPLETED, STOPPED and FAILED map to
        // READY_TO_START. Every other state maps to PENDING.
        when (chargingSession.state) {
            ChargingSessionState.WAITING_FOR_USER, ChargingSessionState.STARTED -> {
                chargingDetailViewModel.postChargingSessionState(CurrentChargingState.STARTED)
            }
            ChargingSessionState.COMPLETED, ChargingSessionState.STOPPED, ChargingSessionState.FAILED -> {
                chargingDetailViewModel.postChargingSessionState(CurrentChargingState.READY_TO_START)
            }
            else -> {
                chargingDetailViewModel.postChargingSessionState(CurrentChargingState.PENDING)
            }
        }
    }

    override fun onStartPollingError(throwable: Throwable) {
        // NoActiveChargingSession means charging can start (READY_TO_START). Other BackendErrors
        // also post their description and set NOT_AVAILABLE. Any other error sets NOT_AVAILABLE
        // with no message.
        if (throwable is NoActiveChargingSession) {
            chargingDetailViewModel.postChargingSessionState(CurrentChargingState.READY_TO_START)
        } else if (throwable is BackendError) {
            chargingDetailViewModel.postErrorMessage(getString(ChargingErrorHandler.getDescriptionOfError(throwable)))
            chargingDetailViewModel.postChargingSessionState(CurrentChargingState.NOT_AVAILABLE)
        } else {
            // unknown error
            chargingDetailViewModel.postChargingSessionState(CurrentChargingState.NOT_AVAILABLE)
        }
    }
}
