/*
 * Hosts a three-tab home screen (home, vehicle, map) on a non-swiping pager whose pages come from
 * a fixed fragment list held by an inner state pager adapter. Tab taps go from the bottom
 * navigation listener into the view model's tabItem, and its observer switches the pager page and
 * sends a tracking event. Navigation hub events and the tab navigator methods open the map tab
 * first and then forward the request to the map fragment. A brand background pattern from the view
 * model goes to every page that accepts one. Feature keys are registered in onViewCreated and
 * unregistered in onDestroyView; the activity's content container fills the parent while this view
 * exists and sits below the toolbar once it is destroyed.
 */
package com.ixtatia.mycar.screen.main

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.menu.MBAppFamilyHomeFragment
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbappfamily.utils.extensions.registerForFeatureKeys
import com.ixtatia.mbappfamily.utils.extensions.unregisterForFeatureKeys
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.HomeFragment
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.getBrandOverride
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.screen.vehicle.VehicleFragment
import com.ixtatia.mycar.shared.extension.post
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenCallback
import com.ixtatia.ris.enterprise.mymap.ui.FullscreenHandler
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.InitialZoomHandler
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.BackgroundPatternContainer
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEventHub
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The viewModel used throughout is not declared here, so it comes from BaseFragment, which builds
 * it through createViewModel.
 */
class HomeNavigationPage : BaseFragment<HomeNavigationPageViewModel>(), MBAppFamilyHomeFragment, HomeTabNavigator,
    FullscreenCallback, OnFeatureChangedListener {

    companion object {

        /**
         * These pager indices must match the order of the list passed to PageAdapter, where home,
         * vehicle and map sit at 0, 1 and 2.
         */
        const val HOME_SCREEN_POSITION = 0

        const val VEHICLE_SCREEN_POSITION = 1

        const val MAP_SCREEN_POSITION = 2

        /**
         * All three feature keys are registered together in onViewCreated and handled in
         * onFeatureChanged.
         */
        private const val FEATURE_MAP = "ris-mycar-map"

        private const val FEATURE_BG_XMAS = "ris-mystar-holiday-background-xmas"

        private const val FEATURE_BG_EASTER = "ris-mystar-holiday-background-easter"

        fun newInstance(): HomeNavigationPage =
            HomeNavigationPage()
    }

    override val layoutRes: Int = R.layout.layout_home_navigation_page

    override fun createViewModel(): HomeNavigationPageViewModel {
        return getViewModel()
    }

    // region Feature visibility checker

    val featureVisibilityChecker: FeatureVisibilityChecker by inject()

    // endregion

    // Reuses fragments already restored by the child fragment manager before creating new ones
    private val pageAdapter: PageAdapter by lazy {
        // After a state restore the child fragment manager can already hold these pages; reusing
        // them keeps the adapter's list and the displayed fragments as the same objects, so the
        // casts in the navigator methods reach the visible page. The exact javaClass check skips
        // subclasses, and newInstance needs a public no-argument constructor.
        val homeFragment = childFragmentManager.fragments
            .find { it is HomeFragment && it.javaClass == HomeFragment::class.java }
            ?: HomeFragment::class.java.newInstance()
        val vehicleFragment = childFragmentManager.fragments
            .find { it is VehicleFragment && it.javaClass == VehicleFragment::class.java }
            ?: VehicleFragment::class.java.newInstance()
        val mapFragment = childFragmentManager.fragments
            .find { it is MapFragment && it.javaClass == MapFragment::class.java }
            ?: MapFragment::class.java.newInstance()

        PageAdapter(listOf(homeFragment, vehicleFragment, mapFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener and the tabItem observer are in place before handleState selects the home
        // tab.
        setupBottomNavigation()
        handleState(savedInstanceState)
        setupScreenPager()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).fullscreenHandler =
            FullscreenHandler(
                this,
                requireView().findViewById(R.id.view_shadow),
                requireView().findViewById(R.id.view_bottom_navigation)
            )

        prepareContainerForFullscreen()

        subscribeToNavigationHub()

        // Each non-null brand is applied to every page that implements BackgroundPatternContainer;
        // a non-null brand override from the feature visibility checker is used in its place.
        viewModel.carBrandBackgroundPattern.observeFilterNotNull(viewLifecycleOwner) { brand ->
            pageAdapter.let {
                for (index in 0 until it.count) {
                    val item = it.getItem(index)
                    if (item is BackgroundPatternContainer) {
                        item.setBackgroundBrandPattern(featureVisibilityChecker.getBrandOverride() ?: brand)
                    }
                }
            }
        }

        // Paired with the unregister call in onDestroyView, so feature changes only arrive while
        // the view exists.
        registerForFeatureKeys(FEATURE_MAP, FEATURE_BG_XMAS, FEATURE_BG_EASTER)
    }

    private fun subscribeToNavigationHub() {
        // The content read from each event is checked against three event types in turn. The first
        // match handles it and returns, and any other content is ignored.
        NavigationEventHub.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            val content = event.contentIfNotHandled
            (content as? NavigationEvent.VehicleBatteryDialogNavigationEvent)?.let { batteryEvent ->
                leafPageNavigator.navigateToZevVehicleBatteryScreen(
                    false, batteryEvent.poolId, batteryEvent.stationId,
                    batteryEvent.cpoEvseId, batteryEvent.doIfAlreadyOpen
                )
                return@Observer
            }
            (content as? NavigationEvent.RatingSpaDialogNavigationEvent)?.let { ratingEvent ->
                leafPageNavigator.navigateToCommentSpaScreen(false, ratingEvent.webData)
                return@Observer
            }
            (content as? NavigationEvent.MapTabNavigationEvent)?.let {
                openMapTab()
                return@Observer
            }

        })

    }

    override fun onDestroyView() {
        // Unregistering before super stops feature callbacks from touching the view after it is
        // gone.
        unregisterForFeatureKeys(FEATURE_MAP, FEATURE_BG_XMAS, FEATURE_BG_EASTER)
        prepareContainerWithoutFullScreen()
        super.onDestroyView()
    }

    /**
     * reset clears any earlier constraints, then all four edges are tied to the parent, so the
     * container covers the whole activity area. Nothing happens if the container is missing or its
     * parent is not a ConstraintLayout.
     */
    private fun prepareContainerForFullscreen() {
        activity?.findViewById<ViewGroup>(com.ixtatia.mbreachmekit.R.id.content_container)
            ?.let { container ->
                val layoutParams = container.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.reset()
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    container.requestLayout()
                }
            }
    }

    private fun prepareContainerWithoutFullScreen() {
        activity?.findViewById<ViewGroup>(com.ixtatia.mbreachmekit.R.id.content_container)
            ?.let { container ->
                val layoutParams = container.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // Same guard as prepareContainerForFullscreen; reset is needed so no old top
                    // constraint stays next to the new toolbar anchor.
                    layoutParams.reset()
                    // Top is cleared and anchored below the toolbar instead, the opposite of
                    // prepareContainerForFullscreen.
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToBottom = R.id.toolbar
                    container.requestLayout()
                }
            }
    }

    private fun setupBottomNavigation() {
        val bottomNavigationView = requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
        // Selecting the vehicle tab refreshes it each time, even when it is already current. An
        // unknown menu id gives a null item, which observeFilterNotNull then drops, so the page
        // does not change. Returning true marks the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            val item = TabItem.values().find { it.menuId == menuItem.itemId }
            if (item?.menuId == TabItem.VEHICLE.menuId) {
                viewModel.refreshVehicleTab()
            }

            // Writing only on change avoids a second page switch and tracking event when
            // openMapTab has already set the value and then sets selectedItemId.
            if (item != viewModel.tabItem.value) {
                viewModel.tabItem.value = item
            }
            true

        }

        // This observer is the single place that changes the pager page for tab changes.
        viewModel.tabItem.observeFilterNotNull(viewLifecycleOwner) {
            setMenuContentFragment(it)
        }

        // The bottom navigation and its shadow are always shown or hidden together.
        viewModel.isVehicleAvailable.observeFilterNotNull(viewLifecycleOwner) { isVehicleAvailable ->
            requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).visibility =
                if (isVehicleAvailable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            requireView().findViewById<View>(R.id.view_shadow).visibility =
                if (!isVehicleAvailable) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        toggleMapTabVisibility()
    }

    /**
     * Runs at setup and again when FEATURE_MAP changes; visibility is written only when it differs
     * from the current state.
     */
    private fun toggleMapTabVisibility() {
        requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)
            ?.menu
            ?.findItem(R.id.id_map_tab)
            ?.apply {
                val isMapTabVisible = featureVisibilityChecker.isFeatureVisible(FEATURE_MAP)
                if (this.isVisible != isMapTabVisible) {
                    this.isVisible = isMapTabVisible
                }
            }
    }

    private fun handleState(savedInstanceState: Bundle?) {
        // Only a fresh start selects the home tab here; after a restore this method does nothing.
        if (savedInstanceState == null) {
            setMenuContentFragment(TabItem.HOME)
        }
    }

    private fun setupScreenPager() {
        requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).adapter = pageAdapter
        // With three pages, a limit of 2 keeps every page attached whichever one is current, while
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the current page.
        requireView().findViewById<NoSwipeViewPager>(R.id.container_pager).offscreenPageLimit = 2
    }

    /**
     * A null tab does nothing. For example, TabItem.VEHICLE jumps without animation to page 1 and
     * records a tracking event with VehicleFragment's class name.
     */
    private fun setMenuContentFragment(tabItem: TabItem?) {
        tabItem?.also {
            when (it) {
                TabItem.HOME -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager)
                        .setCurrentItem(HOME_SCREEN_POSITION, false)
                    MBTrackingService.trackEvent(
                        MyStarEvent.ScreenTracking.HomeTabItemOpen(HomeFragment::class.java.canonicalName)
                    )
                }
                TabItem.VEHICLE -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager)
                        .setCurrentItem(
                            VEHICLE_SCREEN_POSITION,
                            false
                        )
                    MBTrackingService.trackEvent(
                        MyStarEvent.ScreenTracking.HomeTabItemOpen(VehicleFragment::class.java.canonicalName)
                    )
                }
                TabItem.MAP -> {
                    requireView().findViewById<NoSwipeViewPager>(R.id.container_pager)
                        .setCurrentItem(MAP_SCREEN_POSITION, false)
                    MBTrackingService.trackEvent(
                        MyStarEvent.ScreenTracking.HomeTabItemOpen(MapFragment::class.java.canonicalName)
                    )
                }
            }
            // Posted to the main looper, the dispatch runs after the current message, once the
            // page switch above is done.
            Runnable { viewModel.carBrandBackgroundPattern.dispatch() }.post(Looper.getMainLooper())
        }
    }

    /**
     * Each map request opens the map tab first and then forwards the call to the map fragment held
     * by the adapter.
     */
    override fun openGeofencing(navigateToViolationList: Boolean) {
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openGeofencing(navigateToViolationList)
    }

    override fun openVehicleLocation(coordinate: GeoCoordinate, updatedAt: Long?) {
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openVehicleLocation(coordinate, updatedAt)
    }

    override fun openAppointmentPoiDetail(nameOfAppointment: String, coordinate: GeoCoordinate) {
        // The static zoom flag is set before the map tab opens, in each request that carries a
        // target position or area.
        InitialZoomHandler.skipInitialZoom = true
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openAppointmentPoiDetail(
            nameOfAppointment,
            coordinate
        )
    }

    /**
     * Only switches to the map tab; nothing is forwarded to the map fragment.
     */
    override fun openAutomatedValetParkingDetail() {
        openMapTab()
    }

    private fun openMapTab() {
        // Setting selectedItemId fires the listener, which then finds tabItem already MAP and
        // leaves it alone.
        viewModel.tabItem.value = TabItem.MAP
        requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId = TabItem.MAP.menuId
    }

    /**
     * Unlike the map calls, the cast here is as?, so if the home page is not a HomeFragment the
     * deep link call is skipped.
     */
    override fun navigateFromDeepLinkIfPossible() {
        viewModel.tabItem.value = TabItem.HOME
        requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation).selectedItemId =
            TabItem.HOME.menuId
        (pageAdapter.getItem(HOME_SCREEN_POSITION) as? HomeFragment)?.navigateFromDeepLinkIfPossible()
    }

    override fun openLastMileNavigation(vehicleCoordinate: GeoCoordinate, destinationCoordinate: GeoCoordinate) {
        InitialZoomHandler.skipInitialZoom = true
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openLastMileNavigation(
            vehicleCoordinate,
            destinationCoordinate
        )
    }

    override fun openChargingStationSearch(aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        InitialZoomHandler.skipInitialZoom = true
        openMapTab()
        (pageAdapter.getItem(MAP_SCREEN_POSITION) as MapFragment).openChargingStationSearch(aroundPoi, withZoomLevel)
    }

    override fun getToolbar(): Toolbar {
        // The host activity must be an MBAppFamilyActivity, or this cast throws.
        return (activity as MBAppFamilyActivity).createToolbar()
    }

    /**
     * While the map animates, every menu item is disabled so tabs cannot change; each one is
     * enabled again when isAnimating is false.
     */
    override fun onAnimationStateChanged(isAnimating: Boolean) {
        val menu = requireView().findViewById<BottomNavigationView>(R.id.view_bottom_navigation)?.menu ?: return
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = !isAnimating
        }
    }

    override fun isMapCurrentTab(): Boolean {
        return viewModel.tabItem.value == TabItem.MAP
    }

    /**
     * The map key toggles the map tab and either holiday key reloads the background; other keys
     * are ignored.
     */
    override fun onFeatureChanged(key: String) {
        if (key == FEATURE_MAP) {
            toggleMapTabVisibility()
        }

        if (key == FEATURE_BG_XMAS || key == FEATURE_BG_EASTER) {
            viewModel.refreshBrandBackground()
        }
    }

    /**
     * menuId ties each tab to its bottom navigation item, and the listener uses it to look a tab
     * up from a tapped item.
     */
    enum class TabItem(val menuId: Int) {
        HOME(R.id.id_home_tab),
        VEHICLE(R.id.id_vehicle_services_tab),
        MAP(R.id.id_map_tab)
    }

    /**
     * The list is fixed when the adapter is created, so getItem returns the same instances each
     * time, and the pages are managed by the child fragment manager.
     */
    inner class PageAdapter(private var fragmentList: List<Fragment>) :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = fragmentList.size

        override fun getItem(pos: Int): Fragment = fragmentList[pos]
    }
}
