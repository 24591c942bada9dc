/*
 * Hosts the map settings list on the shared titled-list screen, with its view model supplied by
 * Koin. It subscribes to the electric-range event once in onCreate. On each view creation it shows
 * the back button and hides save and cancel, and each event opens an info dialog.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapUserInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.TitledListFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class MapSettingsFragment : TitledListFragment() {

    override val titledListViewModel: MapSettingsViewModel
        get() = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance while views can be recreated, so the observer
        // tied to the fragment's lifecycle is registered only once.
        subscribeToEvents()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        titledListViewModel.showBackButton()
        titledListViewModel.hideSaveAndCancelButton()
    }

    private fun subscribeToEvents() {
        // The carried value is ignored; every emission opens the dialog.
        titledListViewModel.showElectricRangeUserInfo.observe(this, Observer {
            showRangeOnMapUserInfoDialog()
        })
    }

    private fun showRangeOnMapUserInfoDialog() {
        RangeOnMapUserInfoDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_mapsettings_electricrange_label))
            withPositiveButton(getString(R.string.general_ok))
        }
            .build()
            .show(childFragmentManager, null)
    }
}
