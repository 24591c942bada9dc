/*
 * Shows the send-to-car vehicle picker and passes the chosen VIN to the hosting Activity.
 * newInstance packs the selected VIN and the vehicle list into arguments, and createViewModel
 * reads them back to build the ViewModel through its factory. Once the binding exists, the
 * fragment adds list dividers and observes the ViewModel's one-shot events. A back event pops the
 * back stack, and a VIN event goes to the callback that was captured in onAttach.
 */
package com.ixtatia.mbrs.sendtocar.vehicleselector

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.utils.LineDividerDecorator
import com.ixtatia.mbrs.sendtocar.SendToCarShareDialogCallback
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarSelectVehicleBinding

class VehicleSelectorFragment : MBBaseViewModelFragment<FragmentSendtocarSelectVehicleBinding, VehicleSelectorViewModel>() {

    override fun createViewModel(): VehicleSelectorViewModel {
        // Both arguments are required: a missing selected VIN or vehicle list makes error() throw
        // IllegalStateException, so a null selectedVin passed to newInstance fails here.
        val viewModelFactory = VehicleSelectorViewModelFactory(
            requireContext(),
            arguments?.getString(ARG_SELECTED_VEHICLE) ?: error("Required value was null."),
            arguments?.getParcelableArrayList(ARG_VEHICLES) ?: error("Required value was null.")
        )
        return ViewModelProvider(this, viewModelFactory).get(VehicleSelectorViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_sendtocar_select_vehicle

    override fun getModelId(): Int = BR.viewModel

    private var shareCallback: SendToCarShareDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is set only when the host Activity implements the interface; otherwise it
        // stays null and VIN events are dropped.
        shareCallback = context as? SendToCarShareDialogCallback
    }

    override fun onDetach() {
        super.onDetach()
        shareCallback = null
    }

    override fun onBindingCreated(binding: FragmentSendtocarSelectVehicleBinding) {
        super.onBindingCreated(binding)

        // Add Dividers
        context?.apply {
            val dividerDecoration = LineDividerDecorator(
                color = ContextCompat.getColor(this, com.ixtatia.mbappfamily.R.color.mb_divider_color),
                boundaryTopHeightDp = (resources.getDimension(com.ixtatia.mbappfamily.R.dimen.mb_divider_height) /
                    resources.displayMetrics.density).toInt()
            )

            binding.vehiclesList.addItemDecoration(dividerDecoration)
        }

        viewModel.apply {
            // The fragment is the lifecycle owner, so the observers stop when the fragment is
            // destroyed.
            backPressedEvent.observe(this@VehicleSelectorFragment, onBackPressed())
            vinSelectedEvent.observe(this@VehicleSelectorFragment, onVinSelected())
        }
    }

    private fun onBackPressed() = LiveEventObserver<Unit> {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onVinSelected() = LiveEventObserver<String> {
        shareCallback?.onNewVehicleSelected(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VEHICLES = "arg.s2c.selector.vehicles"
        private const val ARG_SELECTED_VEHICLE = "arg.s2c.selector.selectedVehicle"

        fun newInstance(
            selectedVin: String?,
            vehicles: List<VehicleWithCapabilities>?
        ) = VehicleSelectorFragment().apply {
            arguments = Bundle().apply {
                // The VIN is stored as a Serializable String, and Bundle.getString in
                // createViewModel still returns it.
                putSerializable(ARG_SELECTED_VEHICLE, selectedVin)
                // A null list is stored as an empty list, so the picker then shows no rows.
                putParcelableArrayList(ARG_VEHICLES, ArrayList(vehicles.orEmpty()))
            }
        }
    }
}
