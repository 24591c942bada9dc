/*
 * Hosts a bottom-sheet screen that searches map markers for one category and forwards all search
 * work to CategorySearchViewModel. The category, and optionally a point with a zoom level, come
 * from arguments set by the newInstance factories and are read lazily. After layout the fragment
 * either zooms to that point and searches or asks for markers in the current area. While its view
 * exists it listens to navigator zoom clicks, the category's filter-refresh events, map transforms
 * and SearchInThisAreaHandler button clicks. onStart/onStop hand the view model a weak reference
 * to the fragment and tell it the screen is shown or hidden.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Registered with SearchInThisAreaHandler from onViewCreated and removed in onDestroyView, so
 * clicks arrive only while a view exists.
 */
class CategorySearchFragment : Fragment(), OnRemoveFragmentEvent, SearchInThisAreaHandler.OnSearchInThisAreaButtonClickListener {

    private val categorySearchViewModel by viewModel<CategorySearchViewModel>()
    private val navigator by inject<MapNavigator>()

    // Falls back to charging stations when no category ordinal was passed
    private val category: Categories by lazy {
        // A missing key or null arguments gives -1; any value from 0 upward indexes
        // Categories.values(), so ordinal 0 picks the first declared category.
        val categoryOrdinal = arguments?.getInt(ARG_CATEGORY_ORDINAL, -1) ?: -1
        if (categoryOrdinal > -1) Categories.values()[categoryOrdinal]
        else Categories.CHARGING_STATION
    }

    private val aroundPoi: GeoCoordinate? by lazy {
        // Null when the fragment was built with the single-argument newInstance, which turns the
        // search into a plain area search.
        arguments?.getSerializable(ARG_AROUND_POI) as GeoCoordinate?
    }

    private val withZoomLevel: Double? by lazy {
        // Bundle.getDouble returns 0.0 for a missing key, so this is null only when arguments
        // itself is null.
        arguments?.getDouble(ARG_WITH_ZOOM_LEVEL)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view model gets the category and its title before binding, so the layout sees filled
        // values on its first bind.
        val binding = FragmentCategorySearchNewBinding.inflate(inflater, container, false)
        categorySearchViewModel.category = category
        categorySearchViewModel.categoryItemName.value = getString(category.titleRes)
        binding.viewModel = categorySearchViewModel

        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root

        // Deferred until the view is attached and laid out; the !! rely on
        // isSpecificCategorySearchIsRequested having checked both values.
        root.post {
            if (isSpecificCategorySearchIsRequested()) {
                zoomInAreaAndSearch(category, aroundPoi!!, withZoomLevel!!)
            } else categorySearchViewModel.mayRequestMarkers()
        }

        // Starts collapsed with a half-expanded step, and the suggestions list is marked as the
        // sheet's scrollable child.
        root.setBottomSheetEnableHalfExpandedState(true)
        root.setBottomSheetExpandState(BottomSheetState.COLLAPSED)
        root.setBottomSheetScrollableContent(R.id.searchSuggestions)
        root.setBottomSheetCollapseAnchor(
                root.resources.getDimensionPixelSize(R.dimen.station_search_bottom_sheet_anchor).toFloat()
        )

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToZoomInClickEvent()
        subscribeToMapTransform()
        subscribeToFilterRefreshedEvent()

        // On every scroll of the suggestion list, toggleViewByScroll updates the scroll_shadow
        // view from the list's scroll position.
        view.findViewById<RecyclerView>(R.id.searchSuggestions)?.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        requireView().findViewById<RecyclerView>(R.id.searchSuggestions)
                                ?.let { suggestions ->
                                    suggestions.toggleViewByScroll(requireView().findViewById(R.id.scroll_shadow)
                                    )
                                }
                    }
                })
        // The filter chips scroll horizontally with mb_unit_x3 spacing between items.
        view.findViewById<RecyclerView>(R.id.filter_list).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecorator(resources.getDimensionPixelSize(R.dimen.mb_unit_x3)))
        }
        categorySearchViewModel.mapManager.myMap.isMapTransforming
                .observe(viewLifecycleOwner, Observer {
                    // Recomputes the bounding box only when a transform ends (false), not on every
                    // intermediate true.
                    if (it.not()) {
                        categorySearchViewModel.updatedMapBoundingBox()
                    }
                })
    }

    override fun onStart() {
        super.onStart()
        // The weak reference lets the view model reach the fragment while it is started without
        // keeping it alive; onStop clears it.
        categorySearchViewModel.fragment = WeakReference(this)
        categorySearchViewModel.onScreenShown()
        categorySearchViewModel.checkIfFiltersAreDefault()
    }

    override fun onStop() {
        super.onStop()
        categorySearchViewModel.fragment = null
        categorySearchViewModel.onScreenHidden()
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        // Markers stay on the map only when the caller passes LeaveMapMarkers; in both cases the
        // navigator's top button is removed.
        if (!removeArguments.contains(RemoveArgument.LeaveMapMarkers)) {
            categorySearchViewModel.removeMarkers()
        }
        navigator.removeTopButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SearchInThisAreaHandler.removeListener(this)
    }

    /**
     * Public entry used on first layout; sets the category first so the view model searches the
     * right one around the point.
     */
    fun zoomInAreaAndSearch(category: Categories, aroundPoi: GeoCoordinate, zoomLevel: Double) {
        categorySearchViewModel.category = category
        categorySearchViewModel.zoomInAreaAndSearch(aroundPoi, zoomLevel)
    }

    private fun subscribeToZoomInClickEvent() {
        // If the navigator has no zoomInClickEvent, nothing is subscribed; each emission runs a
        // zoom-in search with the view model's defaults.
        navigator.zoomInClickEvent?.observe(viewLifecycleOwner, Observer { liveEvent ->
            categorySearchViewModel.zoomInAreaAndSearch()
        })
    }

    private fun subscribeToFilterRefreshedEvent() {
        // getContentIfNotHandled returning null skips the event, so one refresh triggers
        // onFilterChanged only once.
        category.filterRefreshedEvent.observe(viewLifecycleOwner, Observer { liveEvent ->
            liveEvent.getContentIfNotHandled()?.run {
                categorySearchViewModel.onFilterChanged(category)
            }
        })
    }

    private fun subscribeToMapTransform() {
        SearchInThisAreaHandler.addListener(this)
        // A pending request is cleared before it is handled so it runs once for this view, then it
        // acts like a button click.
        if (SearchInThisAreaHandler.requestNewSearch) {
            SearchInThisAreaHandler.requestNewSearch = false
            onSearchInThisAreaButtonClicked()
        }
    }

    override fun onSearchInThisAreaButtonClicked() {
        // Hides the button, lets the view model deal with old markers, then requests markers for
        // the new area, in that order.
        navigator.removeTopButton()
        categorySearchViewModel.handleOldMarkersForSearchTheArea()
        categorySearchViewModel.requestMarkers()
    }

    /**
     * Called when the user moves the map, as opposed to the transform-end observer in
     * onViewCreated.
     */
    override fun onUserTransformMap() {
        categorySearchViewModel.userUpdatedMapBoundingBox()
    }

    private fun isSpecificCategorySearchIsRequested(): Boolean =
            aroundPoi != null && withZoomLevel != null

    companion object {

        private const val ARG_CATEGORY_ORDINAL = "arg.categoryOrdinal"
        private const val ARG_AROUND_POI = "arg.aroundPoi"
        private const val ARG_WITH_ZOOM_LEVEL = "arg.withZoomLevel"

        /**
         * Category only: no point or zoom, so the first layout falls back to mayRequestMarkers.
         */
        fun newInstance(category: Categories) = CategorySearchFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CATEGORY_ORDINAL, category.ordinal)
            }
        }

        /**
         * All three keys set, so the first layout zooms to aroundPoi at withZoomLevel and then
         * searches.
         */
        fun newInstance(
                category: Categories,
                aroundPoi: GeoCoordinate,
                withZoomLevel: Double
        ) = CategorySearchFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CATEGORY_ORDINAL, category.ordinal)
                putSerializable(ARG_AROUND_POI, aroundPoi)
                putDouble(ARG_WITH_ZOOM_LEVEL, withZoomLevel)
            }
        }
    }
}
