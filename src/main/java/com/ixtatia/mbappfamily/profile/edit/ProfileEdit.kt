package com.ixtatia.mbappfamily.profile.edit

import android.app.Application
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.databinding.PlainViewDataBinding
import com.ixtatia.mbappfamily.profile.verification.VerificationInteractor
import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.common.VerificationConfirmation
import com.ixtatia.mbingresskit.common.VerificationTransaction
import com.ixtatia.mbingresskit.common.VerificationType
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import kotlinx.parcelize.Parcelize

/** Which identifier of the user is edited. */
sealed class ProfileEditMode : Parcelable {
    @Parcelize
    object Mail : ProfileEditMode()

    @Parcelize
    object Phone : ProfileEditMode()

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

    val value = MutableLiveData(if (editMode is ProfileEditMode.Phone) user.mobilePhone.orEmpty() else user.email.orEmpty())
    val code = MutableLiveData("")
    val codeSent = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)

    internal val confirmedEvent = MutableLiveEvent<String>()
    internal val errorEvent = MutableLiveEvent<String>()

    fun onSendCodeClicked() {
        val newValue = value.value?.trim().orEmpty()
        if (newValue.isEmpty()) return
        progressVisible.value = true
        verificationInteractor.sendTransaction(VerificationTransaction(editMode.verificationType, newValue))
            .onComplete { codeSent.postValue(true) }
            .onFailure { errorEvent.sendEvent(defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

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

    override fun bindViews(root: View) {
        val valueInput = root.findViewById<EditText>(R.id.et_identifier)
        val codeInput = root.findViewById<EditText>(R.id.et_code)
        if (valueInput.text.isEmpty()) valueInput.setText(value.value)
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
