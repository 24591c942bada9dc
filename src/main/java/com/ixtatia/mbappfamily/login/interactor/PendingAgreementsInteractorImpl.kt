/*
 * Sends pending user-agreement changes to the legal service and clears each stored change once it
 * has been accepted. Changes are kept in PendingAgreementsStorage in four categories: CIAM,
 * custom, Natcon and LDSSO. updateAgreements reads all four categories before it requests a token,
 * then makes one legal-service call for each category that is not empty. Each call has its own
 * completion and failure handlers, so each category is cleared or kept apart from the others. The
 * four properties read and write the same stored values that the next updateAgreements will send.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.app.LdssoParameters
import com.ixtatia.mbappfamily.preferences.PendingAgreementsStorage
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class PendingAgreementsInteractorImpl(private val pendingAgreementsStorage: PendingAgreementsStorage,
                                               private val tokenProvider: TokenProvider,
                                               private val legal: MBLegal,
                                               private val ldssoParameters: LdssoParameters) : PendingAgreementsInteractor {

    override fun updateAgreements() {
        // If nothing is pending, no token is requested and no network call is made.
        if (pendingAgreementsStorage.hasPendingAgreements()) {
            // The values are read here, before the token request, so resetIfStill compares against
            // exactly what was sent. A value set while the token is being fetched is not sent in
            // this round.
            val ciamUpdates = pendingAgreementsStorage.pendingCiamAgreements.get()
            val customUpdates = pendingAgreementsStorage.pendingCustomAgreements.get()
            val natconUpdates = pendingAgreementsStorage.pendingNatconAgreements.get()
            val ldssoUpdates = pendingAgreementsStorage.pendingLdssoAgreements.get()
            tokenProvider.requestToken(object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    MBLoggerKit.d("Updating agreements.")
                    // An empty category gets no call, so its stored value is left as it is.
                    if (ciamUpdates.updates.isNotEmpty())
                        updateCiam(token, ciamUpdates)
                    if (customUpdates.updates.isNotEmpty())
                        updateCustom(token, customUpdates)
                    if (natconUpdates.updates.isNotEmpty())
                        updateNatcon(token, natconUpdates)
                    if (ldssoUpdates.updates.isNotEmpty())
                        updateLdsso(token, ldssoUpdates)
                    // Each category is cleared only when its call succeeds and nothing newer was
                    // stored meanwhile; a failed category stays stored for the next call.
                }

                // If the token request fails, no agreements are sent and storage is not touched,
                // so the next updateAgreements call sends all categories again.
                override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                }
            })
        }
    }

    private fun updateCiam(token: String, ciam: UserAgreementUpdates) {
        legal.legalService()
                .updateCiamAgreements(token, ciam)
                .onComplete {
                    MBLoggerKit.d("Updated CIAM agreements: ${ciam.updates}")
                    pendingAgreementsStorage.pendingCiamAgreements.resetIfStill(ciam)
                }
                .onFailure { MBLoggerKit.re("Failed to update CIAM agreements.", it) }
    }

    private fun updateCustom(token: String, custom: UserAgreementUpdates) {
        legal.legalService()
                .updateCustomAgreements(token, custom)
                .onComplete {
                    MBLoggerKit.d("Updated custom agreements: ${custom.updates}")
                    pendingAgreementsStorage.pendingCustomAgreements.resetIfStill(custom)
                }
                .onFailure { MBLoggerKit.re("Failed to update custom agreements.", it) }
    }

    private fun updateNatcon(token: String, natcon: UserAgreementUpdates) {
        legal.legalService()
                .updateNatconAgreements(token, natcon)
                .onComplete {
                    MBLoggerKit.d("Updated Natcon agreements: ${natcon.updates}")
                    pendingAgreementsStorage.pendingNatconAgreements.resetIfStill(natcon)
                }
                .onFailure { MBLoggerKit.re("Failed to update Natcon agreements.", it) }
    }

    private fun updateLdsso(token: String, ldsso: UserAgreementUpdates) {
        // Unlike the other three categories, the LDSSO call also passes appId and versionId from
        // ldssoParameters.
        legal.legalService()
                .updateLdssoAgreements(token, ldsso, ldssoParameters.appId, ldssoParameters.versionId)
                .onComplete {
                    MBLoggerKit.d("Updated LDSSO agreements: ${ldsso.updates}")
                    pendingAgreementsStorage.pendingLdssoAgreements.resetIfStill(ldsso)
                }
                .onFailure { MBLoggerKit.re("Failed to update LDSSO agreements.", it) }
    }

    /**
     * Storage is cleared only when the stored value still equals the value that was sent. For
     * example, if A is sent and the stored value becomes B before completion, get() == A is false
     * and B is kept for the next run.
     */
    private fun Preference<UserAgreementUpdates>.resetIfStill(sent: UserAgreementUpdates) {
        if (get() == sent) reset()
    }

    /**
     * The getter reads from storage on every access and keeps no cached copy.
     */
    override var ciamUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingCiamAgreements.get()
        set(value) {
            // Writing only replaces the stored value. It does not start an upload;
            // updateAgreements must be called for that.
            pendingAgreementsStorage.pendingCiamAgreements.set(value)
        }

    override var customUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingCustomAgreements.get()
        set(value) {
            pendingAgreementsStorage.pendingCustomAgreements.set(value)
        }

    override var natconUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingNatconAgreements.get()
        set(value) {
            pendingAgreementsStorage.pendingNatconAgreements.set(value)
        }

    override var ldssoUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingLdssoAgreements.get()
        set(value) {
            pendingAgreementsStorage.pendingLdssoAgreements.set(value)
        }

}
