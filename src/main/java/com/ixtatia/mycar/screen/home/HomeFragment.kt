/*
 * Runs the home tab: it binds a kept adapter to the view model's home items, switches between that
 * list and a no-vehicle panel, and shows a floating warning indicator while the status card
 * carrying a warning line is cut off at the bottom. The view model's command queue is handed to
 * the adapter and is also observed here, where a check-indicator command triggers a posted
 * recheck; every scroll triggers the same recheck. The brand background follows the selected car
 * and is redrawn when either holiday feature key changes. A permission request for appointments
 * runs whenever the appointments repository emits, and a grant reloads the appointments.
 */
package com.ixtatia.mycar.screen.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.featuretoggling.OnFeatureChangedListener
import com.ixtatia.mbappfamily.utils.toVehicleBrand
import com.ixtatia.mbappfamily.utils.extensions.registerForFeatureKeys
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbuikit.image.background.Brand
import com.ixtatia.mbuikit.image.background.MBBrandBackgroundView
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemRepository
import com.ixtatia.mycar.screen.home.items.status.StatusItem
import com.ixtatia.mycar.screen.home.items.status.StatusItemViewHolder
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineAdapter
import com.ixtatia.mycar.screen.main.SupportPageOpener
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.getBrandOverride
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.ui.BackgroundPatternContainer
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent

class HomeFragment : BaseFragment<HomeViewModel>(),
    KoinComponent,
    BackgroundPatternContainer,
    OnFeatureChangedListener
{

    // Set in onViewCreated before any other use; onDestroyView and the indicator checks read it,
    // so they rely on a view having been created first.
    internal lateinit var homeAdapter: HomeAdapter
    private val appointmentsItemRepository: AppointmentsItemRepository by inject()
    private val featureVisibilityChecker: FeatureVisibilityChecker by inject()
    private val permissionPromptService: PermissionPromptService by inject()
    private val myCarProvider: MyCarProvider by inject()
    private val inAppRatingDialogCreator: InAppRatingDialogCreator by inject()
    // Pixel threshold: the status card must reach further than this below the list's bottom edge
    // before the indicator shows.
    private val warningIndicatorOffset by lazy { resources.getDimensionPixelSize(R.dimen.mb_unit_x12) }
    // Bottom padding of the root layout, applied only while a vehicle is selected.
    internal val bottomPadding by lazy { resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshBrandBackground()

        if (mHelper.isChargeHistoryAvailable()) {
            mHelper.openMapScreen(activity)
        }

        // Built once per fragment instance and kept across view recreation; onDestroyView stops
        // the item lifecycles of its holders when the view goes away, and each new view hands it
        // its own lifecycle owner.
        if (!::homeAdapter.isInitialized) {
            homeAdapter = HomeAdapter(
                this,
                viewModel.commandQueue,
                viewLifecycleOwner
            )
        }
        // Reassigned on every view creation, so the kept adapter ties new items to the current
        // view's lifecycle and not to one that was already destroyed.
        homeAdapter.viewLifecycleOwner = viewLifecycleOwner
        requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = homeAdapter
            it.itemAnimator = null
        }

        viewModel.homeItemsList.observeFilterNotNull(viewLifecycleOwner) {
            homeAdapter.submitList(it)
        }

        viewModel.commandQueue.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Command.Warning.CheckForIndicator -> {
                    requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view)?.run {
                        // Defers the check to a later pass of the main thread, so it reads the
                        // list's layout after the latest submitted items have had a chance to be
                        // laid out.
                        post {
                            displayWarningIndicator(this)
                        }
                    }
                }
                else -> Unit
            }
        })

        viewModel.isNoVehicleSelected.observeFilterNotNull(viewLifecycleOwner) { noVehicleSelected ->
            requireView().findViewById<CoordinatorLayout>(R.id.root).setPadding(0, requireView().findViewById<CoordinatorLayout>(R.id.root).paddingTop, 0, if (noVehicleSelected) 0 else bottomPadding
            )
            requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view).visibility = if (noVehicleSelected) View.GONE else View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.home_no_connected_vehicle).visibility = if (noVehicleSelected) View.VISIBLE else View.GONE

            // The listener is set again on each emission; it stays inert if the fragment has no
            // context.
            requireView().findViewById<MBPrimaryButton>(R.id.home_no_connected_vehicle_button).setOnClickListener {
                context?.let {
                    startActivity(AssignVehicleActivity.getStartIntent(it, false))
                }
            }
        }

        appointmentsItemRepository.showAppointmentsPermissions.observeFilterNotNull(viewLifecycleOwner) {
            checkAppointmentsPermissions()
        }

        setupWarningIndicator()

        registerForFeatureKeys("ris-mystar-holiday-background-xmas", "ris-mystar-holiday-background-easter")
    }

    override fun onResume() {
        super.onResume()

        // The callback casts the host activity to SupportPageOpener and opens the support page
        // through it; a null activity skips the call.
        inAppRatingDialogCreator.showInAppRatingIfPossible(activity, parentFragmentManager) {
            (activity as SupportPageOpener?)?.openSupportPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        homeAdapter.holders.forEach { it.stopItemLifecycle() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mHelper.showScreen(requireActivity())
    }

    override fun setBackgroundBrandPattern(brand: Brand) {
        requireView().findViewById<MBBrandBackgroundView>(R.id.home_brand_background_view)?.let {
            // A brand override from the feature checker wins over the brand passed in; if the
            // background view is absent nothing changes.
            it.brand = featureVisibilityChecker.getBrandOverride() ?: brand
        }
    }

    override fun onFeatureChanged(key: String) {
        when (key) {
            "ris-mystar-holiday-background-xmas", "ris-mystar-holiday-background-easter" -> {
                refreshBrandBackground()
            }
        }
    }

    fun navigateFromDeepLinkIfPossible() {
        // The call is forwarded only while the fragment is attached to its activity; otherwise it
        // is dropped.
        if (isAdded) {
            viewModel.navigateFromDeepLinkIfPossible()
        }
    }

    private fun refreshBrandBackground() {
        // Any null in the chain (no selected car, no segment, or no brand for it) leaves the
        // current background as it is.
        myCarProvider.selectedCar?.vehicleSegment?.toVehicleBrand()?.let(::setBackgroundBrandPattern)
    }

    private fun checkAppointmentsPermissions() {
        // Requires both the appointments feature to be visible and an attached context; otherwise
        // no prompt is shown.
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-home-appointments") && context != null) {

            PermissionRequestHelper(
                this,
                appointmentsItemRepository.requiredPermissions,
                permissionPromptService
            ).apply {
                // A denial does nothing here. Only a grant reloads the appointments, passing
                // false.
                requestAll { isGranted, _ ->
                    if (isGranted) {
                        appointmentsItemRepository.loadUserAppointments(false)
                    }
                }

                permissionRequestHelper = this
            }
        }
    }

    private fun setupWarningIndicator() {
        requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.setOnClickListener {
            getStatusItemViewHolder()?.let { holder ->
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view).smoothScrollToPosition(holder.adapterPosition)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.home_tab_recycler_view)
            .addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        displayWarningIndicator(recyclerView)
                    }
                }
            )
    }

    // The indicator shows only when the status lines hold a warning and the last visible item is
    // the StatusItem sticking out past the list's bottom. For example, with a list height of 1800,
    // a card bottom of 2000 and an offset of 120, the delta is 200, which exceeds 120, so the
    // indicator shows. With a card bottom of 1900 the delta is 100 and it hides.
    internal fun displayWarningIndicator(recyclerView: RecyclerView) {
        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
        if (hasWarning() && layoutManager != null) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Only the element at lastVisibleItemPosition can pass the index test, so the mapping
            // yields at most one non-negative value. The result is that position or -1.
            val visibleItemIndex = homeAdapter.currentList
                .mapIndexed { index, item ->
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION &&
                        item is StatusItem &&
                        index == lastVisibleItemPosition &&
                        getWarningIndicatorBottomDelta(recyclerView, index) > warningIndicatorOffset
                    ) {
                        index
                    } else {
                        -1
                    }
                }
                .lastOrNull { it != -1 } ?: -1
            if (visibleItemIndex != -1) {
                requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.show()
            } else {
                requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
            }
        } else {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
        }
    }

    private fun getWarningIndicatorBottomDelta(recyclerView: RecyclerView, index: Int): Int {
        // If no holder is found for the index, bottom falls back to 0, so the delta is minus the
        // list height and stays below any non-negative offset.
        val bottom = recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.bottom ?: 0
        return bottom - recyclerView.height
    }

    private fun hasWarning(): Boolean {
        // Reads the nested status-line list of the status card. The result is false when there is
        // no status holder or inner recycler, or when that recycler's adapter is not a
        // StatusLineAdapter.
        return (
            getStatusItemViewHolder()?.itemView?.findViewById<RecyclerView>(R.id.status_line_items_recycler)?.adapter as? StatusLineAdapter
            )?.currentList?.any { it.isWarning } ?: false
    }

    private fun getStatusItemViewHolder(): BaseHomeItemViewHolder? {
        // Returns the first StatusItemViewHolder among the adapter's tracked holders, or null if
        // none is tracked.
        return homeAdapter.holders.firstOrNull { viewHolder ->
            viewHolder is StatusItemViewHolder
        }
    }

    // Resolved through Koin's getViewModel for this fragment.
    override fun createViewModel(): HomeViewModel = getViewModel()
    override val layoutRes: Int = R.layout.fragment_home
}
