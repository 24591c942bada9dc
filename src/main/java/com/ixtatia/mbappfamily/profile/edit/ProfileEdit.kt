/*
 * Lets the user change or remove the e-mail address or mobile number. ProfileEditMode chooses the
 * identifier and its verification type. ProfileDynamicEditViewModel sends a verification
 * transaction for the typed value and then a confirmation with the entered code. Once the code is
 * confirmed, the activity has a VerificationViewModel fetch the user data and finishes with the
 * updated user. A DeleteIdentifierFragment placed in the same activity handles removal and reports
 * through DeleteIdentifierCallback. The two string providers give that deletion screen its texts
 * for each identifier kind.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.databinding.ActivityProfileDynamicEditBinding
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.profile.verification.VerificationInteractor
import com.ixtatia.mbappfamily.profile.verification.VerificationViewModel
import com.ixtatia.mbappfamily.profile.verification.VerificationViewModelFactory
import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbingresskit.common.VerificationType
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import kotlinx.parcelize.Parcelize

/** Which identifier of the user is edited. */
sealed class ProfileEditMode : Parcelable {
    /**
     * Parcelized so the mode can travel as an intent extra.
     */
    @Parcelize
    object Mail : ProfileEditMode()

    @Parcelize
    object Phone : ProfileEditMode()

    /**
     * Phone maps to the mobile number type, and every other mode maps to EMAIL.
     */
    val verificationType: VerificationType
        get() = if (this is Phone) VerificationType.MOBILE_PHONE_NUMBER else VerificationType.EMAIL
}

/** The host of the screen that removes an identifier. */
interface DeleteIdentifierCallback {
    fun onDeletionFinished()
    fun onDeletionFailed()
}

/** The texts of the screen that removes an identifier (e-mail or mobile number). */
interface IdentifierDeletionStringProvider {
    fun getDeleteHeadlineText(): String
    fun getDeleteDescriptionText(): String
    fun getDeleteButtonText(): String
    fun getDeletePromptMessage(): String
    fun getIdentifierDeletedMessage(): String
    fun getDependingContactChannelSetMessage(): String
}

/**
 * Each method looks up its string resource on every call instead of keeping it.
 */
class MobilePhoneIdentifierDeletionStringProvider(private val strings: StringProvider) : IdentifierDeletionStringProvider {
    override fun getDeleteHeadlineText() = strings.getString(R.string.profile_delete_phone_title)
    override fun getDeleteDescriptionText() = strings.getString(R.string.profile_delete_phone_description)
    override fun getDeleteButtonText() = strings.getString(R.string.profile_delete_phone_button)
    override fun getDeletePromptMessage() = strings.getString(R.string.profile_delete_phone_prompt)
    override fun getIdentifierDeletedMessage() = strings.getString(R.string.profile_delete_phone_done)
    override fun getDependingContactChannelSetMessage() = strings.getString(R.string.profile_delete_phone_channel_set)
}

class EmailIdentifierDeletionStringProvider(private val strings: StringProvider) : IdentifierDeletionStringProvider {
    override fun getDeleteHeadlineText() = strings.getString(R.string.profile_delete_mail_title)
    override fun getDeleteDescriptionText() = strings.getString(R.string.profile_delete_mail_description)
    override fun getDeleteButtonText() = strings.getString(R.string.profile_delete_mail_button)
    override fun getDeletePromptMessage() = strings.getString(R.string.profile_delete_mail_prompt)
    override fun getIdentifierDeletedMessage() = strings.getString(R.string.profile_delete_mail_done)
    override fun getDependingContactChannelSetMessage() = strings.getString(R.string.profile_delete_mail_channel_set)
}

/**
 * Changes the e-mail address or mobile number of the user: a code is sent to the new value and
 * confirming it makes the change.
 */
class ProfileDynamicEditViewModel(
    app: Application,
    val user: User,
    val editMode: ProfileEditMode,
    private val verificationInteractor: VerificationInteractor
) : AndroidViewModel(app), PlainViewDataBinding.ViewBinder {

    /**
     * Prefilled with the user's current identifier of the edited kind, or empty if there is none.
     */
    val value = MutableLiveData(if (editMode is ProfileEditMode.Phone) user.mobilePhone.orEmpty() else user.email.orEmpty())
    val code = MutableLiveData("")
    /**
     * Set after a successful send; nothing in this class sets it back to false.
     */
    val codeSent = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)

    internal val confirmedEvent = MutableLiveEvent<String>()
    internal val errorEvent = MutableLiveEvent<String>()

    /**
     * The input is trimmed, and a blank value does nothing and shows no error. A running request
     * is not checked, so repeated taps send the code again.
     */
    fun onSendCodeClicked() {
        val newValue = value.value?.trim().orEmpty()
        if (newValue.isEmpty()) return
        progressVisible.value = true
        verificationInteractor.sendTransaction(VerificationTransaction(editMode.verificationType, newValue))
            .onComplete { codeSent.postValue(true) }
            .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

    /**
     * Both the value and the code must be non-blank. The value is read again here, so the
     * confirmation carries whatever the field holds at this moment. On success the event carries
     * the trimmed value.
     */
    fun onConfirmClicked() {
        val newValue = value.value?.trim().orEmpty()
        val enteredCode = code.value?.trim().orEmpty()
        if (newValue.isEmpty() || enteredCode.isEmpty()) return
        progressVisible.value = true
        verificationInteractor.sendConfirmation(VerificationConfirmation(editMode.verificationType, newValue, enteredCode))
            .onComplete { confirmedEvent.sendEvent(newValue) }
            .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

    /**
     * Views are read and written by hand rather than through two-way binding.
     */
    override fun bindViews(root: View) {
        val valueInput = root.findViewById<EditText>(R.id.et_identifier)
        val codeInput = root.findViewById<EditText>(R.id.et_code)
        // Prefilled only while the field is empty, so a rebind keeps what the user has typed.
        if (valueInput.text.isEmpty()) valueInput.setText(value.value)
        // Each click first copies the field text into the LiveData, so the view model works on the
        // latest input.
        root.findViewById<View>(R.id.btn_send_code).setOnClickListener {
            value.value = valueInput.text.toString()
            onSendCodeClicked()
        }
        root.findViewById<View>(R.id.btn_confirm_code).setOnClickListener {
            value.value = valueInput.text.toString()
            code.value = codeInput.text.toString()
            onConfirmClicked()
        }
        root.findViewById<TextView>(R.id.tv_identifier_title).setText(
            if (editMode is ProfileEditMode.Phone) R.string.profile_edit_phone else R.string.profile_edit_mail
        )
    }
}

/**
 * Changes the user's e-mail address or mobile number ([ProfileDynamicEditViewModel]), or removes it
 * ([DeleteIdentifierFragment]); after a confirmed change the user is loaded again and the screen
 * closes with the updated user.
 */
class ProfileDynamicEditActivity : MBBaseViewModelActivity<ActivityProfileDynamicEditBinding, ProfileDynamicEditViewModel>(),
    DeleteIdentifierCallback {

    /**
     * Both are read from the intent on every access. requireNotNull throws if an extra is missing,
     * so the activity must be started through getStartIntent.
     */
    private val user: User
        get() = requireNotNull(intent.getParcelableExtra(ARG_USER))
    private val editMode: ProfileEditMode
        get() = requireNotNull(intent.getParcelableExtra(ARG_EDIT_MODE))
    /**
     * Created on first use and scoped to this activity.
     */
    private val verification by lazy {
        ViewModelProvider(this, VerificationViewModelFactory(application)).get(VerificationViewModel::class.java)
    }

    override fun createViewModel(): ProfileDynamicEditViewModel =
        ViewModelProvider(this, ProfileDynamicEditViewModelFactory(application, user, editMode)).get(ProfileDynamicEditViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.activity_profile_dynamic_edit

    override fun getModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only on first creation; after recreation the fragment manager restores it, so
        // adding it again would place a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.delete_identifier_container, DeleteIdentifierFragment.newInstance(user, editMode))
                .commitAllowingStateLoss()
        }
    }

    override fun onBindingCreated(binding: ActivityProfileDynamicEditBinding) {
        super.onBindingCreated(binding)
        // Passes the confirmed value and whether the e-mail address was the identifier changed.
        viewModel.confirmedEvent.observe(this, LiveEventObserver { verification.fetchUserData(it, editMode is ProfileEditMode.Mail) })
        viewModel.errorEvent.observe(this, simpleTextObserver())
        // After the user is reloaded, shows the save message, returns the updated user as the
        // result and closes.
        verification.userLoadedEvent.observe(this, LiveEventObserver {
            Toast.makeText(this, it.userSavedMessage, Toast.LENGTH_LONG).show()
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_USER, it.user))
            finish()
        })
        // Verification errors go through the edit view model's errorEvent, so the one observer
        // above shows both kinds.
        verification.errorEvent.observe(this, LiveEventObserver { viewModel.errorEvent.sendEvent(viewModel.defaultErrorMessage(it)) })
    }

    /**
     * Returns RESULT_OK without a user extra; ProfileFragment reloads on any successful
     * REQUEST_CHANGE, so it still picks up the removal.
     */
    override fun onDeletionFinished() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A failed deletion leaves the screen open with no result set.
     */
    override fun onDeletionFailed() = Unit

    companion object {
        private const val ARG_USER = "arg.profile.edit.user"
        private const val ARG_EDIT_MODE = "arg.profile.dynamic.edit.mode"
        private const val RESULT_USER = "arg.profile.edit.user.updated"

        /**
         * Builds an intent carrying both extras that the getters above require.
         */
        fun getStartIntent(context: Context, user: User, editMode: ProfileEditMode): Intent =
            Intent(context, ProfileDynamicEditActivity::class.java).putExtra(ARG_USER, user).putExtra(ARG_EDIT_MODE, editMode)
    }
}
