/*
 * Hosts a screen that lists a User's profile fields and saves them. It is opened through
 * getStartIntent with a User and a registration flag, and createViewModel rebuilds the view model
 * from those extras. onContentBindingCreated wires up the list, the save button and the one-shot
 * events. A successful save shows a confirmation dialog, and its OK button returns the updated
 * User with RESULT_OK; a failed field load just closes the screen.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.databinding.ActivityContactChannelBinding
import com.ixtatia.mbappfamily.implementation.CachedProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactoryImpl
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbuikit.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class ContactChannelActivity : MBToolbarActivity<ActivityContactChannelBinding, ContactChannelViewModel>() {

    companion object {
        private const val ARG_USER = "arg.contact_channel.user"
        private const val ARG_IS_REGISTRATION = "arg.contact_channel.is_registration"

        /**
         * createViewModel reads both extras: a missing user makes startup throw, while a missing
         * flag falls back to false.
         */
        fun getStartIntent(context: Context, user: User, isRegistration: Boolean): Intent {
            val intent = Intent(context, ContactChannelActivity::class.java)
            intent.putExtra(ARG_USER, user)
            intent.putExtra(ARG_IS_REGISTRATION, isRegistration)

            return intent
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.profile_edit_title)
    override fun getInitialStartButtonType(): ButtonType = ButtonType.CLOSE
    override fun getContentLayoutRes(): Int = R.layout.activity_contact_channel
    override fun getContentModelId(): Int = BR.model

    override fun createViewModel(): ContactChannelViewModel {
        // requireNotNull throws IllegalArgumentException when the intent carries no User, for
        // example if the activity was started without getStartIntent.
        val user = requireNotNull(intent.getParcelableExtra<User>(ARG_USER))
        val isRegistration = intent.getBooleanExtra(ARG_IS_REGISTRATION, false)

        val factory = ContactChannelViewModelFactory(
            application,
            user,
            isRegistration,
            ContactInteractorImpl(IngressKitTokenProvider()),
            ProfileFieldCheckBoxSettableItemFactoryImpl(),
            CachedProfileFieldsLoader()
        )

        // After a configuration change, ViewModelProvider returns the instance already kept for
        // this activity, so the factory and its dependencies are used only on first creation.
        return ViewModelProvider(this, factory).get(ContactChannelViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityContactChannelBinding) {
        super.onContentBindingCreated(binding)
        // The screen slides up on entry; onPause plays the matching slide-down when the activity
        // finishes.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
        // Each emission passes the whole items LiveData to the shared setItems binding helper for
        // the recycler.
        viewModel.items.observe(this) { com.ixtatia.mbuikit.utils.bindings.setItems(binding.recyclerContactChannels, viewModel.items) }
        binding.btnSaveContactChannels.setOnClickListener { viewModel.onSaveClicked() }

        // A retained view model already holds its fields after a configuration change.
        if (lastNonConfigurationInstance == null) {
            viewModel.loadProfileFields()
        }
        viewModel.updatedEvent.observe(this, onUpdateEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.profileFieldsLoadingFailedEvent.observe(this, onProfileFieldsLoadingFailed())
    }

    override fun onPause() {
        super.onPause()

        // Limited to finishing, so moving the app to the background does not play the exit
        // animation.
        if (isFinishing) {
            overridePendingTransition(R.anim.stay, R.anim.slide_down)
        }
    }

    /**
     * A failed load leaves nothing to edit, so the screen closes without setting a result.
     */
    private fun onProfileFieldsLoadingFailed(): LiveEventObserver<Unit> = LiveEventObserver { finish() }
    private fun onUpdateEvent(): LiveEventObserver<User> = LiveEventObserver { user ->
        showConfirmationDialog { finishWithUser(user) }
    }
    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver()

    /**
     * The updated user goes under a literal key, and the calling screen must read it with the same
     * string.
     */
    internal fun finishWithUser(user: User) {
        val intent = Intent()
        intent.putExtra("arg.profile.edit.user.updated", user)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The positive button calls action with Unit, and the dialog is shown without a fragment tag.
     */
    internal fun showConfirmationDialog(action: (Unit) -> Unit) {
        MBDialogFragment.Builder()
            .withMessage(getString(R.string.profile_save_success))
            .withPositiveButton(getString(R.string.general_ok), action)
            .build()
            .show(supportFragmentManager, null)
    }
}
