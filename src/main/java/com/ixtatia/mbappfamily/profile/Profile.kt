/*
 * Shows the signed-in user's profile and starts the screens that edit it. ProfileViewModel loads
 * the user through MBIngressKit as soon as it is created, refreshing the token first, and
 * bindViews writes the fields and click handlers straight into the views. The fragment invalidates
 * the binding whenever a new user arrives. Clicks become one-shot events, and the fragment turns
 * them into activities started for a result. A successful REQUEST_CHANGE reloads the user, and a
 * picked image first goes through the picture editor.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentProfileBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditActivity
import com.ixtatia.mbappfamily.profile.edit.ProfileEditMode
import com.ixtatia.mbappfamily.profile.locale.UserLocaleChangeActivity
import com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorActivity
import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbappfamily.utils.extensions.formatName
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * The user's profile as the user back end keeps it: name, e-mail address, mobile number, country
 * and language, with the screens that change them.
 */
class ProfileViewModel(app: Application) : AndroidViewModel(app), PlainViewDataBinding.ViewBinder {

    /**
     * Stays empty until the first load succeeds; until then bindViews does nothing.
     */
    val user = MutableLiveData<User>()

    internal val editEvent = MutableLiveEvent<Pair<User, ProfileEditMode>>()
    internal val contactChannelsEvent = MutableLiveEvent<User>()
    internal val localeEvent = MutableLiveUnitEvent()
    internal val pictureEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    /**
     * Loading starts while the view model is being built, before any observer is attached.
     */
    init {
        load()
    }

    /** Loads the user from the back end. */
    fun load() {
        // A token failure shows the default message without any error detail. A failed user
        // request shows the message for its own error.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBIngressKit.userService().loadUser(token.accessToken)
                    .onComplete { user.postValue(it) }
                    .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
            }
            .onFailure { errorEvent.sendEvent(defaultErrorMessage(null)) }
    }

    /**
     * The listeners are set again on every bind and capture the user of that moment, so each edit
     * screen receives the user as of the last bind.
     */
    override fun bindViews(root: View) {
        val user = user.value ?: return
        root.findViewById<TextView>(R.id.tv_profile_name).text = user.formatName()
        root.findViewById<TextView>(R.id.tv_profile_mail).text = user.email.orEmpty()
        root.findViewById<TextView>(R.id.tv_profile_phone).text = user.mobilePhone.orEmpty()
        // Shows the country code and the language code joined by a comma and a space.
        root.findViewById<TextView>(R.id.tv_profile_locale).text = "${user.countryCode}, ${user.languageCode}"
        root.findViewById<View>(R.id.btn_profile_mail).setOnClickListener { editEvent.sendEvent(user to ProfileEditMode.Mail) }
        root.findViewById<View>(R.id.btn_profile_phone).setOnClickListener { editEvent.sendEvent(user to ProfileEditMode.Phone) }
        root.findViewById<View>(R.id.btn_profile_contact_channels).setOnClickListener { contactChannelsEvent.sendEvent(user) }
        root.findViewById<View>(R.id.btn_profile_locale).setOnClickListener { localeEvent.sendEvent() }
        root.findViewById<View>(R.id.btn_profile_picture).setOnClickListener { pictureEvent.sendEvent() }
    }
}

/** The profile screen, which the menu header opens; it shows the user again after each change. */
class ProfileFragment : MBBaseViewModelFragment<FragmentProfileBinding, ProfileViewModel>() {

    override fun createViewModel(): ProfileViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(ProfileViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_profile

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentProfileBinding) {
        super.onBindingCreated(binding)
        // Each new user value invalidates the binding so that the views are bound again with it.
        viewModel.user.observe(this) { binding.invalidateAll() }
        viewModel.editEvent.observe(this, LiveEventObserver { (user, mode) ->
            startActivityForResult(ProfileDynamicEditActivity.getStartIntent(requireContext(), user, mode), REQUEST_CHANGE)
        })
        viewModel.contactChannelsEvent.observe(this, LiveEventObserver {
            startActivityForResult(ContactChannelActivity.getStartIntent(requireContext(), it, false), REQUEST_CHANGE)
        })
        viewModel.localeEvent.observe(this, LiveEventObserver {
            startActivityForResult(UserLocaleChangeActivity.getStartIntent(requireContext()), REQUEST_CHANGE)
        })
        viewModel.pictureEvent.observe(this, LiveEventObserver {
            // Lets any app that offers image content supply the picture. The result comes back
            // under REQUEST_PICTURE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE)
        })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    /**
     * Results that are not RESULT_OK go to super first, so a cancelled edit triggers no reload. A
     * picture result with no Uri falls through to super. The picture editor reports under
     * REQUEST_CHANGE, so saving a picture also reloads the user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picture = data?.data
        when {
            resultCode != Activity.RESULT_OK -> super.onActivityResult(requestCode, resultCode, data)
            requestCode == REQUEST_PICTURE && picture != null ->
                startActivityForResult(ProfilePictureEditorActivity.getStartIntent(requireContext(), picture), REQUEST_CHANGE)
            requestCode == REQUEST_CHANGE -> viewModel.load()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * All edit screens share 31; only the picture pick uses 32.
         */
        private const val REQUEST_CHANGE = 31
        private const val REQUEST_PICTURE = 32

        fun newInstance() = ProfileFragment()
    }
}
