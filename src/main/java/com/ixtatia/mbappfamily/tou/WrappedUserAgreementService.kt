/*
 * Abstracts where wrapped agreements come from. It offers a synchronous cached lookup, an
 * asynchronous fetch that can prefer the cache and carry an optional JWT token, and the building
 * of acceptance updates for the given agreements.
 */
package com.ixtatia.mbappfamily.tou

import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface WrappedUserAgreementService<T : UserAgreement, R : BaseWrappedUserAgreement> {
    fun getCachedAgreements(locale: String, countryCode: String): R?
    fun fetchAgreements(locale: String, countryCode: String, preferCache: Boolean,
                        jwtToken: String? = null): FutureTask<R, ResponseError<out RequestError>>
    fun getAcceptanceUpdates(countryCode: String, vararg agreements: T?): UserAgreementUpdates?
}
