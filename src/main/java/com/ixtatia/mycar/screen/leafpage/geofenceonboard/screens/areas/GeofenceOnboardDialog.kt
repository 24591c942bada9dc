/*
 * Drives the areas page: each view model state maps to a layout whose constraints are animated
 * onto the root container, and to a map gesture mode. Clicks go to GeofenceOnboardViewModel. Its
 * viewState sets the title, the name field and the layout state; geofenceOnboardModels redraws the
 * circles and icons on the map; and geofencesConfigs feeds the list adapter. Because the map may
 * become ready after these values arrive, onMapInitialized applies the last shown state and areas
 * again. The view model gets Back first, so Back can step back through the creation.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardAdapter
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The areas page: all areas on the map with their rows, and the steps to create one (define the
 * area on the map, then name it). Each state of the view model brings the constraints of its own
 * layout; all five layouts hold the same views.
 */
class GeofenceOnboardDialog : GeofenceOnboardBaseDialog<GeofenceOnboardViewModel>() {

    override val titleRes = R.string.mystar_leafpage_onboard_geofence_title
    override val layoutRes = R.layout.dialog_geofence_onboard_list
    override val mapContainer by lazy<ViewGroup> { requireView().findViewById(R.id.map_container) }

    /**
     * Created once per fragment and attached to the RecyclerView in onViewCreated; the list comes
     * only from geofencesConfigs.
     */
    private val geofenceOnboardAdapter = GeofenceOnboardAdapter()
    /**
     * One ChangeBounds transition is reused for every layout switch, so all state changes animate
     * with the same easing and duration.
     */
    private val transition = ChangeBounds().apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = ANIMATION_DURATION
    }
    /**
     * The state last applied to the layout and map. It is null until the first view state, so the
     * first state is always applied and later ones only when they differ.
     */
    private var shownState: GeofenceOnboardViewState.State? = null

    override fun createViewModel() = getViewModel<GeofenceOnboardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes focus for the root view so that its key listener receives the Back key.
        setOnBackKeyListener(view)
        view.findViewById<RecyclerView>(R.id.rv_areas).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = geofenceOnboardAdapter
        }
        view.findViewById<TextView>(R.id.txt_welcome).text = viewModel.viewMapper.dialogAddAreaText()
        view.findViewById<MBPrimaryButton>(R.id.btn_welcome_add_area).apply {
            text = viewModel.viewMapper.dialogAddAreaButton()
            setOnClickListener { viewModel.onAddAreaClicked() }
        }
        view.findViewById<MBPrimaryButton>(R.id.btn_add_area).setOnClickListener { viewModel.onAddAreaClicked() }
        view.findViewById<MBPrimaryButton>(R.id.btn_next).setOnClickListener { viewModel.onCreateAreaNextClicked() }
        view.findViewById<ImageView>(R.id.btn_clear_name).setOnClickListener { viewModel.onClearNameClicked() }
        view.findViewById<MBPrimaryButton>(R.id.btn_save_area).setOnClickListener {
            // The map's current centre and radius, and the typed name, are read at the moment of
            // the click.
            viewModel.onCreateAreaSaveClicked(getCenterPointAndRadius(), nameInput().text.toString())
        }
        view.findViewById<FloatingActionButton>(R.id.fab_fullscreen).setOnClickListener { viewModel.onFullscreenClicked() }

        viewModel.viewState.observeFilterNotNull(this) { state ->
            requireView().findViewById<TextView>(R.id.txt_title)?.text = state.title
            // The field is set only when its text differs, so an unchanged name does not replace
            // the text and its selection.
            if (nameInput().text.toString() != state.name) {
                nameInput().setText(state.name)
            }
            // Layout and map mode change only when the state itself changes, so a new title or
            // name does not restart the transition.
            if (shownState != state.state) {
                shownState = state.state
                animateState(state.state.stateResource)
                applyMapMode(state.state)
            }
        }
        viewModel.geofenceOnboardModels.observeFilterNotNull(this) { displayAreas(it) }
        // Observed with the view's lifecycle owner, so the adapter receives lists only while the
        // view exists.
        viewModel.geofencesConfigs.observe(viewLifecycleOwner, Observer { geofenceOnboardAdapter.submitList(it) })
    }

    override fun onMapInitialized() {
        // The state and areas may have arrived before the map could take gestures and objects, so
        // they are applied again now.
        shownState?.let { applyMapMode(it) }
        viewModel.geofenceOnboardModels.value?.let { displayAreas(it) }
    }

    private fun nameInput() = requireView().findViewById<EditText>(R.id.edit_area_name)

    /**
     * The map takes gestures while an area is being defined and in fullscreen; only then does
     * the circle show the radius under it.
     */
    private fun applyMapMode(state: GeofenceOnboardViewState.State) {
        // For example, CREATE_DEFINE gives all gestures and shows the circle's distance,
        // FULLSCREEN gives all gestures without the distance, and any other state locks the map.
        val isDefining = state == GeofenceOnboardViewState.State.CREATE_DEFINE
        mapSetGesturesMode(
            if (isDefining || state == GeofenceOnboardViewState.State.FULLSCREEN) MapGesturesMode.ALL else MapGesturesMode.NONE
        )
        subscribeToGeofenceDistanceVisibility(requireView().findViewById<GeofenceCircleView>(R.id.geofence_circle), isDefining)
    }

    private fun animateState(@LayoutRes stateResource: Int) {
        val rootContainer = requireView().findViewById<ConstraintLayout>(R.id.root_container)
        // beginDelayedTransition must run before the constraints are applied, so that the bound
        // changes they cause are animated instead of jumped to.
        TransitionManager.beginDelayedTransition(rootContainer, transition)
        ConstraintSet().apply {
            // clone copies only the constraints from the state's layout onto the live views,
            // matched by id, which is why each state layout must hold the same view ids.
            clone(rootContainer.context, stateResource)
            applyTo(rootContainer)
        }
    }

    private fun displayAreas(areas: List<GeofenceOnboardModel>) {
        // Every object is cleared first, so each new list replaces the drawing instead of adding
        // duplicates.
        mapClearObjects()
        // The circles are built once and used both to draw and to zoom, matched to the areas by
        // index.
        val circles = areas.map { it.toMapCircle() }
        areas.forEachIndexed { index, area ->
            mapAddObject(circles[index])
            mapAddObject(area.toIconsAndLabel(requireContext()))
        }
        // Each redraw waits DELAY_FOR_MAP_ZOOM, then zooms to fit all the circles and fades out
        // the placeholder and the spinner.
        lifecycleScope.launch {
            delay(DELAY_FOR_MAP_ZOOM)
            mapZoomToFences(false, *circles.toTypedArray())
            animateFadeOut(
                requireView().findViewById<ImageView>(R.id.map_placeholder),
                requireView().findViewById<MBLoadingSpinner>(R.id.map_loading_indicator)
            )
        }
    }

    /**
     * Back steps through the creation and leaves fullscreen; in the list it closes the page.
     */
    private fun setOnBackKeyListener(view: View) {
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Only the release of Back is consumed, and only when the view model handles it;
            // otherwise the listener returns false and the event goes on to the default handling.
            setOnKeyListener { _, keyCode, event ->
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && viewModel.onBackPressed()
            }
        }
        // The back icon, where the layout has one, also asks the view model first, and closes the
        // page itself when the view model has no step to go back to.
        requireView().findViewById<ImageView>(R.id.btn_back_icon)?.setOnClickListener {
            if (!viewModel.onBackPressed()) onCloseButtonClicked()
        }
    }
}
