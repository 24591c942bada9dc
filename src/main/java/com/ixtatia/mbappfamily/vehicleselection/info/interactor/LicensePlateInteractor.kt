package com.ixtatia.mbappfamily.vehicleselection.info.interactor

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * Called only to change the plate; the outcome is reported through Callback, not returned.
 */
interface LicensePlateInteractor {

    /**
     * Update the license plate.
     * @param licensePlate The newly chosen license plate.
     * @param callback The callback which will notify about the request state.
     */
    fun updateLicensePlate(licensePlate: String, callback: Callback)

    /**
     * Each call ends in exactly one of onUnchanged, onError or onSuccess; onLoading comes first
     * only when a request is actually started.
     */
    interface Callback {

        /**
         * Called in case the request failed.
         * @param error The occurred error.
         */
        fun onError(error: ResponseError<out RequestError>)

        /**
         * Called when the request to update the license plate is loading.
         */
        fun onLoading()

        /**
         * Called when the request was successful.
         */
        fun onSuccess()

        /**
         * Called when the new license plate is same as the old one so nothing to do.
         */
        fun onUnchanged()
    }
}
