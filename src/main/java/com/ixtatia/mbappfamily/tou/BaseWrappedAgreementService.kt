/*
 * Serves one kind of agreements, wrapped in a subclass's wrapper type, either from a cache or from
 * the legal service. Subclasses supply three hooks: loading over the network, reading the cache
 * and wrapping. fetchAgreements reads the cache only when asked to prefer it and the cached list
 * is not empty. Otherwise it loads from the service, wraps the result and passes failures on
 * unchanged.
 */
package com.ixtatia.mbappfamily.tou

import com.ixtatia.mbappfamily.utils.extensions.accept
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Fetches one kind of agreements from the legal service and wraps them; a cached copy is used
 * when it is preferred and there is one.
 */
abstract class BaseWrappedAgreementService<T : UserAgreement, R : BaseWrappedUserAgreement>(
    private val service: LegalService
) : WrappedUserAgreementService<T, R> {

    /**
     * Unlike fetchAgreements, this wraps an empty cached list too and returns null only when there
     * is no cache.
     */
    override fun getCachedAgreements(locale: String, countryCode: String): R? =
        cachedAgreements(locale, countryCode)?.let { wrapAgreements(it) }

    override fun fetchAgreements(
        locale: String,
        countryCode: String,
        preferCache: Boolean,
        jwtToken: String?
    ): FutureTask<R, ResponseError<out RequestError>> {
        val task = TaskObject<R, ResponseError<out RequestError>>()
        // An empty cached list counts as no cache, so preferCache=true with nothing cached still
        // loads from the service.
        val cached = if (preferCache) cachedAgreements(locale, countryCode)?.takeIf { it.agreements.isNotEmpty() } else null
        if (cached != null) {
            task.complete(wrapAgreements(cached))
        } else {
            // The token may be null; the subclass's loadAgreements decides how to handle that.
            loadAgreements(service, jwtToken, countryCode, locale)
                .onComplete { task.complete(wrapAgreements(it)) }
                .onFailure { task.fail(it) }
        }
        return task.futureTask()
    }

    /** Accepts each given document; null when none is given. */
    override fun getAcceptanceUpdates(countryCode: String, vararg agreements: T?): UserAgreementUpdates? =
        agreements.filterNotNull().takeIf { it.isNotEmpty() }
            ?.let { list -> UserAgreementUpdates(countryCode, list.map { it.accept() }) }

    protected abstract fun loadAgreements(
        service: LegalService,
        jwtToken: String?,
        countryCode: String,
        locale: String
    ): FutureTask<UserAgreements<T>, ResponseError<out RequestError>>

    protected abstract fun cachedAgreements(locale: String, countryCode: String): UserAgreements<T>?

    protected abstract fun wrapAgreements(agreements: UserAgreements<T>): R
}
