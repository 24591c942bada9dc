package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Reads and changes the Normalized Profile Control. The getter is local and synchronous; the other
 * two calls need a token and go through the user management service.
 */
interface NormalizedProfileControlInteractor {

    /**
     * Returns the locally stored state of the Normalized Profile Control
     */
    fun getNormalizedProfileControlEnabled(): Boolean

    /**
     * Fetches the current state of the Normalized Profile Control
     */
    fun loadNormalizedProfileControlEnabled(): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Method that should be used to change state of a Normalized Profile Control
     */
    fun configureNormalizedProfileControl(enabled: Boolean): FutureTask<Unit, ResponseError<out RequestError>>
}
