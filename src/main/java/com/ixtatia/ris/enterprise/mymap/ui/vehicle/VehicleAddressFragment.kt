/*
 * Shows the vehicle's address in a bottom sheet, built from a coordinate and an optional timestamp
 * passed as newInstance arguments. On view creation it requests the address for that initial
 * coordinate. Each later vehicle data emission refreshes the updated-at label and requests the
 * address again. Device location changes decide whether the navigate-to-car action appears, and a
 * close event or removal hides the vehicle popout menu.
 */
package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressVehicleBinding
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class VehicleAddressFragment : Fragment(), OnRemoveFragmentEvent {
    companion object {
        const val ARG_GEO_COORDINATE = "arg.geoCoordinate"
        const val ARG_UPDATED_AT = "arg.updatedAt"
        /**
         * Marks an absent timestamp, so a value of -1 never reaches the label in onCreateView.
         */
        const val UPDATED_AT_DEFAULT_VALUE = -1L

        fun newInstance(
            coordinate: GeoCoordinate,
            updatedAt: Long? = null
        ) = VehicleAddressFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_GEO_COORDINATE, coordinate)
                // A null updatedAt leaves the key out, so the lazy updatedAt falls back to
                // UPDATED_AT_DEFAULT_VALUE.
                if (updatedAt != null) {
                    putLong(ARG_UPDATED_AT, updatedAt)
                }
            }
        }
    }

    /**
     * Read lazily on first use, and throws if the fragment was created without newInstance
     * arguments.
     */
    private val coordinate: GeoCoordinate by lazy {
        arguments?.getSerializable(ARG_GEO_COORDINATE) as GeoCoordinate?
            ?: throw IllegalArgumentException("pass GeoCoordinate to VehicleAddressFragment over newInstance")
    }

    private val updatedAt: Long by lazy {
        arguments?.getSerializable(ARG_UPDATED_AT) as Long? ?: UPDATED_AT_DEFAULT_VALUE
    }

    private val vehicleAddressViewModel: VehicleAddressViewModel by viewModel()

    private val navigator: MapNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner because no view exists yet in onCreate. Null
        // emissions are ignored.
        vehicleAddressViewModel.vehicleDataProvider.vehicleData
            .observe(this) { movingVehicleData ->
                movingVehicleData?.let {
                    syncUpdatedAtLabel(it.updatedAt)
                    vehicleAddressViewModel.requestAddress(it.coordinate)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only values above -1 are formatted, so 0 is shown but the default -1 leaves the label to
        // the vehicle data observer.
        updatedAt.takeIf { it > UPDATED_AT_DEFAULT_VALUE }?.let(::syncUpdatedAtLabel)
        vehicleAddressViewModel.setNavigateToCarCallback { navigator.showFirstMileNavigationFragment() }
        vehicleAddressViewModel.requestAddress(coordinate)
        // A close event hides the popout menu and also resets the bottom sheet, while onRemove
        // only hides the menu.
        vehicleAddressViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            navigator.hideVehiclePopoutMenu()
            navigator.resetBottomSheet()
        }
        vehicleAddressViewModel.title.postValue(getString(R.string.vehicle_location))
        // Every device location change, including null when location is unavailable, recomputes
        // whether the navigate-to-car action is shown.
        vehicleAddressViewModel.deviceLocation.observe(viewLifecycleOwner) {
            vehicleAddressViewModel.setFirstMileNavigationIfPossible(it)
        }
        val binding = FragmentAddressVehicleBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = vehicleAddressViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root.apply {
            setBottomSheetDynamicContentHeight()
            setBottomSheetDisableDragging()
        }
    }

    override fun onRemove(vararg removeArguments: RemoveArgument) {
        navigator.hideVehiclePopoutMenu()
    }

    private fun syncUpdatedAtLabel(updatedAt: Long?) {
        // Skipped when the fragment is detached, because formatting needs a Context.
        context?.let {
            vehicleAddressViewModel.lastUpdatedTime.postValue(TimeUtils.LatestUpdate.format(it, updatedAt))
        }
    }
}
