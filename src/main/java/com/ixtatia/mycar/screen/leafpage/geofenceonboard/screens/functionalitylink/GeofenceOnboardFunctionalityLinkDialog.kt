/*
 * Dialog that lists functionalities that can be linked to a geofence area. The area given at
 * construction is read back through area. It is handed to the view model once the view exists and
 * passed again when Next is tapped. The view model's viewState supplies the row configs, which go
 * straight to the adapter. Taps on rows run callbacks from those configs, not from the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class GeofenceOnboardFunctionalityLinkDialog() :
        BaseDialogFragment<GeofenceOnboardFunctionalityLinkViewModel>() {

    // The area is kept in the arguments, so a recreated dialog still has it.
    constructor(area: GeofenceOnboardModel) : this() {
        keepArea(area)
    }

    /**
     * A getter, so every use reads keptArea afresh instead of a copy taken at construction.
     */
    val area get() = keptArea

    override val layoutRes = R.layout.dialog_geofence_onboard_link_functionality

    private val adapter = GeofenceOnboardFunctionalityLinkAdapter()

    override val titleRes = R.string.mystar_leafpage_onboard_geofence_select_to_link_func_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.img_divider).isVisible = false
        setupRecyclerView()

        requireView().findViewById<MBPrimaryButton>(R.id.btn_next).setOnClickListener {
            viewModel.onNextClicked(area)
        }

        // Each new state replaces the whole list, and the adapter's diff decides which rows
        // rebind.
        viewModel.viewState.observeFilterNotNull(this) {
            adapter.submitList(it.functionalities)
        }

        // Called after the observer is registered, so the state it produces reaches the adapter.
        viewModel.setAreaData(area)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_functionalities_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_functionalities_list).adapter = adapter
    }

    override fun createViewModel() = getViewModel<GeofenceOnboardFunctionalityLinkViewModel>()
}
