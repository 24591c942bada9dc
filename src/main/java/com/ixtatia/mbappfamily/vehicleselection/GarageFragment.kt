/*
 * Turns the garage view model's events into actions. Selecting or deleting a vehicle is reported
 * to the host when it is an MBAppFamilyActivity, and deletion first asks for confirmation. Adding
 * a vehicle, managing its users and choosing a dealer each start another activity. The dealer
 * search returns a result, and an OK result reloads the garage.
 */
package com.ixtatia.mbappfamily.vehicleselection

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentGarageBinding
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbappfamily.vehicleassignment.merchant.SearchMerchantActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/** The user's vehicles: pick the active one, add one, remove one, open its users, choose its dealers. */
class GarageFragment : MBBaseViewModelFragment<FragmentGarageBinding, GarageViewModel>() {

    override fun createViewModel(): GarageViewModel =
        ViewModelProvider(this, GarageViewModelFactory(requireActivity().application)).get(GarageViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_garage

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentGarageBinding) {
        super.onBindingCreated(binding)
        viewModel.vehicleSelectedEvent.observe(this, LiveEventObserver { finOrVin ->
            (activity as? MBAppFamilyActivity)?.let { host ->
                com.ixtatia.mbcarkit.MBCarKit.loadVehicleByVin(finOrVin)?.let { host.onVehicleSelectedFromGarage(it, true) }
            }
        })
        viewModel.vehicleDeletedEvent.observe(this, LiveEventObserver { finOrVin ->
            (activity as? MBAppFamilyActivity)?.onVehicleDeleted(finOrVin)
        })
        viewModel.confirmDeleteEvent.observe(this, LiveEventObserver { vehicle ->
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.garage_delete_vehicle_confirm)
                .setPositiveButton(R.string.garage_delete_vehicle) { _, _ -> viewModel.deleteVehicle(vehicle) }
                .setNegativeButton(R.string.general_cancel, null)
                .show()
        })
        viewModel.assignVehicleEvent.observe(this, LiveEventObserver { byQr ->
            startActivity(AssignVehicleActivity.getStartIntent(
                requireContext(),
                initialAssignment = false,
                startMode = if (byQr) AssignVehicleActivity.StartMode.QR else AssignVehicleActivity.StartMode.VIN
            ))
        })
        viewModel.showUserManagementEvent.observe(this, LiveEventObserver { finOrVin ->
            startActivity(VehicleUserManagementActivity.getStartIntent(requireContext(), finOrVin))
        })
        // The event destructures into vehicle and role, and only the vehicle's VIN is passed on.
        viewModel.showDealerSearchEvent.observe(this, LiveEventObserver { (vehicle, role) ->
            startActivityForResult(SearchMerchantActivity.getStartIntent(requireContext(), false, vehicle.finOrVin, role), REQUEST_DEALER)
        })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    /** A dealer chosen in the search is shown once the vehicles are loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for the dealer request reloads the garage. Any other request or result
        // goes to the base class.
        if (requestCode == REQUEST_DEALER && resultCode == Activity.RESULT_OK) viewModel.loadGarage()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQUEST_DEALER = 41

        fun newInstance() = GarageFragment()
    }
}
