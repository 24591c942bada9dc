/*
 * Shows the edit page for one area and ties its buttons to GeofenceOnboardEditViewModel, feeding
 * the view model's state back into the name field. The area is kept in the page's arguments, so it
 * survives recreation. The delete callback lives only in a field and is the empty lambda after
 * recreation. Once the base dialog reports the map ready, the map takes all gestures, the radius
 * circle is tied to it, and after a fixed delay the map zooms to the area and the placeholder
 * fades out.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardBaseDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Edits an area: the map starts on the area, and moving or zooming it sets the new centre and
 * radius; the name is typed below it.
 */
class GeofenceOnboardEditDialog() : GeofenceOnboardBaseDialog<GeofenceOnboardEditViewModel>() {

    /**
     * Callers use this constructor, but the system recreates pages through the no-argument one, so
     * only the area comes back then and onAreaDeleted stays the empty lambda.
     */
    constructor(area: GeofenceOnboardModel, onAreaDeleted: () -> Unit) : this() {
        keepArea(area)
        this.onAreaDeleted = onAreaDeleted
    }

    val area get() = keptArea
    private var onAreaDeleted: () -> Unit = {}

    override val titleRes = R.string.mystar_leafpage_onboard_geofence_fence_details_title
    override val layoutRes = R.layout.dialog_geofence_onboard_edit
    override val mapContainer by lazy<ViewGroup> { requireView().findViewById(R.id.map_container) }

    override fun createViewModel() = getViewModel<GeofenceOnboardEditViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.btn_clear_name).setOnClickListener { viewModel.onClearNameClicked() }
        view.findViewById<MBPrimaryButton>(R.id.btn_save_area).setOnClickListener {
            // Centre and radius are read from the map, and the name from the field, only when Save
            // is clicked.
            viewModel.onSaveClicked(getCenterPointAndRadius(), nameInput().text.toString())
        }
        view.findViewById<MBSecondaryButton>(R.id.btn_delete_area).setOnClickListener { viewModel.onDeleteClicked(onAreaDeleted) }

        // The field is set only when its text differs, so a state carrying the name already shown
        // does not replace the text and its selection.
        viewModel.viewState.observeFilterNotNull(this) { editedArea ->
            if (nameInput().text.toString() != editedArea.name) {
                nameInput().setText(editedArea.name)
            }
        }
        // setData comes after the observer is registered, and the observer then fills the name
        // field from the area.
        viewModel.setData(area)
    }

    override fun onMapInitialized() {
        mapSetGesturesMode(MapGesturesMode.ALL)
        subscribeToGeofenceDistanceVisibility(requireView().findViewById<GeofenceCircleView>(R.id.geofence_circle))
        // Launched in the fragment's lifecycleScope, so the delayed zoom and fade are cancelled if
        // the page is destroyed before the delay ends.
        lifecycleScope.launch {
            delay(DELAY_FOR_MAP_ZOOM)
            mapZoomToFences(false, area.toMapCircle())
            animateFadeOut(
                requireView().findViewById<ImageView>(R.id.map_placeholder),
                requireView().findViewById<MBLoadingSpinner>(R.id.map_loading_indicator)
            )
        }
    }

    private fun nameInput() = requireView().findViewById<EditText>(R.id.edit_area_name)
}
