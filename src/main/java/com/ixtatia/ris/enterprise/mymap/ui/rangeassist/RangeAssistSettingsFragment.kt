/*
 * Shows the range-assist settings list and feeds it two live inputs: the vehicle's state of charge
 * and save clicks from the navigator. On view creation it first asks the view model to show the
 * save and cancel text, then subscribes both observers to viewLifecycleOwner, so they stop when
 * the view is destroyed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.navigation.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.ui.TitledListFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class RangeAssistSettingsFragment(private val vehicleDataProvider: VehicleDataProvider) :
    TitledListFragment() {

    /**
     * Resolved from the Koin root scope on first access, which happens inside subscribeToEvents.
     */
    private val navigator: SettingsNavigator by lazy {
        getKoin().rootScope.get(SettingsNavigator::class, null, null)
    }
    private val rangeAssistSettingsViewModel: RangeAssistSettingsViewModel by lazy {
        getViewModel<RangeAssistSettingsViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rangeAssistSettingsViewModel.showSaveButton()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Each charge reading is passed straight through; the view model decides how the switch
        // and slider react.
        vehicleDataProvider.vehicleStateOfCharge.observe(viewLifecycleOwner, Observer {
            rangeAssistSettingsViewModel.updateStateOfChargeValue(it)
        })

        // When onSaveClicked returns null, no observer is registered and saves from this screen
        // never reach the view model.
        navigator.onSaveClicked()?.observe(viewLifecycleOwner, Observer<LiveEvent<Unit>> {
            rangeAssistSettingsViewModel.onSaveClicked()
        })
    }

    override val titledListViewModel: RangeAssistSettingsViewModel
        get() = getViewModel()
}
