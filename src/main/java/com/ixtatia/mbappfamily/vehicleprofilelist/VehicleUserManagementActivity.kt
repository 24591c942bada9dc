/*
 * Shows the users of one vehicle and routes the view model's events. A user click opens that
 * user's details, adding opens the invitation flow, close ends the activity, and errors appear as
 * text. The vehicle comes from the start intent, which getStartIntent builds.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityUserManagementBinding
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.LinkInvitationActivity
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsActivity
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/** The users of a vehicle (ActivityUserManagement): the owner, the other users, inviting one. */
class VehicleUserManagementActivity : MBBaseViewModelActivity<ActivityUserManagementBinding, VehicleUserManagementViewModel>() {

    /**
     * Read from the intent on each access; a missing extra gives an empty string, not null.
     */
    private val finOrVin: String
        get() = intent.getStringExtra(ARG_FIN_OR_VIN).orEmpty()

    /**
     * Going through ViewModelProvider means a view model that already exists for this activity is
     * reused, not created again.
     */
    override fun createViewModel(): VehicleUserManagementViewModel =
        ViewModelProvider(this, VehicleUserManagementViewModelFactory(application, finOrVin, this))
            .get(VehicleUserManagementViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_user_management

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: ActivityUserManagementBinding) {
        super.onBindingCreated(binding)
        // Loading is requested before the observers below are registered.
        viewModel.loadUserManagement()
        viewModel.userClickedEvent.observe(this, LiveEventObserver { user ->
            startActivity(UserDetailsActivity.getStartIntent(this, finOrVin, user))
        })
        viewModel.addNewUserProfileEvent.observe(this, LiveEventObserver {
            startActivity(LinkInvitationActivity.getStartIntent(this, finOrVin))
        })
        viewModel.closeEvent.observe(this, LiveEventObserver { finish() })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.usermanagement.finorvin"

        fun getStartIntent(context: Context, finOrVin: String): Intent =
            Intent(context, VehicleUserManagementActivity::class.java).putExtra(ARG_FIN_OR_VIN, finOrVin)
    }
}
