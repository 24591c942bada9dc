package com.ixtatia.mblegal

import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The legal documents at the legal service and the user's acceptance of them. Calls that take a
 * token need the signed-in user's access token; fetched agreements show whether that user accepted
 * them.
 */
interface LegalService {

    /**
     * The app's documents; with a [jwtToken] they show the user's acceptance.
     */
    fun fetchLdssoTermsAndConditions(
        countryCode: String,
        jwtToken: String?,
        appId: String,
        versionId: String,
        locale: String
    ): FutureTask<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>>

    fun fetchToasTermsAndConditions(countryCode: String, locale: String): FutureTask<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>>

    fun fetchSOETermsAndConditions(token: String, countryCode: String, locale: String): FutureTask<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>

    fun fetchNatconTermsAndConditions(token: String, countryCode: String, locale: String): FutureTask<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>>

    /**
     * The service terms that the user has not accepted in their current version.
     */
    fun fetchNewVersionTermsAndConditions(token: String, countryCode: String, locale: String): FutureTask<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>

    fun updateCiamAgreements(token: String, userAgreementUpdates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>>

    fun updateCustomAgreements(token: String, userAgreementUpdates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>>

    fun updateNatconAgreements(token: String, userAgreementUpdates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>>

    fun updateNewVersionAgreements(token: String, userAgreementUpdates: UserAgreementUpdates): FutureTask<Unit, ResponseError<out RequestError>>

    fun updateLdssoAgreements(
        authToken: String,
        userAgreementUpdates: UserAgreementUpdates,
        appId: String,
        appVersion: String
    ): FutureTask<Unit, ResponseError<out RequestError>>
}
