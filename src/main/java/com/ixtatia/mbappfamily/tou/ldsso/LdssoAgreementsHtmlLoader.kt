package com.ixtatia.mbappfamily.tou.ldsso

import com.ixtatia.mbappfamily.tou.WrappedUserAgreementService
import com.ixtatia.mbappfamily.tou.custom.HtmlLoadingUserAgreementsService
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import java.io.IOException

/**
 * Extends the [WrappedUserAgreementService] by the [HtmlLoadingUserAgreementsService] interface.
 *
 * @param agreementsService The [WrappedUserAgreementService] which is wrapped by this loader.
 */
class LdssoAgreementsHtmlLoader(private val agreementsService: WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements>) :
        HtmlLoadingUserAgreementsService<LdssoUserAgreement, LdssoUserAgreements>,
        WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements> {

    /**
     * Load the HTML content of the [UserAgreement]. It accesses the file content from the agreement. This method does
     * trigger a [fetchAgreements] to fetch the userAgreements and loads the HTML content of a selected agreement.
     *
     * It first tries to load the content from the cached agreements.
     * If that fails, it loads the agreements again with the optional [jwtToken].
     *
     * @param accessor Function that returns the agreement or fails. It works together with [fetchAgreements].
     *
     * @return A [FutureTask] either containing the HTML content of the agreement or a [ResponseError].
     */
    override fun loadHtmlContent(jwtToken: String?, locale: String, countryCode: String, accessor: (LdssoUserAgreements) -> LdssoUserAgreement): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>> {
        // One outer task for both stages. Either the cached attempt or the refreshed attempt
        // settles it.
        val deferredTask = TaskObject<HtmlUserAgreementContent, ResponseError<out RequestError>>()

        // Any failure of the cached attempt triggers the refresh. That includes a missing
        // agreement or missing file content, not only network errors. So a stale cache without
        // content leads to one refetch.
        loadCached(locale = locale,
                           countryCode = countryCode,
                           accessor = accessor)
                .onComplete(ContentCompleteHandler(deferredTask))
                .onFailure {
                    // The refreshed result is passed through as is. Its failure is final: no
                    // further retry, so there are at most two fetches.
                    loadRefreshed(jwtToken = jwtToken,
                                  locale = locale,
                                  countryCode = countryCode,
                                  accessor = accessor)
                            .onComplete { deferredTask.complete(it) }
                            .onFailure { deferredTask.fail(it) }
                }

        return deferredTask.futureTask()
    }

    /**
     * Loads the cached agreements. Then accesses the fileContent and returns it or fails.
     *
     * @param accessor Function that returns the agreement or fails. It works together with [fetchAgreements].
     *
     * @return A [FutureTask] either containing the HTML content of the cached agreement or a [ResponseError].
     */
    private fun loadCached(locale: String, countryCode: String, accessor: (LdssoUserAgreements) -> LdssoUserAgreement): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>> {
        // The cached attempt never sends the jwtToken. Only the refreshed attempt passes it on.
        return loadAndGet(jwtToken = null,
                          locale = locale,
                          countryCode = countryCode,
                          accessor = accessor,
                          allowCache = true)
    }

    /**
     * Loads the agreements. Then accesses the fileContent and returns it or fails.
     *
     * @param accessor Function that returns the agreement or fails. It works together with [fetchAgreements].
     *
     * @return A [FutureTask] either containing the HTML content of the agreement or a [ResponseError].
     */
    internal fun loadRefreshed(jwtToken: String?, locale: String, countryCode: String, accessor: (LdssoUserAgreements) -> LdssoUserAgreement): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>> {
        // allowCache = false makes the wrapped service skip the cache preference, so this fetch is
        // the one that can pick up new content.
        return loadAndGet(jwtToken = jwtToken,
                          locale = locale,
                          countryCode = countryCode,
                          accessor = accessor,
                          allowCache = false)
    }

    /**
     * Loads the agreements. Then accesses the fileContent and returns it or fails.
     *
     * @param accessor Function that returns the agreement or fails. It works together with [fetchAgreements].
     * @param allowCache If true, a cached version of the agreements is preferred.
     *
     * @return A [FutureTask] either containing the HTML content of the agreement or a [ResponseError].
     */
    private fun loadAndGet(jwtToken: String?,
                           locale: String,
                           countryCode: String,
                           accessor: (LdssoUserAgreements) -> LdssoUserAgreement,
                           allowCache: Boolean): FutureTask<HtmlUserAgreementContent, ResponseError<out RequestError>> {
        val deferredTask = TaskObject<HtmlUserAgreementContent, ResponseError<out RequestError>>()

        // allowCache maps straight to preferCache. A failed fetch is forwarded unchanged to the
        // returned task.
        agreementsService.fetchAgreements(locale = locale,
                                          countryCode = countryCode,
                                          preferCache = allowCache,
                                          jwtToken = jwtToken)
                .onComplete { agreements ->
                    val agreement = accessor(agreements)
                    // A null agreement and a null result from withFileContent both fail with
                    // AgreementsFileContentNotFoundException, wrapped as a request error. In
                    // loadHtmlContent that failure on the cached attempt starts the refresh.
                    if (agreement == null ||
                        agreement.withFileContent { _, content -> deferredTask.complete(HtmlUserAgreementContent(content)) } == null) {
                        deferredTask.fail(ResponseError.requestError(AgreementsFileContentNotFoundException()))
                    }
                }
                .onFailure { deferredTask.fail(it) }

        return deferredTask.futureTask()
    }

    /**
     * Accesses the [fileContent] of the [LdssoUserAgreement] and invokes the [action] if it is available.
     *
     * @param action [LdssoUserAgreement] and [ByteArray] => result of type [T].
     *
     * @return The result of the [action] on success or null.
     */
    internal fun <T> LdssoUserAgreement.withFileContent(action: (LdssoUserAgreement, ByteArray) -> T): T? {
        // action runs only when fileContent is non-null. Otherwise null is returned and action is
        // not called. An empty ByteArray still counts as present.
        return fileContent?.let { action(this, it) }
    }

    /**
     * [fetchAgreements] with optional [jwtToken]. Delegates to the wrapped [WrappedUserAgreementService].
     *
     * @param jwtToken The JSON Web Token to attach to the service call to retrieve all agreements.
     * @param locale The locale identifier.
     * @param countryCode The country code.
     * @param preferCache Determines if the agreements should be attempted to retrieve from the cache or not.
     *
     * @return A [FutureTask] with a list of agreements or the [ResponseError].
     */
    override fun fetchAgreements(locale: String,
                                 countryCode: String,
                                 preferCache: Boolean,
                                 jwtToken: String?): FutureTask<LdssoUserAgreements, ResponseError<out RequestError>> {
        // Pure delegation. Cache preference and token handling are left to the wrapped service.
        return agreementsService.fetchAgreements(locale = locale,
                                                 countryCode = countryCode,
                                                 preferCache = preferCache,
                                                 jwtToken = jwtToken)
    }

    /**
     * Delegates to the corresponding method of the [WrappedUserAgreementService].
     *
     * @see WrappedUserAgreementService.getAcceptanceUpdates
     */
    override fun getAcceptanceUpdates(countryCode: String, vararg agreements: LdssoUserAgreement?): UserAgreementUpdates? {
        // The spread operator forwards the vararg as separate elements. Zero agreements are passed
        // on as an empty vararg.
        return agreementsService.getAcceptanceUpdates(countryCode, *agreements)
    }

    /**
     * Delegates to the corresponding method of the [WrappedUserAgreementService].
     *
     * @see WrappedUserAgreementService.getCachedAgreements
     */
    override fun getCachedAgreements(locale: String, countryCode: String): LdssoUserAgreements? {
        // Reads the wrapped service's cache only and does not trigger a fetch.
        return agreementsService.getCachedAgreements(locale, countryCode)
    }

    /**
     * Exception that is used when the file content of an agreement is not available.
     */
    class AgreementsFileContentNotFoundException : IOException(), RequestError
}

/** Completes [task] with the content the cached attempt loaded. */
internal class ContentCompleteHandler(
    private val task: TaskObject<HtmlUserAgreementContent, ResponseError<out RequestError>>
) : (HtmlUserAgreementContent) -> Unit {
    override fun invoke(content: HtmlUserAgreementContent) = task.complete(content)
}
