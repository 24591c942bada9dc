/*
 * Defines the contract for loading a set of agreements, showing one of them and building
 * acceptance updates from them. The caller's Callback picks the document through getDocument and
 * receives the outcome as HTML, PDF, loading, error, no content or not found.
 */
package com.ixtatia.mbappfamily.tou

import com.ixtatia.mbappfamily.tou.custom.HtmlUserAgreementContent
import com.ixtatia.mblegal.common.UserAgreement
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

interface UserAgreementDisplayService<T : UserAgreement, R : BaseWrappedUserAgreement> {
    val agreements: R?
    fun load(locale: String, countryCode: String): FutureTask<R, ResponseError<out RequestError>>
    fun display(callback: Callback<T, R>)
    fun cancel()
    fun getAcceptanceUpdates(countryCode: String, accessors: (R) -> List<T?>?): UserAgreementUpdates?

    interface Callback<T, R> {
        // Returning null makes the display report onDocumentNotFound.
        fun getDocument(agreements: R): T?
        fun onShowHtmlContent(content: HtmlUserAgreementContent)
        fun onShowPdf(filePath: String)
        fun onLoading()
        // The error may be null when a failure carries no error value.
        fun onError(error: ResponseError<out RequestError>?)
        fun onNoContent()
        fun onDocumentNotFound()
    }
}
