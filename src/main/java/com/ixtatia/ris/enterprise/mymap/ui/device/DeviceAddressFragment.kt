/*
 * Shows the address of one coordinate in a bottom sheet. newInstance stores the coordinate in the
 * arguments bundle, and onCreateView reads it back, asks AddressViewModel for its address, sets
 * the title, binds the layout to the view model and hides the route button. onViewCreated then
 * connects the view model's send-to-car success and error events to toasts. Every observer uses
 * the view lifecycle owner, so the subscriptions end with the view. They are made again, along
 * with a new address request, each time the view is recreated.
 */
package com.ixtatia.ris.enterprise.mymap.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentAddressDeviceBinding
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDynamicContentHeight

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DeviceAddressFragment : Fragment() {

    private val addressViewModel: AddressViewModel by viewModel()

    /**
     * Read on first access, which happens in onCreateView; a fragment built without newInstance
     * has no such argument and fails there with IllegalArgumentException.
     */
    private val coordinate: GeoCoordinate by lazy {
        arguments?.getSerializable(ARG_GEO_COORDINATE) as GeoCoordinate?
            ?: throw IllegalArgumentException("pass GeoCoordinate to DeviceAddressFragment over newInstance")
    }

    private val sendToCarToast: SendToCarToast by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        addressViewModel.requestAddress(coordinate)

        addressViewModel.onCloseEvent.observe(viewLifecycleOwner, Observer {
            activity?.onBackPressed()
        })

        // postValue delivers the title later on the main thread, not during this call.
        addressViewModel.title.postValue(getString(R.string.my_location))

        val binding = FragmentAddressDeviceBinding.inflate(inflater, container, false)

        binding.viewModel = addressViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root

        root.setBottomSheetDynamicContentHeight()
        root.setBottomSheetDisableDragging()

        // Set with value rather than postValue, so it takes effect at once and must run on the
        // main thread.
        addressViewModel.actionButtons.isRouteVisible.value = false

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToSendToCarSuccessEvent()
        subscribeToSendToCarErrorEvent()
    }

    private fun subscribeToSendToCarSuccessEvent() {
        addressViewModel.sendToCarSuccessEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.successToast.show()
        })
    }

    private fun subscribeToSendToCarErrorEvent() {
        addressViewModel.sendToCarErrorEvent.observe(viewLifecycleOwner, Observer {
            sendToCarToast.errorToast.show()
        })
    }

    companion object {
        const val ARG_GEO_COORDINATE = "arg.geoCoordinate"

        /**
         * Stores the coordinate under ARG_GEO_COORDINATE, the key the lazy coordinate property
         * reads back.
         */
        fun newInstance(coordinate: GeoCoordinate) = DeviceAddressFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_GEO_COORDINATE, coordinate)
            }
        }
    }
}
