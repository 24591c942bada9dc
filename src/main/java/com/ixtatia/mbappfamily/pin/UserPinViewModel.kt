/*
 * Keeps the PIN screen's state. The three inputs are stored as the user types, and onSaveClicked
 * checks the new PIN against its confirmation before it asks the action interactor to set or
 * change the PIN, depending on the category. progressVisible also keeps a second save from
 * starting while a request runs, and each request clears it when it ends, whether it succeeded or
 * failed. Outcomes leave as one-shot events, and errors are turned into display strings here
 * before they are sent.
 */
package com.ixtatia.mbappfamily.pin

import com.ixtatia.mbappfamily.utils.extensions.postEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.pin.interactor.UserPinActionInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinBiometricsInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinFeatureInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinInputValidator
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/** The view model of the PIN activity: it has no state of its own. */
class UserPinActivityViewModel : ViewModel()

/**
 * Sets a first PIN, or changes the PIN (the old one is asked too), or resets it. A new PIN must
 * follow the PIN rules and be typed twice alike.
 */
class UserPinViewModel(
    val pinCategory: PinCategory,
    userPinFeatureInteractor: UserPinFeatureInteractor,
    private val userPinActionInteractor: UserPinActionInteractor,
    private val userPinBiometricsInteractor: UserPinBiometricsInteractor,
    private val userPinInputValidator: UserPinInputValidator,
    private val stringProvider: StringProvider,
    private val userInputErrorMessageProvider: UserInputErrorMessageProvider
) : ViewModel() {

    /**
     * Taken from the policy validator's constant (4), whichever validator was injected.
     */
    val pinDigits = UserValuePolicyPinValidator.PIN_LENGTH
    val progressVisible = MutableLiveData(false)
    /**
     * Worked out once at construction: true only when changing a PIN and the reset toggle is on,
     * so a later toggle change does not show the reset option.
     */
    val resetPinVisible = pinCategory == PinCategory.CHANGE && userPinFeatureInteractor.resetPinAvailable
    val title: String = stringProvider.getString(
        if (pinCategory == PinCategory.CHANGE) R.string.pin_change_title else R.string.pin_setup_title
    )

    val pinSetEvent = MutableLiveUnitEvent()
    val pinChangedEvent = MutableLiveUnitEvent()
    val pinResetEvent = MutableLiveUnitEvent()
    val cancelEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * The inputs start empty. The old PIN is sent only by changePin.
     */
    private var oldPin = ""
    private var newPin = ""
    private var confirmPin = ""

    fun onOldPinInputChanged(pin: String) {
        oldPin = pin
    }

    fun onNewPinInputChanged(pin: String) {
        newPin = pin
    }

    fun onConfirmPinInputChanged(pin: String) {
        confirmPin = pin
    }

    /**
     * Does not clear the inputs and does not check for a running request.
     */
    fun onLaterClicked() = cancelEvent.sendEvent()

    /**
     * The first violation found is shown and nothing is sent. For example, "1234" confirmed as
     * "1234" gives TOO_SIMPLE because it is an ascending row, and "1357" confirmed as "1358" gives
     * NOT_CONFIRMED. The old PIN is not checked here.
     */
    fun onSaveClicked() {
        if (progressVisible.value == true) return
        userPinInputValidator.validate(newPin, confirmPin)?.let {
            errorEvent.sendEvent(stringProvider.getString(it.messageRes()))
            return
        }
        progressVisible.value = true
        if (pinCategory == PinCategory.CHANGE) changePin() else setPin()
    }

    /**
     * Does not check progressVisible, so it can start while a save is still running.
     */
    fun onResetPinClicked() {
        progressVisible.value = true
        userPinActionInteractor.resetPin()
            .onComplete { pinResetEvent.postValue(com.ixtatia.mbuikit.lifecycle.events.LiveEvent(Unit)) }
            .onFailure { errorEvent.postEvent(userInputErrorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

    /** The user chose to unlock the new PIN with biometrics. */
    fun onBiometricsAccepted() = userPinBiometricsInteractor.biometricsEnabled(newPin)

    /**
     * Both INITIAL and ASSIGNMENT come here; the category is passed on to the interactor.
     * postValue works from any thread, so the result callbacks do not depend on which thread
     * completes the task.
     */
    private fun setPin() {
        userPinActionInteractor.setPin(newPin, pinCategory)
            .onComplete { pinSetEvent.postValue(com.ixtatia.mbuikit.lifecycle.events.LiveEvent(Unit)) }
            .onFailure { errorEvent.postEvent(userInputErrorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

    private fun changePin() {
        userPinActionInteractor.changePin(oldPin, newPin)
            .onComplete { pinChangedEvent.postValue(com.ixtatia.mbuikit.lifecycle.events.LiveEvent(Unit)) }
            .onFailure { error ->
                errorEvent.postEvent(
                    when (error) {
                        // A wrong old PIN and a blocked user get their own messages. UnknownError
                        // carries an inner error that is turned into the default message.
                        UserPinActionInteractor.ChangePinError.WrongPin -> stringProvider.getString(R.string.pin_error_wrong_old_pin)
                        UserPinActionInteractor.ChangePinError.UserBlocked -> stringProvider.getString(R.string.pin_error_blocked)
                        is UserPinActionInteractor.ChangePinError.UnknownError -> userInputErrorMessageProvider.defaultErrorMessage(error.error)
                    }
                )
            }
            .onAlways { _, _, _ -> progressVisible.postValue(false) }
    }

    /**
     * LENGTH and NOT_DIGITS share one message.
     */
    private fun UserPinInputValidator.Violation.messageRes() = when (this) {
        UserPinInputValidator.Violation.LENGTH, UserPinInputValidator.Violation.NOT_DIGITS -> R.string.pin_error_length
        UserPinInputValidator.Violation.TOO_SIMPLE -> R.string.pin_error_too_simple
        UserPinInputValidator.Violation.NOT_CONFIRMED -> R.string.pin_error_not_confirmed
    }
}
