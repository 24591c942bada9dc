/*
 * Shows one violation of an area and offers to delete it. The area and the violation are kept in
 * the arguments, so a recreated page reads both back. onViewCreated registers the state observer
 * before passing both to the view model's setData. The observer then fills the title, the area
 * name, the time and three optional text rows.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * One violation of an area: what happened, when and where, and a button to delete it.
 */
class GeofenceOnboardViolationDetailsDialog() : BaseDialogFragment<GeofenceOnboardViolationDetailsViewModel>() {

    /**
     * Read from the arguments on every access; requireArguments throws if the page was built
     * without keepArea.
     */
    private val area get() = keptArea
    /**
     * The type given here must match the violation the constructor kept, because the stored item
     * is cast without a check.
     */
    private val violation get() = keptItem<GeofenceOnboardFunctionalityViolationModel>()

    constructor(area: GeofenceOnboardModel, violation: GeofenceOnboardFunctionalityViolationModel) : this() {
        keepArea(area, violation)
    }

    /**
     * The title comes from the view state, so the base title is empty.
     */
    override val titleRes = R.string.empty_string
    override val layoutRes = R.layout.dialog_geofence_onboard_violation_details

    override fun createViewModel() = getViewModel<GeofenceOnboardViolationDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MBSecondaryButton>(R.id.btn_delete_violation).setOnClickListener { viewModel.deleteViolation() }

        // The title view is looked up with a safe call, so a layout without txt_title is skipped.
        // The other views are expected to be present.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            requireView().findViewById<TextView>(R.id.txt_title)?.text = state.title
            requireView().findViewById<TextView>(R.id.txt_area_name).text = state.areaName
            requireView().findViewById<TextView>(R.id.txt_violation_time).text = state.time
            showOrHide(R.id.txt_violation_description, state.description)
            showOrHide(R.id.txt_address_street, state.addressStreet)
            showOrHide(R.id.txt_address_city, state.addressCity)
        }
        viewModel.setData(area, violation)
    }

    /**
     * A null text hides the row, while an empty string keeps it visible with no text.
     */
    private fun showOrHide(id: Int, text: String?) {
        requireView().findViewById<TextView>(id).apply {
            isVisible = text != null
            this.text = text
        }
    }
}
