/*
 * Shows one user assigned to a vehicle and lets the viewer delete that user or grant them
 * permanent access. A caller builds the launch intent with getStartIntent, and createViewModel
 * reads the vehicle identifier and user back out of it to build the view model. Once the content
 * binding exists, the activity observes six view model events. Request events open confirmation
 * dialogs whose positive buttons call back into the view model. Success events hand a result code
 * and the user as JSON back to the caller, and failure events show a generic error dialog.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import com.ixtatia.mbappfamily.implementation.AppBackend
import android.content.Context
import android.content.Intent

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityUserDetailsBinding
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleAssignedUser
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

import androidx.lifecycle.ViewModelProvider

class UserDetailsActivity : MBToolbarActivity<ActivityUserDetailsBinding, UserDetailsViewModel>() {
    companion object {
        /**
         * The launch keys stay private because only getStartIntent and createViewModel use them,
         * while the result keys below are public so the caller can read the returned user.
         */
        private const val ARG_FIN_OR_VIN = "arg.userdetails.finorvin"
        private const val ARG_USER = "arg.userdetails.user"

        const val ARG_DELETED_USER = "arg.userdetails.user.deleted"
        const val ARG_UPGRADED_USER = "arg.userdetails.user.upgraded"

        /**
         * The caller tells the outcomes apart by these codes, and each one comes with the user
         * JSON under the matching ARG_ key.
         */
        const val RESULT_DELETE_SUCCESSFUL = 101
        const val RESULT_UPGRADE_SUCCESSFUL = 102

        /**
         * The user travels as a Gson JSON string, so createViewModel must parse it back with the
         * same AppBackend.gson into VehicleAssignedUser.
         */
        fun getStartIntent(context: Context, finOrVin: String, user: VehicleAssignedUser): Intent {
            val intent = Intent(context, UserDetailsActivity::class.java)
            intent.putExtra(ARG_FIN_OR_VIN, finOrVin)
            intent.putExtra(ARG_USER, AppBackend.gson.toJson(user))
            return intent
        }
    }


    override fun getContentLayoutRes(): Int = R.layout.activity_user_details
    override fun getContentModelId(): Int = BR.model
    override fun getToolbarTitle(): String = getString(R.string.profile_title)

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    /**
     * If either extra is missing, an IllegalArgumentException is thrown and the screen cannot
     * start. ViewModelProvider keeps one view model per activity across configuration changes, so
     * the factory's arguments only matter when no view model exists yet.
     */
    override fun createViewModel(): UserDetailsViewModel {
        return ViewModelProvider(
            this,
            UserDetailsViewModelFactory(
                this.application,
                intent.getStringExtra(ARG_FIN_OR_VIN)
                    ?: throw IllegalArgumentException("You need to provide a VIN!"),
                intent.getStringExtra(ARG_USER)?.let { AppBackend.gson.fromJson(it, VehicleAssignedUser::class.java) }
                    ?: throw IllegalArgumentException("You need to provide a user!")
            )
        ).get(UserDetailsViewModel::class.java)
    }


    override fun onContentBindingCreated(binding: ActivityUserDetailsBinding) {
        super.onContentBindingCreated(binding)

        // Each observer is bound to this activity's lifecycle, so dialogs and results are only
        // handled while the activity is active.
        viewModel.deleteUserEvent.observe(this, onDeleteUserEvent())
        viewModel.deleteUserSuccessfulEvent.observe(this, onDeleteUserSuccessfulEvent())
        viewModel.deleteUserFailedEvent.observe(this, onDeleteUserFailedEvent())
        viewModel.allowPermanentAccessEvent.observe(this, onAllowPermanentAccessEvent())
        viewModel.allowPermanentAccessSuccessfulEvent.observe(this, onAllowPermanentAccessSuccessEvent())
        viewModel.allowPermanentAccessFailedEvent.observe(this, onAllowPermanentAccessFailedEvent())


    }

    private fun onAllowPermanentAccessFailedEvent(): LiveEventObserver<Unit> =
        LiveEventObserver {
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.general_error_title))
                .withMessage(getString(R.string.general_error_msg))
                .withPositiveButton(getString(R.string.general_ok))
                .build()
                .show(supportFragmentManager, null)        }

    /**
     * Unlike a delete, this sets the result but does not finish, so the upgraded user reaches the
     * caller only when the screen is left later.
     */
    private fun onAllowPermanentAccessSuccessEvent(): LiveEventObserver<VehicleAssignedUser>
            = LiveEventObserver { user ->
        val intent = Intent()
        intent.putExtra(ARG_UPGRADED_USER, AppBackend.gson.toJson(user))
        setResult(RESULT_UPGRADE_SUCCESSFUL, intent)
    }

    /**
     * The username is put into the localized description with String.format, and the result of
     * allowPermanentAccess comes back through the success and failure events.
     */
    private fun onAllowPermanentAccessEvent(): LiveEventObserver<String> = LiveEventObserver { username ->
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.assigned_user_alert_button_permanent_access))
            .withMessage(String.format(getString(R.string.assigned_user_alert_permanent_access_description_date), username))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(getString(R.string.assigned_user_alert_button_permanent_access)) {
                viewModel.allowPermanentAccess()
            }
            .withNegativeButton(getString(R.string.general_cancel))
            .build()
            .show(supportFragmentManager, null)
    }
    
    /**
     * The username is formatted into the title, and choosing yes calls deleteUser, whose result
     * arrives through the two delete events below.
     */
    private fun onDeleteUserEvent(): LiveEventObserver<String> = LiveEventObserver { username ->
        MBDialogFragment.Builder()
            .withTitle(String.format(getString(R.string.user_management_userdetail_delete_title), username))
            .withMessage(getString(R.string.user_management_userdetail_delete_message))
            .withPositiveButton(getString(R.string.general_yes)) {
                viewModel.deleteUser()
            }
            .withNegativeButton(getString(R.string.general_no))
            .build()
            .show(supportFragmentManager, null)
    }

    private fun onDeleteUserSuccessfulEvent(): LiveEventObserver<VehicleAssignedUser> = LiveEventObserver { user ->
        val intent = Intent()
        intent.putExtra(ARG_DELETED_USER, AppBackend.gson.toJson(user))
        // The result is set before finish so the caller gets the deleted user and
        // RESULT_DELETE_SUCCESSFUL once this activity closes.
        setResult(RESULT_DELETE_SUCCESSFUL, intent)
        finish()
    }

    /**
     * This shows the same generic error dialog as a failed permanent-access grant, with only an OK
     * button and no retry.
     */
    private fun onDeleteUserFailedEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(supportFragmentManager, null)
    }

}
