/*
 * Dialog that shows vignette road countries as a selectable list under a tri-state checkbox. It
 * shares the route settings view model through a named Koin scope. It observes the view state to
 * set the header checkbox and submit the country rows. The view model is also the listener for the
 * rows and for the header. When the dialog closes, it asks the view model to apply the country
 * selection.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewModel
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBCheckboxState
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBIndeterminateCheckBox
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class VignetteRoadsDialog : BaseScopedDialogFragment<RouteSetting, RouteSettingsViewModel>() {
    override val layoutRes: Int = R.layout.dialog_vignette_roads
    override val titleRes = R.string.mystar_leafpage_vignette_roads_title
    override val scopeId: String = "id_route_settings_scope"
    override val scopeName: String = "RouteSettingsScope"
    override val isSubScopedLeafPage: Boolean = true
    override var hasGreyVisualArea: Boolean = false
    /**
     * getOrCreateScope returns the open scope with this id if there is one, so any screen using
     * the same id and name gets the same view model instance; otherwise a new scope is created.
     */
    override fun createViewModel(): RouteSettingsViewModel = getKoin().getOrCreateScope(scopeId, named(scopeName))
        .get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to this observer only once the view lifecycle has started. That comes
        // after this method has attached the adapter, so the first state's rows are not lost to
        // the adapter check below.
        viewModel.viewState.observe(viewLifecycleOwner, {
            // Checked and unchecked go through setChecked, indeterminate sets its own flag, and a
            // null status leaves the checkbox unchanged.
            when (it.selectedStatus) {
                MBCheckboxState.STATE_CHECKED -> requireView()
                    .findViewById<MBIndeterminateCheckBox>(R.id.checkbox_vignette_roads_countries).setChecked(true)
                MBCheckboxState.STATE_UNCHECKED -> requireView()
                    .findViewById<MBIndeterminateCheckBox>(R.id.checkbox_vignette_roads_countries).setChecked(false)
                MBCheckboxState.STATE_INDETERMINATE -> requireView()
                    .findViewById<MBIndeterminateCheckBox>(R.id.checkbox_vignette_roads_countries).isIndeterminate = true
                null -> Unit
            }
            // The safe cast skips the submission when no VignetteRoadsAdapter is attached.
            requireView().findViewById<RecyclerView>(R.id.rv_countries_selection).adapter?.let { adapter ->
                (adapter as? VignetteRoadsAdapter)?.submitList(it.adapterList)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_countries_selection).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = VignetteRoadsAdapter(viewModel)
        }
        // Changes to the header checkbox go to the view model, which also receives the row
        // changes.
        requireView().findViewById<MBIndeterminateCheckBox>(R.id.checkbox_vignette_roads_countries).run {
            setOnStateChangedListener(viewModel)
        }
    }

    /**
     * The selection is applied before the base dismissal runs, so whatever the user changed in the
     * dialog is passed on each time it closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.updateCountriesSelection()
        super.onDismiss(dialog)
    }
}
