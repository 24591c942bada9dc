package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Interactor in charge of disposing pin state actions on behalf of the user.
 *
 * @suppress
 */
interface UserPinActionInteractor {

    /**
     * A sealed class tree representing the errors that can occur when changing the pin.
     */
    sealed class ChangePinError {

        /**
         * A wrong current pin was provided when trying to change the current pin.
         */
        object WrongPin: ChangePinError()

        /**
         * The user is blocked.
         */
        object UserBlocked: ChangePinError()
        /**
         * Wraps any failure not mapped to WrongPin or UserBlocked. The wrapped error may be null.
         */
        class UnknownError(val error: ResponseError<out RequestError>?): ChangePinError()
    }

    fun setPin(pin: String, pinCategory: PinCategory): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * @see com.ixtatia.mbingresskit.login.UserPinService.changePin
     */
    fun changePin(oldPin: String, newPin: String): FutureTask<Unit, ChangePinError>

    /**
     * Failures arrive as the raw ResponseError, with no mapping to specific cases.
     */
    fun resetPin(): FutureTask<Unit, ResponseError<out RequestError>>
}
