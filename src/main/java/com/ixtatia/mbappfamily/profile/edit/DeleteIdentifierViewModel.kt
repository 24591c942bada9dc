package com.ixtatia.mbappfamily.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/**
 * ViewModel for Fragments allowing the user to delete their e-mail or phone identifier(s).
 *
 * @param identifierDeletionInteractor The [IdentifierDeletionInteractor] implementation
 * @param identifierStringProvider The [IdentifierDeletionStringProvider] implementation displaying certain texts on the
 *   screen
 * @param errorStringProvider The [ErrorMessageProvider] implementation providing error messages
 */
class DeleteIdentifierViewModel(
    private val identifierDeletionInteractor: IdentifierDeletionInteractor,
    private val identifierStringProvider: IdentifierDeletionStringProvider,
    private val errorStringProvider: ErrorMessageProvider
) : ViewModel() {

    val deleteTitleText = MutableLiveData<String>()
    val deleteDescriptionText = MutableLiveData<String>()
    val deleteButtonText = MutableLiveData<String>()
    val deleteButtonEnabled = MutableLiveData<Boolean>()
    /**
     * Progress starts hidden. Only deleteIdentifier changes it.
     */
    val progressVisible = MutableLiveData(false)

    val deleteTriggered = MutableLiveEvent<String>()
    val deletionFinished = MutableLiveEvent<DeletionFinishedEvent>()
    val deleteFailed = MutableLiveEvent<String>()
    val contactChannelSetErrorEvent = MutableLiveEvent<String>()

    init {
        deleteTitleText.value = identifierStringProvider.getDeleteHeadlineText()
        deleteDescriptionText.value = identifierStringProvider.getDeleteDescriptionText()
        deleteButtonText.value = identifierStringProvider.getDeleteButtonText()
        // The button state is computed once here. Later changes need an explicit call to
        // enableDisableButton.
        enableDisableButton()
    }

    /**
     * Enable or disable the deletion button according to [IdentifierDeletionInteractor.isDeleteActionPossible].
     */
    fun enableDisableButton() {
        deleteButtonEnabled.value = identifierDeletionInteractor.isDeleteActionPossible()
    }

    /**
     * Try to delete the user identifier using the given interactor.
     */
    fun deleteIdentifier() {
        // Progress is shown before the request starts. onAlways hides it again after both success
        // and failure.
        progressVisible.value = true
        identifierDeletionInteractor.deleteIdentifier()
            .onComplete { user ->
                val deletionMessage = String.format(
                    identifierStringProvider.getIdentifierDeletedMessage(),
                    getRemainingIdentifier(user)
                )
                // The template receives the remaining identifier. If that identifier is null, a %s
                // placeholder prints "null".
                deletionFinished.sendEvent(DeletionFinishedEvent(user, deletionMessage))
            }
            .onFailure { responseError -> deleteFailed.sendEvent(errorStringProvider.defaultErrorMessage(responseError)) }
            .onAlways { _, _, _ -> progressVisible.value = false }
    }

    /**
     * Called when the user hits the delete button.
     *
     * In case the user has a depending communication channel (e.g., contact by mail in case of removing the e-mail), we
     * do not allow to delete the identifier and inform the user about this prerequisite.
     */
    fun onDeleteClicked() {
        // With a depending contact channel, the prompt is never shown and only the error event is
        // sent, so deletion cannot start.
        if (identifierDeletionInteractor.hasDependingCommunicationChannel().not()) {
            deleteTriggered.sendEvent(identifierStringProvider.getDeletePromptMessage())
        } else {
            contactChannelSetErrorEvent.sendEvent(identifierStringProvider.getDependingContactChannelSetMessage())
        }
    }

    /**
     * Return the remaining [User] identifier to return it in case of successful deletion.
     */
    private fun getRemainingIdentifier(user: User): String? {
        // A non-blank e-mail wins. Otherwise the phone is returned, which may be null. Example:
        // email " " and mobilePhone set gives the phone.
        return if (user.email.isNullOrBlank()) user.mobilePhone else user.email
    }

    /**
     * Event that is sent in case of successful deletion and contains the remaining, updated user identifier.
     *
     * @property user The remaining [User] information
     * @property deletionMessage The deletion message to display
     */
    data class DeletionFinishedEvent(val user: User, val deletionMessage: String)
}
