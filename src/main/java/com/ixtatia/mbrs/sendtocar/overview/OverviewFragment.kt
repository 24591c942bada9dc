/*
 * Shows the send-to-car overview for one location and a list of vehicles, and passes its view
 * model's events on to the hosting context. newInstance packs the selected VIN, the vehicles and
 * the location into arguments, and createViewModel reads them back to build an OverviewViewModel
 * through OverviewViewModelFactory. Once the binding exists, the close, message and open-selector
 * events are observed and forwarded to a SendToCarShareDialogCallback, which is held only while
 * the fragment is attached.
 */
package com.ixtatia.mbrs.sendtocar.overview

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbrs.sendtocar.SendToCarShareDialogCallback
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarOverviewBinding

internal class OverviewFragment :
    MBBaseViewModelFragment<FragmentSendtocarOverviewBinding, OverviewViewModel>() {

    /**
     * Set in onAttach only when the attaching context implements the callback; otherwise it stays
     * null and every forwarded event is dropped.
     */
    private var shareCallback: SendToCarShareDialogCallback? = null

    override fun createViewModel(): OverviewViewModel {
        val context = requireContext()
        // Each argument is required, so a missing VIN or location makes checkNotNull throw
        // IllegalStateException. The VIN was stored with putSerializable, and getString still
        // returns it because the stored value is a String.
        val selectedVin = checkNotNull(arguments?.getString(ARG_SELECTED_VEHICLE))
        val vehicles = checkNotNull(arguments?.getParcelableArrayList<VehicleWithCapabilities>(ARG_VEHICLES))
        val location = checkNotNull(arguments?.getParcelable<ShareableSendToCarWaypoint>(ARG_LOCATION))
        val factory = OverviewViewModelFactory(context, selectedVin, vehicles, location)

        return ViewModelProvider(this, factory).get(OverviewViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_sendtocar_overview
    }

    override fun getModelId(): Int {
        return BR.viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that doesn't implement the callback yields null rather than throwing
        // ClassCastException.
        this.shareCallback = context as? SendToCarShareDialogCallback
    }

    override fun onDetach() {
        super.onDetach()
        this.shareCallback = null
    }

    override fun onBindingCreated(binding: FragmentSendtocarOverviewBinding) {
        super.onBindingCreated(binding)

        val model = viewModel
        // The fragment itself is the lifecycle owner, so these observers are removed when it is
        // destroyed.
        model.closeEvent.observe(this, onCloseEvent())
        model.messageEvent.observe(this, onMessageEvent())
        model.openSelectorEvent.observe(this, onOpenSelectorEvent())
    }

    private fun onCloseEvent() = LiveEventObserver<Unit> {
        shareCallback?.onCloseDialog()
    }

    private fun onOpenSelectorEvent() = LiveEventObserver<Unit> {
        shareCallback?.onOpenVehicleSelector()
    }

    private fun onMessageEvent() = LiveEventObserver<String> { message ->
        shareCallback?.onMessage(message)
    }

    /**
     * Forwards the FIN or VIN to the view model, which selects the matching vehicle or null.
     */
    fun updateSelectedVehicle(finOrVin: String) {
        viewModel.updateSelectedVehicle(finOrVin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "fragment.tag.s2c.overview"

        private const val ARG_SELECTED_VEHICLE = "arg.s2c.overview.selectedVehicle"
        private const val ARG_VEHICLES = "arg.s2c.overview.vehicles"
        private const val ARG_LOCATION = "arg.s2c.overview.location"

        fun newInstance(
                selectedVin: String?,
                vehicles: List<VehicleWithCapabilities>?,
                location: ShareableSendToCarWaypoint?
        ): OverviewFragment {
            val fragment = OverviewFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_SELECTED_VEHICLE, selectedVin)
                // A null vehicle list is stored as an empty list, so the vehicles check in
                // createViewModel never fails for fragments built here, while a null VIN or
                // location is stored as null and fails there.
                putParcelableArrayList(ARG_VEHICLES, ArrayList(vehicles ?: emptyList()))
                putParcelable(ARG_LOCATION, location)
            }
            return fragment
        }
    }
}
