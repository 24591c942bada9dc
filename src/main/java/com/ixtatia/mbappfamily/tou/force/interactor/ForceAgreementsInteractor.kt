package com.ixtatia.mbappfamily.tou.force.interactor

import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import kotlin.Unit

/**
 * An interactor that works with the force agreements view displayed while
 * updated agreements have to be accepted by the user to continue using the app.
 *
 * This interactor only deals with one specific agreement type - [LdssoUserAgreements].
 *
 */
interface ForceAgreementsInteractor {

    /**
     * Loads the agreements that have to be accepted and notifies the registered callback, if any.
     */
    fun loadAgreements()

    /**
     * Registers a callback either to receive the fetched agreements immediately,
     * or after [loadAgreements] is called to trigger an agreements loading request.
     * If the callback is set for the first time and there are no agreements
     * loaded yet this instructs the interactor to fetch the agreements
     * instead of only 'passively' waiting for the agreements to arrive.
     */
    fun executeWithAgreements(callback: Callback)

    /**
     * Sends a call to the server to accept both EULA and DPP.
     */
    fun acceptEulaAndDataProtection(
            agreements: LdssoUserAgreements): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * Unregisters callbacks to the interactor has no more references
     * to the view that it was connected before.
     */
    fun dispose()

    /**
     * The callback used to communicate with the [ForceAgreementsInteractor].
     */
    interface Callback {

        /**
         * Called when an actual agreements loading request fired by the interactor, or inside it,
         * has started, prior to notifying about its success or failure.
         */
        fun onLoadingAgreements()

        /**
         * Called when the agreements that have to be accepted has been loaded.
         */
        fun onAgreementsLoaded(agreements: LdssoUserAgreements)

        /**
         * Called when the agreements that have to be accepted could not be loaded.
         */
        fun onAgreementsLoadingFailed(error: ResponseError<out RequestError>?)

    }

}
