/*
 * Lists the violations of one geofence area and functionality in a dialog. The secondary
 * constructor passes both to keepArea, and onViewCreated reads them back through keptArea and
 * keptItem to hand to the view model's setData. Each view state then drives the title, the empty
 * placeholder, the delete-all button, the spinner and the list. Swiping a row or tapping
 * delete-all only sends a delete request to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback

import kotlinx.android.synthetic.main.dialog_geofence_onboard_functionality_violations.*

import org.koin.android.viewmodel.ext.android.getViewModel

class GeofenceOnboardViolationsDialog() : BaseDialogFragment<GeofenceOnboardViolationsViewModel>() {

    /**
     * The empty primary constructor lets the framework recreate the fragment; data given here is
     * passed to keepArea rather than held in fields.
     */
    constructor(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel) : this() {
        keepArea(area, functionality)
    }

    /**
     * These getters re-read the kept values on each access.
     */
    private val area get() = keptArea
    private val functionality get() = keptItem<GeofenceOnboardFunctionalityModel>()

    override val titleRes = R.string.empty_string
    override fun createViewModel(): GeofenceOnboardViolationsViewModel {
        return getViewModel()

    }
    override val layoutRes: Int get() {
        return R.layout.dialog_geofence_onboard_functionality_violations
    }
    val violationsListAdapter = GeofenceOnboardViolationAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        img_divider.isVisible = false
        setupRecyclerView()
        btn_delete_all.setOnClickListener { viewModel.deleteAllViolations() }
        // While a delete-all runs, the spinner shows and the button is disabled against repeat
        // taps; an empty list shows the placeholder and hides the button.
        viewModel.viewState.observeFilterNotNull(this) {
            txt_title.text = it.title
            view_speed_alert_no_violations.isVisible = it.violationsConfig.isEmpty()
            btn_delete_all.isVisible = it.violationsConfig.isNotEmpty()
            loading_spinner.isVisible = it.isDeletingAll
            btn_delete_all.isEnabled = !it.isDeletingAll
            violationsListAdapter.submitList(it.violationsConfig)
        }
        viewModel.setData(area, functionality)
    }

    private fun setupRecyclerView() {
        recycler_violations.run {
            layoutManager = LinearLayoutManager(context)
            adapter = violationsListAdapter
            val swipeHandler = object : SwipeToDeleteCallback(context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Only the swiped row's id is sent; the list changes when the view model emits
                    // a new state.
                    viewModel.deleteViolation(violationsListAdapter.currentList[viewHolder.adapterPosition].id)
                }
            }
            ItemTouchHelper(swipeHandler).attachToRecyclerView(recycler_violations)
        }
    }
}
