/*
 * Drives a contact-preferences screen: it loads the profile field definitions for the user's
 * country and language, turns the visible ones into checkbox items, and on save checks the
 * resulting User before sending it through ContactInteractor. Every item is built with the same
 * userCreator that loadProfileFields and onSaveClicked read the user from. progressVisible is
 * raised when a load or update starts and lowered when it ends. Results reach the UI as one-shot
 * events rather than as held state.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactory
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem
import com.ixtatia.mbappfamily.utils.LineDividerDecorator
import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbappfamily.utils.extensions.userInputErrorMessage
import com.ixtatia.mbingresskit.common.ProfileFieldUsage
import com.ixtatia.mbingresskit.common.ProfileFieldsData
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.utils.extensions.getColor
import com.ixtatia.mbuikit.utils.extensions.getString

class ContactChannelViewModel(
    app: Application,
    originalUser: User,
    val isRegistration: Boolean,
    private val interactor: ContactInteractor,
    private val profileFieldFactory: ProfileFieldCheckBoxSettableItemFactory,
    private val profileFieldsLoader: ProfileFieldsLoader
) : AndroidViewModel(app) {

    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val updatedEvent = MutableLiveEvent<User>()
    val errorEvent = MutableLiveEvent<String>()
    val profileFieldsLoadingFailedEvent = MutableLiveEvent<Unit>()

    val items: MutableLiveArrayList<ProfileFieldCheckBoxSettableItem> = MutableLiveArrayList()
    /**
     * Built once from originalUser. The user read here at save time is what gets validated and
     * submitted.
     */
    private val userCreator: UserCreator = UserCreator.create(originalUser)

    /**
     * A failure sends only profileFieldsLoadingFailedEvent and leaves items as they are. onAlways
     * lowers the progress flag after either outcome.
     */
    fun loadProfileFields() {
        onLoadingStarted()
        val user = userCreator.user()
        profileFieldsLoader.loadFields(user.countryCode, user.languageCode)
            .onComplete {
                createItems(it)
            }
            .onFailure { profileFieldsLoadingFailedEvent.sendEvent(Unit) }
            .onAlways { _, _, _ -> onLoadingFinished() }
    }

    /**
     * Fields marked INVISIBLE are dropped, and so are types for which the factory returns null.
     * For example, five fields with one INVISIBLE and one unsupported type give three items.
     */
    private fun createItems(fieldsData: ProfileFieldsData) {
        items.addAllAndDispatch(
            fieldsData.customerDataFields
                .filter { it.fieldUsage != ProfileFieldUsage.INVISIBLE }
                .mapNotNull { profileFieldFactory.createFromProfileFieldType(getApplication<Application>(), it.fieldType, userCreator) }
        )
    }

    fun getDecorator() = LineDividerDecorator(getColor(R.color.mb_grey3))

    /**
     * If validation returns a message, that message is sent as an error and no request is made, so
     * progress is never shown. Otherwise the progress flag stays up until one of the three
     * callbacks lowers it.
     */
    fun onSaveClicked() {
        val user = userCreator.user()
        checkCommunicationPreferences(user)?.let {
            errorEvent.sendEvent(it)
        } ?: run {
            onLoadingStarted()
            interactor.updateUser(user, object : ContactInteractor.Callback {
                override fun notifyUpdated(user: User) {
                    updatedEvent.sendEvent(user)
                    onLoadingFinished()
                }

                // Shows the first entry only when requestError is a UserInputErrors with at least
                // one error. A null error, another error type or an empty list falls back to the
                // default message.
                override fun notifyUserInputError(error: ResponseError<out RequestError>?) {
                    errorEvent.sendEvent((error?.requestError as? com.ixtatia.mbingresskit.common.UserInputErrors)?.errors?.firstOrNull()
                        ?.let { this@ContactChannelViewModel.userInputErrorMessage(it) }
                        ?: this@ContactChannelViewModel.defaultErrorMessage(error))
                    onLoadingFinished()
                }

                override fun notifyDefaultError(error: ResponseError<out RequestError>?) {
                    errorEvent.sendEvent(this@ContactChannelViewModel.defaultErrorMessage(error))
                    onLoadingFinished()
                }
            })
        }
    }

    /**
     * The checks run in the order mail, phone, SMS, letter, and only the first one that fails is
     * reported. For example, with mail and SMS both chosen and both email and mobile blank, only
     * the mail message is returned. Phone contact accepts either a mobile or a landline number,
     * but SMS needs a mobile number. Letter contact needs a city, and a null address counts as
     * blank.
     */
    private fun checkCommunicationPreferences(user: User): String? {
        var error: String? = null
        if (user.communicationPreference.contactByMail) {
            if (user.email.isNullOrBlank()) {
                return getString(R.string.profile_communication_preferences_no_mail_error)
            }
        }
        if (user.communicationPreference.contactByPhone) {
            if (user.mobilePhone.isNullOrBlank() && user.landlinePhone.isNullOrBlank()) {
                return getString(R.string.profile_communication_preferences_no_phone_error)
            }
        }
        if (user.communicationPreference.contactBySms) {
            if (user.mobilePhone.isNullOrBlank()) {
                return getString(R.string.profile_communication_preferences_no_sms_error)
            }
        }
        if (user.communicationPreference.contactByLetter) {
            if (user.address?.city.isNullOrBlank()) {
                error = getString(R.string.profile_communication_preferences_no_address_error)
            }
        }
        return error
    }

    /**
     * LiveData value assignment is only allowed on the main thread, so the interactor callbacks
     * that lead to onLoadingFinished have to run there.
     */
    private fun onLoadingStarted() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }
}
