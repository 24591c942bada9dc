/*
 * A leaf page that hosts a flow of child fragments, starting at the QR scan screen. The injected
 * FindStationByIdNavigator is pointed at this page from view creation until destroy. The
 * fromBatteryPage argument picks a horizontal slide and keeps a back-arrow left icon. Otherwise
 * the icon switches between close and back arrow with the depth of the child back stack. Back
 * presses pop that stack while it holds more than one entry, else dismiss the page.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class FindStationByIdLeafPage : LeafPage(), KoinComponent {

    companion object {
        private const val FROM_BATTERY_PAGE = "arg.fromBatteryPage"

        fun newInstance(fromBatteryPage: Boolean = false) = FindStationByIdLeafPage().apply {
            arguments = Bundle().apply {
                putBoolean(FROM_BATTERY_PAGE, fromBatteryPage)
            }
        }
    }

    override val animationType: AnimationUtils.Slide by lazy {
        if (fromBatteryPage) AnimationUtils.Slide.HORIZONTAL else AnimationUtils.Slide.VERTICAL
    }

    private val navigator: FindStationByIdNavigator by inject()

    /**
     * Falls back to false when there are no arguments, as when the page is built without
     * newInstance.
     */
    private val fromBatteryPage by lazy { arguments?.getBoolean(FROM_BATTERY_PAGE, false) ?: false }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.leaf_page_find_station, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.leafPage = this
        navigator.showScanQrCodeFragment()
        // Each child back-stack change recomputes the left icon, so pushing a second screen turns
        // the close icon into a back arrow.
        childFragmentManager.addOnBackStackChangedListener { refreshActionIcon() }
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.leafPage = null
    }

    override fun handleBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            // Returns false after popping a child screen, and true only after dismissing the page.
            return false
        }
        dismiss()
        return true
    }

    private fun refreshActionIcon() {
        leafPageViewModel.imageLeftRes.postValue(updateLeftIcon())
    }

    override fun updateLeftIcon(): Int {
        return if (fromBatteryPage || childFragmentManager.backStackEntryCount > 1) {
            R.drawable.ic_arrow_left_black_24dp
        } else {
            R.drawable.ic_close_mystar
        }

    }
}
