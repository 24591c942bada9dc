/*
 * Shows route planning from the vehicle to a destination in a bottom sheet, with a maneuver list
 * driven by RouteViewModel. A destination passed through newInstance is read back from the
 * arguments in onCreate, and a non-null one starts routing. The same onCreate registers every
 * observer with the fragment itself as lifecycle owner, so the observers outlive individual views.
 * The view-model backs the data-bound layout and sends LiveData events, while route updates from
 * the map flow back into it through updateRoute. When range assist is visible, settings saves and
 * two EQ route events open dialogs whose buttons call back into the view-model, and removal
 * through onRemove clears the route.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.isRangeAssistVisible
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetApplyGesturesToViews
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class RouteFragment : Fragment(), OnRemoveFragmentEvent {

    private val routeViewModel: RouteViewModel by viewModel()
    private val settingsPreferences: SettingsPreferences by inject()
    private val sendToCarToast: SendToCarToast by inject()
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()

    /**
     * Registered in onViewCreated and removed in onDestroyView; on every scroll it looks up the
     * scroll_shadow view and passes it to toggleViewByScroll on the list.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val shadow = requireView().findViewById<View>(R.id.scroll_shadow)
            recyclerView.toggleViewByScroll(shadow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeToEvents()

        // Arguments are optional: with no bundle or a null destination, which newInstance accepts,
        // no routing starts here.
        arguments?.let { bundle ->
            val destination = bundle.getSerializable(ARG_DESTINATION) as PoiDetail?
            destination?.let {
                routeViewModel.startRoutingFromVehicleToDestination(destination)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRouteBinding.inflate(inflater, container, false)
        binding.viewModel = routeViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        // Update list if necessary
        if (routeViewModel.triggerUpdateOnCreate) {
            // The flag is cleared before updateList, so one request triggers one refresh and later
            // view recreations do not repeat it.
            routeViewModel.triggerUpdateOnCreate = false
            routeViewModel.updateList()
        }
        setScreenTags(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = requireView().findViewById<RecyclerView>(R.id.list)
        listView?.addOnScrollListener(onScrollListener)

        // Deactivate marker clicks and long clicks on the map
        MapFeatureSetup.isDeviceMarkerClickable = false
        MapFeatureSetup.isVehicleMarkerClickable = false
        MapFeatureSetup.isLongClickEnabled = false
    }

    /**
     * Stores the bottom-sheet settings on the root view: the half-expanded state is enabled and
     * the start state is the view-model's currentScreenState. The collapse anchor comes from a
     * pixel dimension converted to float, the list is the scrollable content, and the destination
     * and start texts receive gestures.
     */
    private fun setScreenTags(view: View) {
        view.setBottomSheetEnableHalfExpandedState(true)
        view.setBottomSheetExpandState(routeViewModel.currentScreenState)
        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.route_planning_bottom_sheet_anchor).toFloat())
        view.setBottomSheetScrollableContent(R.id.list)
        view.setBottomSheetApplyGesturesToViews(R.id.txt_destination, R.id.txt_start)
    }

    /**
     * Called from onCreate, before any view exists, so these observers are bound to the fragment
     * lifecycle rather than to the view lifecycle.
     */
    private fun subscribeToEvents() {
        // When the route gets updated list and texts should be updated
        routeViewModel.mapManager.myMap.currentRouteManeuver.observe(this, Observer { routeInfo ->
            if (routeInfo != null) {
                routeViewModel.updateRoute(routeInfo)
            }
        })

        // Update scroll shadow when the list changes
        routeViewModel.maneuver.observe(this, Observer {
            val listView = requireView().findViewById<RecyclerView>(R.id.list)
            listView?.let {
                val shadow = requireView().findViewById<View>(R.id.scroll_shadow)
                listView.toggleViewByScroll(shadow)
            }
        })

        // EQ route observers are registered only if range assist is visible when the fragment is
        // created; the send-to-car observers are registered in every case.
        if (featureVisibility.isRangeAssistVisible()) {
            subscribeToEqRouteEvents()
        }
        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
    }

    private fun subscribeToEqRouteEvents() {
        // Update list when settings are saved with EQ optimized routing enabled
        settingsPreferences.onSaveClicked.observe(this, Observer {
            // Only a true save signal reloads the EQ preference, and the list is rebuilt only if
            // EQ optimized routing is enabled at that point.
            if (it) {
                val isEqRouteActive = settingsPreferences.loadBool(
                        SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE)
                if (isEqRouteActive) {
                    routeViewModel.updateList()
                }
            }
        })

        // Show user info when no EQ route is possible
        routeViewModel.showNoEqRoutePossible.observe(this, Observer {
            // The dialog opens only when contentIfNotHandled yields content. Note the pairing: the
            // showNoEqRoutePossible event opens the informational dialog, while showNoEqRouteError
            // below opens the error dialog.
            it.contentIfNotHandled?.let { _ ->
                showUserInformationDialog()
            }
        })

        // Show error when the EQ route could not be calculated
        routeViewModel.showNoEqRouteError.observe(this, Observer {
            it.contentIfNotHandled?.let {
                showNoEqRoutePossible()
            }
        })
    }

    private fun subscribeToSendToCarSuccessEvent() {
        // Any emission shows the success toast; the emitted value is not inspected.
        routeViewModel.sendToCarSuccessEvent.observe(this, Observer {
            sendToCarToast.successToast.show()
        })
    }

    private fun subscribeToSendToCarErrorEvent() {
        routeViewModel.sendToCarErrorEvent.observe(this, Observer {
            sendToCarToast.errorToast.show()
        })
    }

    /**
     * Does nothing when the fragment has no context. The settings button navigates to the EQ route
     * settings, and the continue button cancels the EQ check and then rebuilds the list.
     */
    private fun showUserInformationDialog() {
        context?.let { _ ->
            val dialogFragment = MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_map_eq_route_user_info_title))
                withMessage(String.format(
                    getString(R.string.mystar_map_eq_route_user_info_body)))
                val settings = getString(R.string.mystar_map_eq_route_user_info_settings)
                withPositiveButton(settings) {
                    routeViewModel.navigateToEqRouteSettings()
                }
                val cont = getString(R.string.mystar_map_eq_route_user_info_continue)
                withNegativeButton(cont) {
                    routeViewModel.cancelEQRouteCheck()
                    routeViewModel.updateList()
                }
            }.build()
            // Shown with childFragmentManager and no tag, which ties the dialog to this fragment.
            dialogFragment.show(childFragmentManager, null)
        }
    }

    /**
     * Error dialog for an EQ route that could not be calculated. Its only button cancels the EQ
     * check and, unlike the continue button of the user info dialog, does not rebuild the list.
     */
    private fun showNoEqRoutePossible() {
        context?.let { _ ->
            val dialogFragment = MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_general_error_title))
                withMessage(getString(R.string.mystar_map_eq_route_user_info_error_body))
                val okay = getString(R.string.general_okay)
                withPositiveButton(okay) {
                    routeViewModel.cancelEQRouteCheck()
                }
            }.build()
            dialogFragment.show(childFragmentManager, null)
        }
    }

    /**
     * The listener is removed before super.onDestroyView, while requireView can still return the
     * view.
     */
    override fun onDestroyView() {
        val listView = requireView().findViewById<RecyclerView>(R.id.list)
        listView?.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_DESTINATION = "arg.destination"

        /**
         * Serializes the possibly null destination under ARG_DESTINATION; onCreate reads it back
         * and starts routing only when it is non-null.
         */
        fun newInstance(destination: PoiDetail?): RouteFragment {
            val fragment = RouteFragment()
            val bundle = Bundle().apply {
                putSerializable(ARG_DESTINATION, destination)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every removal clears the route in the view-model, whatever removal arguments are passed.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        routeViewModel.clearRoute()
    }
}
