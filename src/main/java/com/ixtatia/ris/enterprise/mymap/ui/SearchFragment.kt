/*
 * Runs the map search screen inside a bottom sheet. When the view is created it sets the sheet's
 * collapse anchor, expand state, scrollable content and gesture views, along with shared map
 * feature flags. Sheet state changes are stored in the view model and decide whether the keyboard
 * and the back, clear and route buttons are shown. Vehicle updates refresh the feature set, and
 * the expand state is kept in InitialSearchState across view recreation.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.utils.extensions.showKeyboard
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetApplyGesturesToViews
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import org.koin.android.viewmodel.ext.android.getViewModel

class SearchFragment : BaseSearchFragment<SearchViewModel>() {

    /**
     * Does nothing unless the fragment is resumed. Expanding shows the keyboard only if the search
     * field has focus, while any other state hides the keyboard and hides back only when the
     * search text is empty.
     */
    override val bottomSheetStateObserver: Observer<BottomSheetState> by lazy {
        Observer<BottomSheetState> { newState ->
            if (!isResumed) return@Observer
            when (newState) {
                BottomSheetState.EXPANDED -> {
                    searchView?.let {
                        if (it.hasFocus() && isResumed) it.showKeyboard()
                    }
                    searchViewModel.isBackVisible.postValue(true)
                }
                else -> {
                    hideKeyboard()
                    if (searchViewModel.searchText.value.isEmpty()) {
                        searchViewModel.isBackVisible.postValue(false)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    // Marks a fresh instance with an isReset flag of true in its arguments.
                    putBoolean("isReset", true)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val categoryWithMargin = (searchViewModel.isChargingVisible() ||
                                         searchViewModel.isParkingVisible() ||
                                         searchViewModel.isFuelingVisible())
        // The alternative anchor dimension is used when any of the charging, parking or fueling
        // categories is visible.
        val anchor = if (!categoryWithMargin) R.dimen.search_bottom_sheet_anchor
        else R.dimen.search_bottom_sheet_anchor_with_cat

        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(anchor).toFloat())
        subscribeToBottomSheetState()
        subscribeToVehicleUpdate()
        // Reads the state saved by onDestroyView before resetting it to COLLAPSED, so a saved
        // state is applied once and the next screen starts collapsed.
        view.setBottomSheetExpandState(InitialSearchState.initialSearchScreenState)
        view.setBottomSheetScrollableContent(R.id.searchSuggestions)
        view.setBottomSheetApplyGesturesToViews(
            R.id.category_search_recycler_view,
            R.id.searchView, R.id.imageView_clear, R.id.search_input
        )
        InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED
        SearchInThisAreaHandler.isEnabled = false
        navigator.removeTopButton()
        // These flags are set on a shared object rather than on this fragment, so they outlast it
        // unless other code changes them.
        MapFeatureSetup.apply {
            this.isDeviceMarkerClickable = true
            this.isVehicleMarkerClickable = true
            this.isLongClickEnabled = true
            this.isEQChargingStationVisible = false
        }
        searchViewModel.refreshHistoryLocations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        InitialSearchState.initialSearchScreenState = searchViewModel.currentScreenState
    }

    private fun subscribeToBottomSheetState() {
        // If there is no state holder, nothing is observed. Null states are skipped, and every
        // other state is stored before the buttons are recomputed.
        navigator.bottomSheetState?.observe(viewLifecycleOwner, Observer {
            it?.let { state ->
                searchViewModel.currentScreenState = state
                refreshRightSearchBarButton()
            }
        })
        navigator.resetEvent.observe(viewLifecycleOwner, Observer {
            // Resets the search only when the event yields unhandled content.
            if (it.contentIfNotHandled != null) searchViewModel.reset()
        })
    }

    private fun subscribeToVehicleUpdate() {
        searchViewModel.vehicleDataProvider.vehicleStatusUpdateEvent.observe(viewLifecycleOwner, Observer {
            searchViewModel.updateFeatureSet()
        })
    }

    /**
     * Non-empty text shows clear and hides route. Empty text hides clear and shows route only when
     * the sheet is COLLAPSED, so an expanded sheet with empty text hides both buttons.
     */
    private fun refreshRightSearchBarButton() = searchViewModel.apply {
        when {
            searchText.value.length > 0 -> {
                isClearVisible.postValue(true)
                isRouteVisible.postValue(false)
            }
            else -> {
                when (currentScreenState) {
                    BottomSheetState.COLLAPSED -> isRouteVisible.postValue(true)
                    else -> isRouteVisible.postValue(false)
                }
                isClearVisible.postValue(false)
            }
        }
    }

    override fun injectSearchViewModel(): SearchViewModel =
        getViewModel()
}
