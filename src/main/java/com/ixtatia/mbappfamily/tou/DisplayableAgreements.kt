/*
 * Loads one set of user agreements through a WrappedUserAgreementService and turns a chosen
 * document into a display outcome for a callback. load fetches the agreements, stores success or
 * failure in result, and then completes its own task. display reads that stored result and reports
 * content, an error or a loading state. If display is called before the load finishes, its
 * callback is kept and replayed once the result is assigned; cancel drops it. Each of the four
 * subclasses binds the generic types to one agreement family and uses its htmlText as HTML
 * content.
 */
package com.ixtatia.mbappfamily.tou

import com.ixtatia.mbappfamily.tou.ciam.CiamUserAgreements
import com.ixtatia.mbappfamily.tou.custom.CustomUserAgreements
import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbappfamily.tou.toas.ToasUserAgreements
import com.ixtatia.mbappfamily.utils.extensions.accept
import com.ixtatia.mbappfamily.utils.extensions.hasPdf
import com.ixtatia.mblegal.common.CiamUserAgreement
import com.ixtatia.mblegal.common.CustomUserAgreement
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mblegal.common.ToasUserAgreement
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

sealed class DisplayableAgreements<T : UserAgreement, R : BaseWrappedUserAgreement>(
    private val service: WrappedUserAgreementService<T, R>,
    private val contentCreator: (T) -> String?
) : UserAgreementDisplayService<T, R> {

    /**
     * Null until load reports either outcome; both agreements and completed read it.
     */
    private var result: Result<R>? = null
    override val agreements: R?
        get() = (result as? Result.Success<R>)?.result

    // Callback waiting for the load to finish, if display was requested before a result was available.
    private var callback: UserAgreementDisplayService.Callback<T, R>? = null
    /**
     * True after a failed load too, so it does not mean agreements are available.
     */
    val completed: Boolean
        get() = result != null

    override fun load(locale: String, countryCode: String): FutureTask<R, ResponseError<out RequestError>> {
        val task = TaskObject<R, ResponseError<out RequestError>>()
        // The result is assigned before the task completes, so a waiting display callback fires
        // before the task's own listeners.
        service.fetchAgreements(locale, countryCode, false)
            .onComplete { result ->
                assignResult(result, null)
                task.complete(result)
            }
            .onFailure { error ->
                assignResult(null, error)
                task.fail(error)
            }
        return task.futureTask()
    }

    override fun display(callback: UserAgreementDisplayService.Callback<T, R>) {
        val currentResult = result
        // Any earlier waiting callback is dropped. While loading, handleLoading stores the new
        // one, so only the latest caller waits.
        this.callback = null
        executeDisplay(currentResult, callback)
    }

    override fun cancel() {
        callback = null
    }

    /**
     * Returns null when no successful result exists or when accessors returns null; null entries
     * are skipped by mapNotNull.
     */
    override fun getAcceptanceUpdates(countryCode: String, accessors: (R) -> List<T?>?): UserAgreementUpdates? = agreements
        ?.let { accessors(it) }
        ?.mapNotNull { it?.accept() }
        ?.let { UserAgreementUpdates(countryCode, it) }

    private fun executeDisplay(result: Result<R>?, callback: UserAgreementDisplayService.Callback<T, R>) = when (result) {
        is Result.Success -> handleDisplay(result.result, callback)
        is Result.Error -> handleDisplayError(callback, result.error)
        null -> handleLoading(callback)
    }

    private fun handleDisplay(result: R, callback: UserAgreementDisplayService.Callback<T, R>) {
        // For example, a PDF document without a filePath gives onNoContent, and a null from
        // getDocument gives onDocumentNotFound.
        callback.getDocument(result)?.let {
            if (it.hasPdf()) {
                it.filePath?.let { path -> callback.onShowPdf(path) } ?: callback.onNoContent()
            } else {
                contentCreator(it)?.let { content -> callback.onShowHtmlContent(HtmlUserAgreementContent(it.displayName, content, it.filePath)) }
                    ?: callback.onNoContent()
            }
        } ?: callback.onDocumentNotFound()
    }

    private fun handleDisplayError(callback: UserAgreementDisplayService.Callback<T, R>, error: ResponseError<out RequestError>?) {
        callback.onError(error)
    }

    /**
     * The stored callback is replayed by assignResult when the load ends.
     */
    private fun handleLoading(callback: UserAgreementDisplayService.Callback<T, R>) {
        this.callback = callback
        callback.onLoading()
    }

    private fun assignResult(result: R?, error: ResponseError<out RequestError>?) {
        // A null result always becomes Error, even when error is also null.
        this.result = result?.let { Result.Success(it) } ?: Result.Error(error)
        // Replays the waiting callback with the new result, then clears it so that it fires at
        // most once.
        val displayType = callback
        if (!(displayType == null)) {
            executeDisplay(this.result, displayType)
        }
        callback = null
    }

    /**
     * Keeps a success and a failure apart, with null meaning the load is still pending.
     */
    private sealed class Result<R> {
        class Success<R>(val result: R) : Result<R>()
        class Error<R>(val error: ResponseError<out RequestError>?) : Result<R>()
    }

    class Ldsso(service: WrappedUserAgreementService<LdssoUserAgreement, LdssoUserAgreements>)
        : DisplayableAgreements<LdssoUserAgreement, LdssoUserAgreements>(service, { it.htmlText })

    class Custom(service: WrappedUserAgreementService<CustomUserAgreement, CustomUserAgreements>)
        : DisplayableAgreements<CustomUserAgreement, CustomUserAgreements>(service, { it.htmlText })

    class Ciam(service: WrappedUserAgreementService<CiamUserAgreement, CiamUserAgreements>)
        : DisplayableAgreements<CiamUserAgreement, CiamUserAgreements>(service, { it.htmlText })

    class Toas(service: WrappedUserAgreementService<ToasUserAgreement, ToasUserAgreements>)
        : DisplayableAgreements<ToasUserAgreement, ToasUserAgreements>(service, { it.htmlText })
}
