/*
 * Swaps settings pages into the attached leaf page's fragment container and drives that page's
 * header controls through its view model. Every method goes through settingsFragment, so it must
 * be assigned first; while it is null, the show methods do nothing and the others return null.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment

import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.mapsettings.MapSettingsFragment
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RangeAssistSettingsFragment

/**
 * This class is using to handle the Navigation within Settings.
 */
class SettingsNavigator(private val vehicleDataProvider: VehicleDataProvider) {

    /**
     * Every method reads this anew, so reassigning it points later calls at the new page.
     */
    var settingsFragment: SettingsLeafPage? = null

    fun showMapSettingsFragment() {
        replaceFragment(MapSettingsFragment())
    }

    fun showRangeAssistSettingsFragment() {
        replaceFragment(RangeAssistSettingsFragment(vehicleDataProvider))
    }

    fun setBackButtonVisibility(isBackButtonVisible: Boolean): Unit? {
        return settingsFragment?.leafPageViewModel?.isBackVisible?.postValue(isBackButtonVisible)
    }

    /**
     * Save and Cancel always share one visibility and Back takes the opposite, e.g. true shows
     * Save and Cancel and hides Back.
     */
    fun setSaveAndCancelTextVisibility(isSaveTextVisible: Boolean) {
        settingsFragment?.leafPageViewModel?.isSaveTextVisible?.postValue(isSaveTextVisible)
        settingsFragment?.leafPageViewModel?.isCancelTextVisible?.postValue(isSaveTextVisible)
        settingsFragment?.leafPageViewModel?.isBackVisible?.postValue(!isSaveTextVisible)
    }

    /**
     * Hands back the save event itself so callers can observe it; nothing is fired here.
     */
    fun onSaveClicked(): MutableLiveEvent<Unit>? {
        return settingsFragment?.leafPageViewModel?.onSave
    }

    fun onClickBack(): Unit? {
        return settingsFragment?.leafPageViewModel?.onClickBack()
    }

    /**
     * Each swap is pushed onto the child back stack, so popping it restores the previous page in
     * the container.
     */
    private fun replaceFragment(fragment: Fragment) {
        settingsFragment?.apply {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
