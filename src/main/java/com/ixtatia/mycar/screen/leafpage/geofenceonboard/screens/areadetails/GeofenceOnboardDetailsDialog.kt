/*
 * Shows one area's details and lets the user switch the map between a normal view and a fullscreen
 * view. When the view is created, the dialog wires its buttons and back handling, then hands the
 * area to the view model. Each non-null state from the view model clears and redraws the map and
 * replaces the list. The fullscreen flag drives three things: which constraint set is applied,
 * which map gestures are allowed, and whether the back key or back icon leaves fullscreen or
 * closes the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardAdapter
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Shows one area on the map with its geofence list. Fullscreen is toggled by animating the root
 * between the constraints of two layouts. The area is kept in the arguments, so a recreated dialog
 * still has it.
 */
class GeofenceOnboardDetailsDialog() :
    GeofenceOnboardBaseDialog<GeofenceOnboardDetailsViewModel>() {

    /**
     * The empty primary constructor is left for recreation; this one stores the area through
     * keepArea, which the area getter reads back.
     */
    constructor(area: GeofenceOnboardModel) : this() {
        keepArea(area)
    }

    val area get() = keptArea

    override val titleRes = R.string.mystar_leafpage_onboard_geofence_fence_details_title
    /**
     * Looked up lazily from the view on first use, so it must not be read before the view exists,
     * or requireView throws.
     */
    override val mapContainer by lazy<ViewGroup> { requireView().findViewById(R.id.map_container) }

    private lateinit var rootContainer: ConstraintLayout
    private lateinit var transition: Transition

    /**
     * Starts false, which matches the normal layout in layoutRes and the NONE gesture mode set in
     * onMapInitialized.
     */
    private var isFullscreenMode = false
    private val geofenceOnboardAdapter = GeofenceOnboardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnBackKeyListener(view)
        // Must run before any fullscreen toggle, because animateState reads the lateinit
        // rootContainer and transition set here.
        setupStateAnimation(view)
        setupRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.fab_fullscreen).setOnClickListener { onFullscreenClicked() }
        requireView().findViewById<MBPrimaryTextButton>(R.id.btn_area_edit).setOnClickListener { viewModel.onEditAreaClicked() }

        // Null states are skipped; each state clears and redraws the map and replaces the whole
        // list.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            requireView().findViewById<TextView>(R.id.txt_area_name).text = state.area.name
            displayMapObjects(state.area)

            geofenceOnboardAdapter.submitList(state.geofenceConfigs)
        }

        // Called after the observer is registered, so the state it produces is rendered.
        viewModel.setData(area)
    }

    private fun onFullscreenClicked() {
        val viewResource: Int
        val gesturesMode: MapGesturesMode
        // The flag is flipped first, so the branch picks the target state: from false it becomes
        // true, the fullscreen constraints are loaded, and ZOOM gestures are allowed.
        isFullscreenMode = !isFullscreenMode

        if (isFullscreenMode) {
            viewResource = R.layout.dialog_geofence_onboard_details_fullscreen
            gesturesMode = MapGesturesMode.ZOOM
        } else {
            viewResource = R.layout.dialog_geofence_onboard_details
            gesturesMode = MapGesturesMode.NONE
        }

        animateState(viewResource)
        mapSetGesturesMode(gesturesMode)
    }

    private fun setupStateAnimation(view: View) {
        rootContainer = view.findViewById(R.id.root_container)

        transition = ChangeBounds().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
        }
    }

    private fun animateState(@LayoutRes stateResource: Int) {
        // Must come before applyTo, so ChangeBounds records the current bounds and animates to the
        // new ones.
        TransitionManager.beginDelayedTransition(rootContainer, transition)

        ConstraintSet().apply {
            // Only the constraints are read from the layout file; the existing views are kept and
            // moved.
            clone(rootContainer.context, stateResource)
            applyTo(rootContainer)
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_geofences_list).layoutManager =
                LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_geofences_list).adapter = geofenceOnboardAdapter
    }

    private fun setOnBackKeyListener(view: View) {
        view.apply {
            // The root must be focusable and focused to receive key events at all.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && isFullscreenMode) {
                    onFullscreenClicked()
                    true
                } else false
            }
        }

        requireView().findViewById<ImageView>(R.id.btn_back_icon)?.setOnClickListener {
            // In fullscreen, the back icon first returns to the normal view and closes the dialog
            // only on a later press.
            if (isFullscreenMode) onFullscreenClicked() else onCloseButtonClicked()
        }
    }

    override fun onMapInitialized() {
        // The map starts without gestures, matching the non-fullscreen state.
        mapSetGesturesMode(MapGesturesMode.NONE)
    }

    private fun displayMapObjects(area: GeofenceOnboardModel) {
        // Cleared first so repeated states don't stack circles and labels.
        mapClearObjects()

        val circle = area.toMapCircle()
        mapAddObject(circle)

        mapAddObject(area.toIconsAndLabel(requireView().findViewById<ImageView>(R.id.map_placeholder).context, false))

        // Runs in lifecycleScope after a 300 ms delay, so the zoom and fade are cancelled if the
        // lifecycle ends first.
        lifecycleScope.launch {
            delay(300)

            mapZoomToFences(false, circle)

            animateFadeOut(
                requireView().findViewById<ImageView>(R.id.map_placeholder),
                requireView().findViewById<MBLoadingSpinner>(R.id.loading_indicator)
            )
        }
    }

    /**
     * This is the normal layout; the fullscreen layout serves only as a source of constraints.
     */
    override val layoutRes = R.layout.dialog_geofence_onboard_details

    override fun createViewModel() = getViewModel<GeofenceOnboardDetailsViewModel>()
}
